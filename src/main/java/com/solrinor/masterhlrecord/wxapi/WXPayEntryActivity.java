/*
 * Receives WeChat's responses through its open SDK: handleIntent passes the launching intent, or a
 * later one, to onResp. onResp posts a VipEvent on EventBus for pay responses and then closes the
 * activity. An intent the SDK does not handle closes it at once.
 */
package com.solrinor.masterhlrecord.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solrinor.masterhlrecord.event.VipEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's pay-result entry: WeChat opens it after a PayReq. The outcome goes to the purchase
 * screens as a VipEvent (0 = paid, 1 = not paid), then it closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so getIntent() returns it from now on.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as paid; cancelling and every error code map to 1.
            EventBus.getDefault().post(VipEvent.getInstance(resp.errCode == 0 ? 0 : 1));
        }
        // Closes after every response, whatever its type.
        finish();
    }
}
