/*
 * Exercises the phone recording screen, the relay call it starts, the call-record list, and buying
 * call time against the stub backend. Before each test, a user is signed in, CALL_PHONE is granted
 * and MainActivity is started into the main field. startedBy clears the queue of started intents,
 * runs a step and waits for the next start; started then builds that screen after checking its
 * class. Tests set backend fields such as useCall and order "paid" directly to reach each case.
 * Because Robolectric keeps every started intent in a queue, the helpers empty it before each step
 * so that a leftover intent is never taken for a new one.
 */
package com.solrinor.masterhlrecord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.AppTestBase;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.executor.pay.VipAli;
import com.solrinor.masterhlrecord.executor.user.SyncUser;
import com.solrinor.masterhlrecord.ui.fragment.CallRecordFragment;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend.Item;
import stubserver.Backend.User;

/**
 * The phone recording screen from the Record and Discover tabs, the relay call with its
 * recording, the call-record list (preview, delete), and buying call time, which ends unpaid; and
 * the "call bill" and VIP checks on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest extends AppTestBase {

    private static final String PHONE = "13800000031";
    private static final String TARGET = "13912345678";
    /**
     * Set anew in signedIn before each test; phoneRecord and started both use it.
     */
    private MainActivity main;

    @Before
    public void signedIn() {
        consentGiven();
        signIn(PHONE);
        // With CALL_PHONE granted, the relay screen places the call itself with ACTION_CALL, which
        // the first test reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
    }

    /** Drops the screens started so far (Robolectric keeps them, newest first). */
    private static void forgetStarted(Activity any) {
        // Each getNextStartedActivity call removes one intent, so the empty loop runs until the
        // queue is empty.
        while (shadowOf(any).getNextStartedActivity() != null) {
        }
    }

    /** The screen a step starts. */
    private static Intent startedBy(Activity from, Runnable step) {
        forgetStarted(from);
        step.run();
        // peekNextStartedActivity waits without removing the intent, so the following get still
        // returns it.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private <T extends Activity> T started(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Empties main's queue so that intents from the new screen's steps are not mixed with
        // earlier ones.
        forgetStarted(main);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(300);
        return activity;
    }

    private PhoneRecordActivity phoneRecord(int tab, int entry) {
        // The entry view belongs to the tab, so the tab is selected before the entry is clicked.
        main.findViewById(tab).performClick();
        return started(startedBy(main, () -> main.findViewById(entry).performClick()), PhoneRecordActivity.class);
    }

    /** Types the number and taps call: the relay screen starts with the user's phone and it. */
    private static ShadowActivity.IntentForResult call(PhoneRecordActivity phone) {
        phone.binding.phone.setText(TARGET);
        phone.binding.call.performClick();
        // The relay screen is started for a result, which the test returns later with
        // receiveResult.
        ShadowActivity.IntentForResult call = shadowOf(phone).getNextStartedActivityForResult();
        assertEquals(PHONE, call.intent.getStringExtra("rely"));
        assertEquals(TARGET, call.intent.getStringExtra("target"));
        return call;
    }

    private static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void relayCallIsRecordedListedPreviewedAndDeleted() {
        PhoneRecordActivity phone = phoneRecord(R.id.nav_cli_record, R.id.maintool_callrecord);
        CallRecordFragment list = (CallRecordFragment) phone.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(texts(phone.getWindow().getDecorView()).contains("暂无通话录音"));

        ShadowActivity.IntentForResult call = call(phone);
        TransitionCallActivity relay = started(call.intent, TransitionCallActivity.class);
        idleUntil(() -> shadowOf(relay).peekNextStartedActivity() != null);
        Intent dial = shadowOf(relay).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The dial goes to the number stored under "secertNo" in the bind record, not to TARGET.
        assertEquals(backend.items("bind", PHONE).get(0).f.get("secertNo"), dial.getData().getSchemeSpecificPart());
        idleUntil(() -> dialogTexts().contains("我知道了"));
        assertTrue(texts(relay.getWindow().getDecorView()).contains("通话中···"));
        // Confirming the dialog ends the relay screen with RESULT_OK.
        tap(R.id.ok);
        assertTrue(relay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(relay).getResultCode());

        // Returns the result to the phone screen as the system would; it then reloads the list and
        // shows the new call as successful.
        shadowOf(phone).receiveResult(call.intent, Activity.RESULT_OK, null);
        idleUntil(() -> texts(phone.getWindow().getDecorView()).contains("成功"));
        assertTrue(texts(phone.getWindow().getDecorView()).contains("刚刚与" + TARGET));

        Intent preview = startedBy(phone, () -> list.binding.recyclerView.findViewById(R.id.parent).performClick());
        Item recorded = backend.items("call", PHONE).get(0);
        assertEquals(recorded.f.get("call_id"), preview.getStringExtra("callid"));
        // Longer than a bare 44-byte WAV header, so the local copy has sound in it.
        assertTrue(new File(preview.getStringExtra("CallRecord")).length() > 44);
        assertFalse(started(preview, CallRecordPreviewActivity.class).isFinishing());
        // A copy since deleted is fetched again.
        new File(preview.getStringExtra("CallRecord")).delete();
        // The same click after the file is deleted must fetch it again, so the path points to a
        // non-empty file once more.
        preview = startedBy(phone, () -> list.binding.recyclerView.findViewById(R.id.parent).performClick());
        assertTrue(new File(preview.getStringExtra("CallRecord")).length() > 44);

        // Edit mode shows the select boxes; selecting the one row, deleting and confirming removes
        // the call from the backend too.
        phone.binding.edit.performClick();
        list.binding.recyclerView.findViewById(R.id.select).performClick();
        list.binding.delete.performClick();
        tap(R.id.tv_sure);
        idleUntil(() -> texts(phone.getWindow().getDecorView()).contains("暂无通话录音"));
        assertTrue(backend.items("call", PHONE).isEmpty());
    }

    @Test
    public void vipWithoutCallTimeBuysMoreAndStaysUnpaid() {
        // Creates a VIP order; after the test marks it paid, SyncUser gives user type "1".
        new VipAli("0") {
        }.execute();
        idleUntil(() -> !backend.items("order", PHONE).isEmpty());
        // The test's own payment: the billing stand-ins never pay.
        backend.items("order", PHONE).get(0).f.put("paid", true);
        User user = backend.user(PHONE);
        // useCall equal to callLimit leaves no call time.
        user.useCall = user.callLimit;
        new SyncUser(PHONE, SharedPreferencesUtil.getString("token", "")) {
        }.execute();
        idleUntil(() -> "1".equals(SharedPreferencesUtil.getUser().getUserType()));

        PhoneRecordActivity phone = phoneRecord(R.id.nav_cli_tool, R.id.tool_callrecord);
        TransitionCallActivity relay = started(call(phone).intent, TransitionCallActivity.class);
        idleUntil(() -> dialogTexts().contains("通话时长不足"));
        // For a VIP, confirming the short-time dialog opens the call bill screen and finishes the
        // relay screen.
        PhoneBillActivity bill = started(startedBy(relay, () -> tap(R.id.ok)), PhoneBillActivity.class);
        assertTrue(relay.isFinishing());
        assertEquals("0分钟", bill.binding.rest.getText().toString());

        bill.binding.month.performClick();
        bill.binding.alipaypanel.performClick();
        bill.binding.done.performClick();
        idleUntil(() -> dialogTexts().contains("支付失败了奥!"));
        // Index 1 is the call-time order; index 0 is the VIP order above.
        Item order = backend.items("order", PHONE).get(1);
        assertEquals("通话时长套餐2", order.f.get("subject"));
        assertEquals(false, order.f.get("paid"));
        // An unpaid order adds no call time, so useCall still equals callLimit.
        assertEquals(user.callLimit, user.useCall);
    }

    @Test
    public void callTimeRunningOutSendsNonVipToVipOnce() {
        User user = backend.user(PHONE);
        // No call time left: the bind is refused and the buy dialog leads a non-VIP to VIP.
        user.useCall = user.callLimit;
        PhoneRecordActivity phone = phoneRecord(R.id.nav_cli_tool, R.id.tool_callrecord);
        TransitionCallActivity refused = started(call(phone).intent, TransitionCallActivity.class);
        idleUntil(() -> dialogTexts().contains("通话时长不足"));
        // For a non-VIP, the same dialog leads to VipActivity.
        assertEquals(VipActivity.class.getName(), startedBy(refused, () -> tap(R.id.ok)).getComponent().getClassName());

        // A call that uses up the last of the time: its poll answers "call bill" once handled.
        user.useCall = user.callLimit - 1;
        TransitionCallActivity relay = started(call(phone).intent, TransitionCallActivity.class);
        // 8 seconds lets the relay's polls run several times; the count below shows only one
        // VipActivity start.
        idle(8000);
        int vip = 0;
        for (Intent i; (i = shadowOf(relay).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(VipActivity.class.getName())) {
                vip++;
            }
        }
        assertEquals(1, vip);

        // Call time is for VIPs only, whatever opens its screen.
        PhoneBillActivity bill = Robolectric.buildActivity(PhoneBillActivity.class).setup().get();
        bill.binding.done.performClick();
        assertTrue(dialogTexts().contains("会员专享"));
        List<Item> orders = backend.items("order", PHONE);
        assertTrue(orders.isEmpty());
    }

    @Test
    public void leavingTheRelayScreenStopsItsPolling() {
        Intent call = call(phoneRecord(R.id.nav_cli_tool, R.id.tool_callrecord)).intent;
        // Back while binding: no bind poll finds the call.
        ActivityController<TransitionCallActivity> binding = Robolectric.buildActivity(TransitionCallActivity.class, call).setup();
        binding.get().onBackPressed();
        binding.pause().stop().destroy();
        idle(4000);
        assertTrue(backend.items("call", PHONE).isEmpty());

        // Back during the call: no call poll ends it.
        ActivityController<TransitionCallActivity> calling = Robolectric.buildActivity(TransitionCallActivity.class, call).setup();
        // Here the test waits until the call is in progress before leaving.
        idleUntil(() -> texts(calling.get().getWindow().getDecorView()).contains("通话中···"));
        calling.get().onBackPressed();
        calling.pause().stop().destroy();
        idle(4000);
        // After leaving, call_state stays at 1, since no later poll changes the record.
        assertEquals(1, backend.items("call", PHONE).get(0).f.get("call_state"));
    }
}
