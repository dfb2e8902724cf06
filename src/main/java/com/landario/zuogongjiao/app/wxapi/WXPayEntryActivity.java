/*
 * Receives WeChat's payment callback: onCreate hands the launching intent to the WeChat API, which
 * calls onResp with the result. A successful payment posts true on the PAY_SUCCESS event bus
 * channel, while errors and cancellations show a toast. The activity closes after any pay
 * response.
 */
package com.landario.zuogongjiao.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of other types neither show a toast nor finish, so the activity stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode){
                case 0:
                    //微信支付成功监听
                    LiveEventBus.get("PAY_SUCCESS").post(true);
                    break;
                case -1:
                    Toaster.show("支付错误");
                    break;
                case -2:
                    //用户取消
                    Toaster.show("用户取消支付");
                    break;
            }
            // Runs for every pay error code, including codes not matched above, which close the
            // activity without a message.
            finish();
        }
    }
}
