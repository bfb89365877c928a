/*
 * Receives the WeChat pay data from the server, hides the loading dialog, creates a WeChat API for
 * the payment screen, registers the app id from the response and starts a UiRunnable of kind 2 on
 * a new thread with that response data.
 */
package app.handler;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrobex.privacy.bean.WXPayDataBean;
import com.valrobex.privacy.ui.PayActivity;

import kotlin.jvm.functions.Function1;

import app.camera.UiRunnable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class WeChatPayCallback extends Lambda implements Function1 {
    public final PayActivity activity;

    public WeChatPayCallback(PayActivity payActivity) {
        super(1);
        this.activity = payActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        WXPayDataBean wxPayBean = (WXPayDataBean) obj;
        this.activity.loadingDialog.dismissLoading();
        final WXPayDataBean.ResponseData.AppResponse data = wxPayBean.getResponseData().getApp_response();
        PayActivity payActivity = this.activity;
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(payActivity, null);
        payActivity.wxApi = createWXAPI;
        IWXAPI iWXApi = this.activity.wxApi;
        // The API object is stored on the activity first and then read back, so registration acts
        // on the same instance the activity keeps.
        iWXApi.registerApp(data.getAppid());
        final PayActivity payActivity2 = this.activity;
        UiRunnable uiRunnable = new UiRunnable(2, data, payActivity2);
        Thread thread = new Thread(uiRunnable);
        thread.start();
        return Unit.INSTANCE;
    }
}
