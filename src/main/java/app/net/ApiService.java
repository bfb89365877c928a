/*
 * Retrofit interface. Each method posts a form body to a path under applicaSepara36, resolved
 * against the base URL, and Gson turns the reply into the bean type named in its Call. The
 * returned Calls are unstarted until the caller executes or enqueues them.
 */
package app.net;

import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.bean.AliPayBean;
import com.valrobex.privacy.bean.LogoutBean;
import com.valrobex.privacy.bean.VerificaCodeBean;
import com.valrobex.privacy.bean.VerifyTokenBean;
import com.valrobex.privacy.bean.VipListBean;
import com.valrobex.privacy.bean.WXPayDataBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's backend. Each call posts the form that RequestSigner.sign built for the same path.
 */
public interface ApiService {
    @POST("applicaSepara36/getVerificaCode")
    Call<VerificaCodeBean> getVerificaCode(@Body RequestBody body);

    /**
     * login, both Tencent logins and refreshVerifica reply with a UserBean, which ApiCallback
     * stores as the logged-in user on success.
     */
    @POST("applicaSepara36/mobileLogin")
    Call<UserBean> login(@Body RequestBody body);

    @POST("applicaSepara36/loginTencet")
    Call<UserBean> loginTencent(@Body RequestBody body);

    @POST("applicaSepara36/wxLoginTencet")
    Call<UserBean> wxLoginTencent(@Body RequestBody body);

    @POST("applicaSepara36/vipList")
    Call<VipListBean> vipList(@Body RequestBody body);

    @POST("applicaSepara36/refreshVerifica")
    Call<UserBean> refreshVerifica(@Body RequestBody body);

    @POST("applicaSepara36/verifyToken")
    Call<VerifyTokenBean> verifyToken(@Body RequestBody body);

    /**
     * This reply carries errorCode and errorMsg rather than code and msg; ApiCallback reads either
     * name.
     */
    @POST("applicaSepara36/sendWexinPay")
    Call<WXPayDataBean> sendWexinPay(@Body RequestBody body);

    @POST("applicaSepara36/sendAliPay")
    Call<AliPayBean> sendAliPay(@Body RequestBody body);

    @POST("applicaSepara36/logout")
    Call<LogoutBean> logout(@Body RequestBody body);
}
