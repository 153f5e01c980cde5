/*
 * Checks the Mine tab's sign-in entry, SMS and one-click login, visitor sign-in, the policy pages,
 * the about-us copy and feedback, the notification switch, and sharing. Each test starts
 * MainActivity through startMain and follows clicks by opening the intent they started, so the
 * screens run as the system would start them. The stub backend is both a source of answers (SMS
 * codes, tokens, the SIM's number, stored items) and a place to change state between steps, such
 * as banning a user. Sign-in state lives in SharedPreferencesUtil, which is what most assertions
 * read.
 */
package com.solrinor.masterhlrecord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.executor.user.UserVisitor;
import com.solrinor.masterhlrecord.recorderlib.recorder.ForegroundService;
import com.solrinor.masterhlrecord.ui.fragment.MmineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab, signing in, and the screens the Mine tab leads to. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountJobsBase {

    @Test
    public void mineTabOffersSignInThenShowsTheUser() {
        MainActivity main = startMain();
        MmineFragment mine = mine(main);
        assertEquals("点击登录", mine.binding.username.getText().toString());
        // Before sign-in, a click on the user area starts the login screen.
        Intent login = clickStarts(main, mine.binding.user);
        assertEquals(LoginAuthActivity.class.getName(), login.getComponent().getClassName());

        // Signing in outside the UI must still update the open tab; the wait shows it refreshes by
        // itself.
        signIn("13700000001");
        idleUntil(() -> mine.binding.username.getText().toString().equals("13700000001"));
        assertEquals("尊敬的用户~", mine.binding.usertype.getText().toString());
        // Once signed in, the same click starts nothing.
        assertNull(clickStarts(main, mine.binding.user));
    }

    @Test
    public void smsLoginStoresTheUser() {
        MainActivity main = startMain();
        LoginAuthActivity auth = open(clickStarts(main, mine(main).binding.user));
        LoginActivity login = open(clickStarts(auth, auth.binding.sms));
        // Moving on to SMS login finishes the one-click login screen.
        assertTrue(auth.isFinishing());

        login.binding.username.setText("13700000002");
        login.binding.sendsms.performClick();
        // The stub backend keeps the code it sent, which stands in for reading the SMS.
        idleUntil(() -> backend.smsCode("13700000002") != null);
        login.binding.sms.setText(backend.smsCode("13700000002"));
        // Consent is given before login here, so no terms dialog comes between the click and the
        // sign-in.
        login.binding.checkPrivacy.performClick();
        login.binding.login.performClick();
        idleUntil(() -> SharedPreferencesUtil.getUser() != null);
        assertEquals("13700000002", SharedPreferencesUtil.getString("username", ""));
        assertEquals(backend.user("13700000002").token, SharedPreferencesUtil.getString("token", ""));
        // A newly made account starts with user type "0".
        assertEquals("0", SharedPreferencesUtil.getUser().getUserType());
        idleUntil(login::isFinishing);
        assertEquals("13700000002", mine(main).binding.username.getText().toString());
    }

    @Test
    public void smsLoginRules() {
        LoginActivity login = open(new Intent(startMain(), LoginActivity.class));
        // A seven-digit number is refused with a dialog before any code is asked for.
        login.binding.username.setText("1370000");
        login.binding.sendsms.performClick();
        assertTrue(dialogTexts().contains("请输入正确的手机号!"));

        login.binding.username.setText("13700000003");
        login.binding.sendsms.performClick();
        idleUntil(() -> backend.smsCode("13700000003") != null);
        login.binding.sms.setText("0");
        // No consent yet: the terms come first.
        login.binding.login.performClick();
        // Without consent the login click only shows the terms; agreeing goes on with the login,
        // which the backend then refuses for the wrong code.
        clickInDialog(R.id.ok);
        idleUntil(() -> dialogTexts().contains("验证码错误!"));
        assertNull(SharedPreferencesUtil.getUser());
        // Agreeing in the dialog also leaves the consent box selected.
        assertTrue(login.binding.checkbox.isSelected());
    }

    @Test
    public void oneClickLoginSignsInTheSimNumber() {
        MainActivity main = startMain();
        MmineFragment mine = mine(main);
        LoginAuthActivity auth = open(clickStarts(main, mine.binding.user));
        auth.binding.login.performClick();
        // Without consent only the terms dialog shows; agreeing goes on with the login.
        assertTrue(dialogTexts().contains("同意并继续"));
        assertNull(SharedPreferencesUtil.getUser());
        clickInDialog(R.id.ok);
        idleUntil(() -> SharedPreferencesUtil.getUser() != null);
        // The number signed in is the one the backend gives for the SIM, with that user's token.
        assertEquals(backend.simPhone, SharedPreferencesUtil.getString("username", ""));
        assertEquals(backend.user(backend.simPhone).token, SharedPreferencesUtil.getString("token", ""));
        assertTrue(auth.isFinishing());
        idleUntil(() -> mine.binding.username.getText().toString().equals(backend.simPhone));
    }

    @Test
    public void oneClickLoginOfABannedNumberSaysSo() {
        // The user is signed in before the ban so the account exists to be marked.
        signIn(backend.simPhone);
        backend.user(backend.simPhone).banned = true;
        LoginAuthActivity auth = open(new Intent(startMain(), LoginAuthActivity.class));
        // Consent is given first, so the only dialog to expect is the blacklist message.
        auth.binding.privacyCheck.performClick();
        auth.binding.login.performClick();
        idleUntil(() -> dialogTexts().contains("您已在黑名单!"));
    }

    @Test
    public void visitorSignInKeepsTheCallTime() {
        // Signs in as a visitor without the UI.
        new UserVisitor("visitor01") {
        }.execute();
        idleUntil(() -> SharedPreferencesUtil.getUser() != null);
        PhoneBillActivity bill = open(new Intent(startMain(), PhoneBillActivity.class));
        // A visitor's call time shows as 5 minutes.
        assertEquals("5分钟", bill.binding.rest.getText().toString());
    }

    @Test
    public void policyPagesLoadFromTheBackend() {
        MainActivity main = startMain();
        AboutUsActivity about = open(clickStarts(main, mine(main).binding.about));
        userprivacyActivity user = open(clickStarts(about, about.binding.user));
        appprivacyActivity app = open(clickStarts(about, about.binding.app));
        // Each policy page loads its own path under the backend's base URL.
        assertEquals(backend.baseUrl() + "/app/userprivacy.html", loaded(user.binding.web));
        assertEquals(backend.baseUrl() + "/app/appprivacy.html", loaded(app.binding.web));
    }

    @Test
    public void aboutUsCopiesTheMailAndSendsFeedback() {
        signIn("13700000004");
        MainActivity main = startMain();
        AboutUsActivity about = open(clickStarts(main, mine(main).binding.about));
        about.binding.copy.performClick();
        ClipboardManager clip = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the feedback mail address on the clipboard.
        assertEquals("feedback@contact.example", clip.getPrimaryClip().getItemAt(0).getText().toString());

        FeedBackActivity feed = open(clickStarts(about, about.binding.feed));
        // An empty form is refused with a dialog and nothing is sent.
        feed.binding.ok.performClick();
        assertTrue(dialogTexts().contains("请填写反馈内容!"));
        feed.binding.type1.performClick();
        feed.binding.des.setText("导出后文件名乱码");
        feed.binding.ok.performClick();
        idleUntil(feed::isFinishing);
        // One send stores exactly one feedback item for the signed-in user.
        assertEquals(1, backend.items("feedback", "13700000004").size());
        Object params = backend.items("feedback", "13700000004").get(0).f.get("params");
        // The stored params carry both the description and the label of the chosen type.
        assertTrue(params.toString(), params.toString().contains("导出后文件名乱码")
                && params.toString().contains(feed.binding.type1.getText()));
    }

    @Test
    public void notificationSettingIsKeptAndDecidesTheRecorderNotification() {
        MainActivity main = startMain();
        NotifysettingActivity first = open(clickStarts(main, mine(main).binding.notify));
        assertTrue(first.binding.switcher.isChecked());
        // With the switch on, the recorder's notification uses a custom content view.
        assertNotNull(recorderNotification(main).contentView);
        first.binding.switcher.setPressed(true);
        first.binding.switcher.performClick();
        // Turning the switch off stores true under "switchernotify", so the stored flag is the
        // opposite of the switch's checked state.
        assertTrue(SharedPreferencesUtil.getBoolean("switchernotify", false));
        NotifysettingActivity again = open(clickStarts(main, mine(main).binding.notify));
        // A new screen reads the stored flag back and shows the switch off.
        assertFalse(again.binding.switcher.isChecked());
        // Off: only the plain notification that keeps the recording in the foreground.
        Notification plain = recorderNotification(main);
        assertNull(plain.contentView);
        assertEquals("录音中", plain.extras.getString(Notification.EXTRA_TITLE));
    }

    /** Starts the service a recording starts (AudioRecordActivity) and answers what it posted. */
    private static Notification recorderNotification(Context context) {
        // Creates and starts the service; the notification is then read from the
        // NotificationManager under id 1.
        Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void shareAppFindsNeitherWeChatNorQq() {
        MainActivity main = startMain();
        mine(main).binding.share.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickInDialog(R.id.wx);
        // Choosing WeChat closes the share dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        mine(main).binding.share.performClick();
        clickInDialog(R.id.qq);
        // Choosing QQ without it installed gives a toast, and no activity is started.
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static String loaded(WebView web) {
        // The URL the WebView was last asked to load, as Robolectric records it.
        return shadowOf(web).getLastLoadedUrl();
    }
}
