// Stand-in for the HMS Audio Editor UI kit (not served by any registry): the export progress dialog;
// cancelling it runs the given action.
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    private final Runnable onCancel;
    private int percent;

    public ProgressDialogFragment(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        percent = 0;
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setMessage("导出中...");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                (d, w) -> d.cancel());
        return dialog;
    }

    /** Shows percent (0-100) done. */
    public void a(int percent) {
        this.percent = percent;
        if (getDialog() instanceof ProgressDialog) {
            ((ProgressDialog) getDialog()).setProgress(percent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        a(percent);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancel != null) {
            onCancel.run();
        }
    }
}
