/*
 * Click handler for the login screen. Kind 0 flips the activity's agreed flag and swaps the
 * checkbox image to match. Any other kind starts WeChat authorisation: it refuses without
 * agreement or without the WeChat client installed, otherwise marks login as started and sends a
 * SendAuth request for user info through the activity's WeChat API.
 */
package app.handler;

import android.view.View;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valrobex.privacy.ui.LoginActivity;
import com.wl.duokaifenshen.R;

import state.AppState;
import util.ToastUtils;

public final class LoginClickListener implements View.OnClickListener {
    /** 0：切换同意协议状态；其他：微信登录 */
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LoginActivity activity = this.activity;
                boolean agreed = !activity.agreed;
                activity.agreed = agreed;
                ((ImageView) activity.findViewById(com.valrobex.privacy.R.id.iv_agree)).setImageResource(agreed ? R.drawable.ic_select_pay_type_y : R.drawable.ic_select_pay_type_n);
                return;
            }
            default: {
                LoginActivity activity = this.activity;
                if (!activity.agreed) {
                    ToastUtils.show("请先阅读并同意《隐私政策》和《用户协议》");
                    return;
                } else if (!activity.getWxApi().isWXAppInstalled()) {
                    ToastUtils.show("您的设备未安装微信客户端");
                    return;
                } else {
                    AppState.loginStarted = true;
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    activity.getWxApi().sendReq(req);
                    return;
                }
            }
        }
    }
}
