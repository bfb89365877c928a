package app.handler

import app.net.RequestSigner
import app.net.ApiCallback
import app.net.ApiClient
import util.ToastUtils
import com.elmemex.base.bean.UserBean
import com.valrobex.privacy.bean.LogoutBean
import com.valrobex.privacy.ui.AboutActivity
import retrofit2.Call

/**
 * Sends the logout request for the signed-in user, or shows a hint when no user is signed in.
 */
internal class LogoutTask(private val activity: AboutActivity) : () -> Unit {
    override fun invoke() {
        val value = UserBean.userLiveData.value
        val userId = value?.data?.user_id
        // A missing user, missing user data or missing user_id all mean no one is signed in, and
        // no request is sent.
        if (userId == null) {
            ToastUtils.show("未检测到登录的账号")
        } else {
            activity.loadingDialog.show()
            // Creating the shared instance on first use means the cast below cannot fail.
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient()
            }
            val apiClient = ApiClient.instance as ApiClient
            val logoutCallback = LogoutCallback(activity)
            val toastCallback = AboutToastCallback(activity)
            val map = HashMap<String, String>()
            map["user_id"] = userId.toString()
            // A null service or a null call means nothing is enqueued.
            val call: Call<LogoutBean>? = apiClient.service?.logout(
                RequestSigner.sign("applicaSepara36/logout", map))
            // Retrofit's enqueue runs the request asynchronously and reports the result through
            // ApiCallback.
            call?.enqueue(ApiCallback(logoutCallback, toastCallback))
        }
    }
}
