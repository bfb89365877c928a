package com.valrobex.privacy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import wxlogin.WxLoginConstants;

/**
 * WeChat answers a sign-in by starting this activity: the app's WeChat API hands the answer to
 * onResp, which passes a granted sign-in's code to LoginActivity (WechatLoginReceiver).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(WxLoginConstants.loginBroadcastAction).setPackage(getPackageName());
            intent.putExtra(WxLoginConstants.loginCodeExtra, ((SendAuth.Resp) resp).code);
            sendBroadcast(intent);
        }
    }
}
