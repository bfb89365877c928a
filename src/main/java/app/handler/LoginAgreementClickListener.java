/*
 * Click handler for the login screen. Kind 0 opens the agreement content screen with
 * agreement_flag set to yingsi. Any other kind starts QQ login: it refuses until the user has
 * agreed, marks login as started, shows a loading dialog hidden after 550 ms, reads a channel
 * number from the APK comment, and calls the auth agent's login with OEM settings when a channel
 * is found or with OEM off otherwise.
 */
package app.handler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elmemex.base.AgreementContentActivity;
import com.valrobex.privacy.AppApplication;
import com.valrobex.privacy.ui.LoginActivity;

import java.io.File;
import java.io.RandomAccessFile;

import apkinfo.ApkComment;
import apkinfo.ApkUtils;
import app.sdk.qq.SdkConfig;
import sdklog.SdkLog;
import qqapi.Tencent;
import qqauth.AuthSession;
import state.AppState;
import util.ToastUtils;

public final class LoginAgreementClickListener implements View.OnClickListener {
    /** 0：打开隐私政策；其他：QQ 登录 */
    public final int kind;
    public final LoginActivity activity;

    public LoginAgreementClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = this.activity;
                Intent intent = new Intent(context, AgreementContentActivity.class);
                intent.putExtra("agreement_flag", "yingsi");
                context.startActivity(intent);
                return;
            }
            default: {
                LoginActivity loginActivity = this.activity;
                // The agreed flag is toggled by LoginClickListener kind 0, so this branch depends
                // on that checkbox being ticked.
                if (!loginActivity.agreed) {
                    ToastUtils.show("请先阅读并同意《隐私政策》和《用户协议》");
                    return;
                }
                // loginStarted is set before the null check, so it stays true even when no Tencent
                // instance exists and nothing is launched.
                AppState.loginStarted = true;
                Tencent tencent = loginActivity.tencent;
                if (tencent != null) {
                    loginActivity.loadingDialog.showLoading();
                    // Runs 550 ms after the dialog is shown, on mainHandler.
                    AppApplication.mainHandler.postDelayed(() -> loginActivity.loadingDialog.hideLoading(), 550L);
                    LoginActivity.TencentLoginListener tencentLoginListener = loginActivity.loginListener;
                    SdkLog.debug("openSDK_LOG.Tencent", "login() with activity, scope is get_simple_userinfo");
                    Tencent.reportAction("login_scope", "scope", "get_simple_userinfo");
                    AuthSession loginUi = tencent.authClient;
                    SdkLog.debug("openSDK_LOG.QQAuth", "login()");
                    SdkLog.debug("openSDK_LOG.QQAuth", "-->login activity: " + loginActivity);
                    try {
                        // 从安装包注释中读取渠道号
                        String apkPath = ApkUtils.apkPath(loginActivity);
                        if (apkPath != null) {
                            File file = new File(apkPath);
                            RandomAccessFile randomAccessFile = null;
                            String channelId = null;
                            try {
                                randomAccessFile = new RandomAccessFile(file, "r");
                                byte[] comment = ApkComment.read(randomAccessFile);
                                if (comment != null) {
                                    ApkComment.Entries entries = new ApkComment.Entries();
                                    entries.load(comment);
                                    channelId = entries.properties.getProperty("channelNo");
                                }
                            } finally {
                                if (randomAccessFile != null) {
                                    randomAccessFile.close();
                                }
                            }
                            // Only a non-empty channel selects OEM login; the channel is stored as
                            // both install and current channel, and the register channel is set to
                            // the literal string null.
                            if (!TextUtils.isEmpty(channelId)) {
                                SdkLog.info("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                                SdkLog.debug("openSDK_LOG.QQAuth", "loginWithOEM");
                                SdkConfig.oemLogin = true;
                                SdkConfig.installChannelId = channelId.equals("") ? "null" : channelId;
                                SdkConfig.channelId = channelId.equals("") ? "null" : channelId;
                                SdkConfig.registerChannelId = "null";
                                loginUi.agent.login(loginActivity, tencentLoginListener);
                                // Returning here skips the warning and the second login call
                                // below, so login starts once per click.
                                return;
                            }
                        }
                    } catch (Throwable th) {
                        SdkLog.error("openSDK_LOG.QQAuth", "-->login get channel id exception.", th);
                    }
                    // Reached when the path is null, the comment or channel is missing, or reading
                    // failed.
                    SdkLog.warn("openSDK_LOG.QQAuth", "-->login channelId is null ");
                    SdkConfig.oemLogin = false;
                    loginUi.agent.login(loginActivity, tencentLoginListener);
                    return;
                }
                return;
            }
        }
    }
}
