/*
 * Walks the VIP purchase flow from MainActivity's Mine tab against the backend. It covers the
 * products and pay panels on VipActivity, the terms dialog, the orders the backend records under
 * PHONE, the pay answer through WXPayEntryActivity, and the history list. Orders are read with
 * backend.items("order", PHONE) and marked paid by editing their fields, and reopened screens then
 * pick up the change. backend.preselect and the lack of sign-in change the starting state in the
 * last two tests.
 */
package com.solrinor.masterhlrecord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.ui.fragment.MmineFragment;
import com.solrinor.masterhlrecord.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend.Item;

/** Buying VIP from the Mine tab (it ends unpaid here) and the purchase history. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest extends AccountJobsBase {

    /**
     * The account that buys; its orders and user record are read back from the backend.
     */
    private static final String PHONE = "13600000001";

    @Test
    public void subscriptionNeedsTermsThenAlipayEndsUnpaidAndHistoryListsPaidOrders() {
        signIn(PHONE);
        MainActivity main = startMain();
        MmineFragment mine = mine(main);
        VipActivity vip = open(clickStarts(main, mine.binding.vip));
        // Waits for three rows in each list, so the server's products have been bound before num
        // and the panels are read.
        idleUntil(() -> vip.binding.productRecyclerView.getChildCount() == 3 && vip.binding.recyclerView.getChildCount() == 3);
        // The server's pre-selected product is the monthly subscription: terms shown, Alipay only.
        assertEquals("18", vip.binding.num.getText().toString());
        assertEquals(View.VISIBLE, vip.binding.vipPrivacy.getVisibility());
        assertEquals(View.GONE, vip.binding.payTypePanel.getVisibility());
        AppVipPrivacyActivity terms = open(clickStarts(vip, vip.binding.vipprivacyB));
        assertEquals(backend.baseUrl() + "/app/vipprivacy.html", shadowOf(terms.binding.web).getLastLoadedUrl());

        // Tapping done before agreeing only shows the terms dialog, and the empty order list
        // confirms that nothing was sent.
        vip.binding.done.performClick();
        assertTrue(dialogTexts().contains("《会员服务协议》"));
        assertTrue(backend.items("order", PHONE).isEmpty());
        clickInDialog(R.id.yes);
        idleUntil(() -> dialogTexts().contains("支付未完成"));
        Item order = backend.items("order", PHONE).get(0);
        assertEquals(0, order.f.get("way"));
        assertEquals(new BigDecimal("18"), order.f.get("amount"));
        // The unpaid order leaves paid false and the stored user type at 0, so no VIP state was
        // granted.
        assertEquals(false, order.f.get("paid"));
        assertEquals("0", SharedPreferencesUtil.getUser().getUserType());
        clickInDialog(R.id.cancel);

        // Unpaid orders are not history.
        VipHistoryActivity none = open(clickStarts(vip, vip.binding.history));
        idle(300);
        assertEquals(0, none.binding.vipHistory.getChildCount());
        // Once the server knows the order as paid, the history lists it and a sync makes the user VIP.
        order.f.put("paid", true);
        VipHistoryActivity history = open(clickStarts(vip, vip.binding.history));
        idleUntil(() -> history.binding.vipHistory.getChildCount() == 1);
        List<String> row = texts(history.binding.vipHistory);
        // row.toString() is the failure message, so a mismatch shows every text in the row.
        assertTrue(row.toString(), row.contains("连续包月") && row.contains("支付宝自动代扣18元"));
        // The VIP screen is opened again only for its effect; the wait that follows is on the Mine
        // tab's label.
        open(clickStarts(main, mine.binding.vip));
        idleUntil(() -> mine.binding.usertype.getText().toString().equals("尊敬的VIP用户~"));
        assertEquals("1", SharedPreferencesUtil.getUser().getUserType());
    }

    @Test
    public void redPacketDiscountsAndWeChatAnswerShowsPayCancel() {
        signIn(PHONE);
        MainActivity main = startMain();
        VipActivity vip = open(clickStarts(main, mine(main).binding.vip));
        idleUntil(() -> vip.binding.productRecyclerView.getChildCount() == 3);
        // The extra 300 ms lets the screen settle before back is pressed, which is the moment the
        // red packet is offered.
        idle(300);
        // Leaving offers the red packet once; taking it discounts the products.
        vip.onBackPressed();
        assertTrue(dialogTexts().contains("送您一个会员红包"));
        clickInDialog(R.id.confirm);
        // The packet lowers the monthly price from 18 to 13, a discount of 5, and its countdown
        // shows.
        idleUntil(() -> vip.binding.num.getText().toString().equals("13"));
        assertEquals(View.VISIBLE, vip.binding.discountCountdown.getVisibility());

        // The yearly product is a one-off: the pay choice shows and WeChat can be chosen.
        vip.binding.productRecyclerView.getChildAt(1).findViewById(R.id.product).performClick();
        idleUntil(() -> vip.binding.num.getText().toString().equals("93"));
        assertEquals(View.VISIBLE, vip.binding.payTypePanel.getVisibility());
        vip.binding.wxpaypanel.performClick();
        vip.binding.done.performClick();
        idleUntil(() -> backend.items("order", PHONE).size() == 1);
        Item order = backend.items("order", PHONE).get(0);
        assertEquals(1, order.f.get("way"));
        assertEquals(new BigDecimal("93"), order.f.get("amount"));

        // WeChat answers through the pay entry screen: not paid.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing()); // not opened by WeChat: nothing to hand on
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // Calling onResp directly with ERR_USER_CANCEL produces a cancel answer without the SDK,
        // and the VIP screen shows the unpaid dialog.
        entry.onResp(resp);
        idleUntil(() -> dialogTexts().contains("支付未完成"));
        assertEquals("0", SharedPreferencesUtil.getUser().getUserType());
        assertFalse(vip.isFinishing());
        // The packet was already offered, so this back press closes the screen instead of offering
        // it again.
        vip.onBackPressed();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void firstProductTappedWithNoneSelectedIsShownAndNeedsTheTerms() {
        // With no product preselected, the price shown comes from the first product tapped.
        backend.preselect = false;
        signIn(PHONE);
        MainActivity main = startMain();
        VipActivity vip = open(clickStarts(main, mine(main).binding.vip));
        idleUntil(() -> vip.binding.productRecyclerView.getChildCount() == 3);
        vip.binding.productRecyclerView.getChildAt(0).findViewById(R.id.product).performClick();
        idle(300);
        assertEquals("18", vip.binding.num.getText().toString());
        vip.binding.done.performClick();
        assertTrue(dialogTexts().contains("《会员服务协议》"));
    }

    @Test
    public void buyingNeedsSignIn() {
        MainActivity main = startMain();
        VipActivity vip = open(clickStarts(main, mine(main).binding.vip));
        idleUntil(() -> vip.binding.productRecyclerView.getChildCount() == 3);
        vip.binding.done.performClick();
        assertTrue(dialogTexts().contains("去登录"));
        // tv_sure leads to LoginAuthActivity, and the null user below shows that no account was
        // created for PHONE along the way.
        clickInDialog(R.id.tv_sure);
        assertEquals(LoginAuthActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        assertNull(backend.user(PHONE));
    }
}
