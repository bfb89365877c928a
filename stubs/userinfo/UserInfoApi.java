// Stand-in for com.tencent.connect.UserInfo of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
package userinfo;

import app.sdk.qq.OpenApiParams;
import qqauth.QQToken;

public final class UserInfoApi extends OpenApiParams {
    public UserInfoApi(QQToken token) {
        super(token);
    }
}
