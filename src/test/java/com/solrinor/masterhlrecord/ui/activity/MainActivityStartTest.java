/*
 * Drives MainActivity from a launch with no stored consent. The consent dialog is answered and the
 * stored flag is checked. Each bottom navigation view is clicked in turn and checked against the
 * view pager's current page. A second MainActivity is then built to show that no new dialog
 * appears.
 */
package com.solrinor.masterhlrecord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.AppTestBase;
import com.solrinor.masterhlrecord.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first launch asks for the privacy consent, agreeing keeps it, and the four tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest extends AppTestBase {

    @Test
    public void firstLaunchConsentThenTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        assertTrue(dialogTexts().contains("同意"));

        // The consent is taken as the latest dialog, so its own ok view is clicked and its
        // isShowing state is checked afterwards.
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.ok).performClick();
        idle(200);
        assertTrue(SharedPreferencesUtil.getBoolean("privacy", false));
        assertFalse(consent.isShowing());

        activity.binding.navCliFloder.performClick();
        assertEquals(1, activity.binding.viewpager.getCurrentItem());
        activity.binding.navCliTool.performClick();
        assertEquals(2, activity.binding.viewpager.getCurrentItem());
        activity.binding.navCliMine.performClick();
        assertEquals(3, activity.binding.viewpager.getCurrentItem());
        activity.binding.navCliRecord.performClick();
        assertEquals(0, activity.binding.viewpager.getCurrentItem());
        // The adapter holds four pages, so the indices 0 to 3 asserted above cover every page.
        assertEquals(4, activity.binding.viewpager.getAdapter().getCount());

        // A later launch goes straight to the tabs.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(200);
        // Had the second launch shown the consent again, the latest dialog would be a new one;
        // getting the same instance back proves that nothing opened.
        assertSame(consent, ShadowDialog.getLatestDialog());
    }
}
