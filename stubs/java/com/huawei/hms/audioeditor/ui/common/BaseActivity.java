// Stand-in for the HMS Audio Editor UI kit (not served by any registry): base of the kit's screens.
package com.huawei.hms.audioeditor.ui.common;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
