/*
 * Runs sign-in by phone code, QQ or WeChat, and sends each third-party identity to the app's
 * backend. initView does the setup: it styles the login button from the two input fields and
 * registers a receiver for WeChat login codes. It also creates the QQ SDK singleton once, records
 * the device model, and gives each view an external click handler. For QQ, the SDK screen's result
 * reaches onActivityResult, which hands it to a listener. TencentLoginListener stores the token
 * and openId, then requests the user's profile, and TencentUserInfoListener posts it. The shared
 * openId and loading dialog tie these steps together, and both backend calls reuse one ApiClient.
 */
package com.valrobex.privacy.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elmemex.base.baseclass.BaseActivity
import com.elmemex.base.bean.UserBean
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valrobex.privacy.R
import app.net.ApiClient
import app.net.ApiCallback
import app.clicklistener.AppGlobals
import app.clicklistener.ClickRouter
import app.ui.ClickAction
import app.ui.ClickHandler
import app.handler.LoginClickListener
import app.handler.LoginAgreementClickListener
import app.handler.LoginSuccessHandler
import app.handler.LoginErrorHandler
import app.sdk.qq.UiListenerManager
import app.sdk.qq.OpenApiParams
import session.SdkSession
import userinfo.UserInfoApi
import wxlogin.WxLoginConstants
import app.net.RequestSigner
import util.ContextUtils
import sdklog.SdkLog
import sdkcore.SdkClient
import sdkcore.SdkContext
import sdkcore.SdkRequest
import sdkcore.SdkExecutor
import sdkcore.JsonUtils
import sdkcore.ActionMapper
import sdkcore.DeviceModelStore
import sdkreport.SdkReporter
import qqapi.IUiListener
import qqapi.Tencent
import qqapi.UiError
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.util.concurrent.RejectedExecutionException

/**
 * 登录
 */
class LoginActivity : BaseActivity() {
    /**
     * Stays null when the QQ app id is empty or Tencent.isConfigured fails; while it is null,
     * initView retries the SDK setup on each call and handleLoginResponse skips the token and
     * openId writes.
     */
    @JvmField
    var tencent: Tencent? = null
    @JvmField
    var agreed=false
    /**
     * Assigned in initView before it is attached to either field, so reading it before initView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var textWatcher: TextWatcher
    /**
     * Created only in the same branch that creates tencent; onActivityResult uses it when the
     * SDK's own listener registry returns nothing for the request code.
     */
    @JvmField
    var loginListener: TencentLoginListener?=null
    /**
     * Written by handleLoginResponse before the profile request starts, and read with !! by
     * TencentUserInfoListener, so the profile callback always follows a login answer that set it.
     */
    var openId: String? = null
    /**
     * Kept after creation so registerReceiver reuses one instance and onDestroy unregisters that
     * same object.
     */
    var loginReceiver:WechatLoginReceiver?=null
    /**
     * The WeChat API object is built on first access and reused afterwards.
     */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this@LoginActivity, "YOUR_WECHAT_APP_ID", false)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }
    private fun registerReceiver() {
        if(loginReceiver==null){
            loginReceiver = WechatLoginReceiver()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(WxLoginConstants.loginBroadcastAction)
        // From Android 13 (TIRAMISU) a receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED blocks broadcasts sent by other apps, and older versions take no
        // flag argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(loginReceiver,intentFilter)
        }
    }

    /**
     * Wires views, the WeChat receiver and the QQ SDK; the SDK block runs only while tencent is
     * null.
     */
    override fun initView() {
        mImmersionBar.statusBarColor("#D8E0FF")
        mImmersionBar.init()
        // The title is the login label followed by the app name returned by ContextUtils.
        findViewById<TextView>(R.id.tv_top).text ="登录"+ ContextUtils.getAppName(this@LoginActivity)
        textWatcher = object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            // Both fields non-empty picks the "_y" background, otherwise "_n"; for example,
            // username "abc" with an empty code gives "_n". Only the background changes, not the
            // click listener.
            override fun afterTextChanged(editable: Editable) {
                if (findViewById<EditText>(R.id.etUserName).text.isNotEmpty() && findViewById<EditText>(R.id.etUserCode).text.length>0){
                    findViewById<TextView>(R.id.login_btn).setBackgroundResource(R.drawable.shape_login_page_btn_y)
                }else{
                    findViewById<TextView>(R.id.login_btn).setBackgroundResource(R.drawable.shape_login_page_btn_n)
                }
            }

        }
        // One watcher serves both fields, so editing either one rechecks both.
        findViewById<EditText>(R.id.etUserName).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etUserCode).addTextChangedListener(textWatcher)
        registerReceiver()
        if (tencent == null) {
            // 创建QQ SDK实例
            val applicationContext = applicationContext
            // Locking on the Tencent class keeps concurrent callers from building two instances;
            // the block's value (an instance or null) becomes tencent.
            tencent = synchronized(Tencent::class.java) {
                // Set first because later SDK calls here, such as DeviceModelStore.load and
                // SdkRequest, read SdkContext.context.
                SdkContext.context = applicationContext.applicationContext
                SdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_QQ_APP_ID")
                if (TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
                    SdkLog.warn("openSDK_LOG.Tencent", "appId should not be empty!")
                    null
                } else {
                    // An existing instance with the same app id is reused; one with a different
                    // app id has its resources released and is replaced.
                    val current = Tencent.instance
                    if (current == null) {
                        Tencent.instance = Tencent(applicationContext)
                    } else if ("YOUR_QQ_APP_ID" != current.appId) {
                        Tencent.instance.releaseResource()
                        Tencent.instance = Tencent(applicationContext)
                    }
                    // The instance is returned and reporting started only when the SDK reports
                    // itself configured; otherwise null is returned, while Tencent.instance keeps
                    // the new object.
                    if (Tencent.isConfigured(applicationContext)) {
                        Tencent.reportAction("createInstance", "appid", "YOUR_QQ_APP_ID")
                        val sdkClient = SdkClient.get(applicationContext, "YOUR_QQ_APP_ID")
                        val reporter = SdkReporter.getInstance()
                        // The reporter gets its client before start() runs.
                        reporter.config = sdkClient
                        reporter.start()
                        SdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- end")
                        Tencent.instance
                    } else {
                        null
                    }
                }
            }
            // 记录设备型号
            val deviceModelStore = DeviceModelStore.Holder.INSTANCE
            // The stored model comes first; an empty or missing one falls back to Build.MODEL.
            deviceModelStore.load(SdkContext.context)
            var model: String? = deviceModelStore.buildModel
            if (model == null || model.isEmpty()) {
                model = Build.MODEL
            }
            val granted: Boolean
            // A blank model such as "  " sets permissionGranted false and clears model, which
            // sends the next step into the removal branch.
            if (model != null && model.trim().isNotEmpty()) {
                granted = true
            } else {
                SdkLog.warn("openSDK_LOG.Tencent", "setIsPermissionGranted error! model= [" + model + "]")
                granted = false
                model = null
            }
            Tencent.permissionGranted = granted
            val context = SdkContext.context
            val editor: SharedPreferences.Editor
            // The model is written to device_info_file under build_model only when it differs from
            // the stored one; for example, stored "" and Build.MODEL "ABC-1" writes "ABC-1". A
            // cleared model empties both memory and file.
            if (model != null && model.trim().isNotEmpty()) {
                val savedModel = deviceModelStore.buildModel
                if (savedModel == null || savedModel != model) {
                    deviceModelStore.buildModel = model
                    editor = context!!.getSharedPreferences("device_info_file", Context.MODE_PRIVATE).edit().putString("build_model", deviceModelStore.buildModel)
                    editor.apply()
                }
            } else {
                deviceModelStore.buildModel = ""
                editor = context!!.getSharedPreferences("device_info_file", Context.MODE_PRIVATE).edit().remove("build_model")
                editor.apply()
            }
            loginListener = TencentLoginListener()
        }
        // Each view gets an external handler plus an integer that selects its action.
        // LoginClickListener serves the agreement icon (0) and the WeChat icon (1).
        // LoginAgreementClickListener serves the privacy text (0) and the QQ icon (1).
        findViewById<ImageView>(R.id.iv_agree).setOnClickListener(LoginClickListener(this@LoginActivity,0))
        findViewById<TextView>(R.id.tv_yinsi).setOnClickListener(LoginAgreementClickListener(this@LoginActivity,0))
        findViewById<TextView>(R.id.tv_fuwu).setOnClickListener(ClickAction(this@LoginActivity,12))
        findViewById<TextView>(R.id.codeBtn).setOnClickListener(ClickHandler(11,this@LoginActivity))
        findViewById<TextView>(R.id.login_btn).setOnClickListener(ClickRouter(this@LoginActivity,6))
        findViewById<ImageView>(R.id.login_by_wechat).setOnClickListener(LoginClickListener(this@LoginActivity,1))
        findViewById<ImageView>(R.id.login_by_qq).setOnClickListener(LoginAgreementClickListener(this@LoginActivity,1))

    }
    /**
     * REQUEST_CODE_LOGIN is the only request code onActivityResult acts on.
     */
    companion object {
        //登录接口回调标记
        const val REQUEST_CODE_LOGIN = 11101
    }
    /**
     * Receives the QQ login answer, stores its token and openId in the SDK, then starts the
     * profile request.
     */
    inner class TencentLoginListener  : IUiListener {
        /**
         * Any JSONException, from parsing or from a missing key in handleLoginResponse, lands in
         * the catch below.
         */
        override fun onComplete(response: Any) {
            try {
                val jsonObject = JSONObject(response.toString())
                handleLoginResponse(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
                // An answer without its token, expiry or open id ends the login, as an error does.
                loadingDialog.hideLoading()
            }
        }
        /**
         * getString throws when access_token, expires_in or openid is absent, so one missing key
         * stops the whole sequence before anything is stored. The token is set before the openId
         * so that SdkSession.save persists a token holding both.
         */
        @Throws(JSONException::class)
        fun handleLoginResponse(jsonObject: JSONObject) {
            val accessToken = jsonObject.getString("access_token")
            val expiresIn = jsonObject.getString("expires_in")
            openId = jsonObject.getString("openid")
            val tokenTencent = tencent
            if (tokenTencent != null) {
                SdkLog.info("openSDK_LOG.Tencent", "setAccessToken(), expiresIn = " + expiresIn)
                Tencent.reportAction("setAccessToken")
                val authClient = tokenTencent.authClient
                SdkLog.info("openSDK_LOG.QQAuth", "setAccessToken(), validTimeInSecond = " + expiresIn)
                authClient.token.setAccessToken(accessToken, expiresIn)
            }
            val openIdTencent = tencent
            if (openIdTencent != null) {
                SdkLog.info("openSDK_LOG.Tencent", "setOpenId() --start")
                Tencent.reportAction("setOpenId")
                val authClient = openIdTencent.authClient
                val context = SdkContext.context
                SdkLog.info("openSDK_LOG.QQAuth", "setOpenId() --start")
                authClient.token.setOpenId(openId)
                // Persists the SDK token after the openId is set on it.
                SdkSession.save(context, authClient.token)
                SdkLog.info("openSDK_LOG.QQAuth", "setOpenId() --end")
                SdkLog.info("openSDK_LOG.Tencent", "setOpenId() --end")
            }
            //获取用户信息
            val userTencent = tencent!!
            SdkLog.info("openSDK_LOG.Tencent", "getQQToken()")
            Tencent.reportAction("getQQToken")
            val qqToken = userTencent.authClient.token
            val userInfoApi: OpenApiParams = UserInfoApi(qqToken)
            val userInfoListener = TencentUserInfoListener(this@LoginActivity)
            val bundle: Bundle = userInfoApi.buildParams()
            val callback = OpenApiParams.Callback(userInfoListener)
            val requestToken = userInfoApi.token
            val context = SdkContext.context
            SdkLog.info("openSDK_LOG.HttpUtils", "OpenApi requestAsync")
            // An asynchronous GET to user/get_simple_userinfo; the Callback wrapper routes its
            // result to TencentUserInfoListener.
            val request = SdkRequest(requestToken, context, "user/get_simple_userinfo", bundle, "GET", callback)
            try {
                SdkExecutor.executor.execute(request)
            } catch (e: RejectedExecutionException) {
            }
        }

        /**
         * Hides the loading dialog that onActivityResult showed.
         */
        override fun onError(e: UiError) {
            loadingDialog.hideLoading()
        }

        override fun onCancel() {
            loadingDialog.hideLoading()
        }

        /**
         * Takes the QQ profile and posts openId, nickname and avatar to the backend login
         * endpoint.
         */
        inner class TencentUserInfoListener(private val activity: LoginActivity) : IUiListener {
            override fun onComplete(o: Any) {
                // Both keys are read in one try, so a missing nickname also leaves avatarUrl at
                // "", and both fields are still sent.
                val jsonObject = o as JSONObject
                var nickName = ""
                var avatarUrl = ""
                try {
                    nickName = jsonObject.getString("nickname")
                    avatarUrl = jsonObject.getString("figureurl_qq_1")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val openID=activity.openId!!
                // The loading dialog stays up until LoginSuccessHandler or LoginErrorHandler takes
                // over.
                activity.loadingDialog.showLoading()
                // ApiClient is created once on first use and shared afterwards.
                if (ApiClient.instance == null) {
                    ApiClient.instance = ApiClient()
                }
                val apiClient = ApiClient.instance as ApiClient
                val exitHandler = LoginSuccessHandler(activity)
                val toastHandler = LoginErrorHandler(activity)
                val map = HashMap<String, String>()
                // The device id falls back to "" when the lazy Android id is null.
                map["user_unique"] = (AppGlobals.androidIdLazy.value ?: "") as String
                map["user_version"] = AppGlobals.getVersionName()
                map["user_platform"] = AppGlobals.getChannel()
                map["user_package"] = AppGlobals.getPackageName()
                map["user_system"] = "1"
                map["user_pkg_chn"] = "未来多开分身"
                map["user_openid"] = openID
                map["user_avatar"] = avatarUrl
                map["user_nick"] = nickName
                val api = apiClient.service
                if (api != null) {
                    // The parameter map is signed together with the endpoint path before the call;
                    // if service or the returned Call is null, no request is sent.
                    val call: Call<UserBean>? = api.loginTencent(RequestSigner.sign("applicaSepara36/loginTencet", map))
                    call?.enqueue(ApiCallback(exitHandler, toastHandler))
                }
            }

            override fun onError(e: UiError) {
                activity.loadingDialog.hideLoading()
            }

            override fun onCancel() {
                activity.loadingDialog.hideLoading()
            }
        }
    }
    /**
     * Counts 60 seconds with ticks every 995 ms; onTick shows whole seconds left by integer
     * division, so 59005 ms shows "59s".
     */
    inner class CodeCountdownTimer: CountDownTimer(60000, 995) {
        override fun onFinish() {
            // The null check covers a layout that lacks codeBtn.
            if (findViewById<TextView>(R.id.codeBtn) != null) {
                findViewById<TextView>(R.id.codeBtn).text = "重新获取"
                // The button becomes clickable again only when the countdown ends.
                findViewById<TextView>(R.id.codeBtn).isClickable = true
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            if (findViewById<TextView>(R.id.codeBtn) != null) {
                findViewById<TextView>(R.id.codeBtn).isClickable = false
                findViewById<TextView>(R.id.codeBtn).text = (millisUntilFinished / 1000).toString() + "s"
            }
        }
    }
   /**
    * Handles WeChat login broadcasts by sending the received code to the backend's WeChat login
    * endpoint, in the same way as the QQ profile path.
    */
   inner class WechatLoginReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == WxLoginConstants.loginBroadcastAction) {
                val code = intent.getStringExtra(WxLoginConstants.loginCodeExtra)
                // A broadcast with a null or empty code is ignored, and no loading dialog is
                // shown.
                if (code == null || code.isEmpty()) {
                    return
                }
                loadingDialog.showLoading()
                if (ApiClient.instance == null) {
                    ApiClient.instance = ApiClient()
                }
                val apiClient = ApiClient.instance as ApiClient
                val closeHandler = LoginSuccessHandler(this@LoginActivity)
                val alertHandler = LoginErrorHandler(this@LoginActivity)
                val map = HashMap<String, String>()
                map["user_unique"] = (AppGlobals.androidIdLazy.value ?: "") as String
                map["user_version"] = AppGlobals.getVersionName()
                map["user_platform"] = AppGlobals.getChannel()
                map["user_package"] = AppGlobals.getPackageName()
                map["user_system"] = "1"
                map["user_pkg_chn"] = "未来多开分身"
                // Unlike the QQ request, this one carries the WeChat code instead of openid,
                // avatar and nickname.
                map["code"] = code
                val api = apiClient.service
                if (api != null) {
                    val call: Call<UserBean>? = api.wxLoginTencent(RequestSigner.sign("applicaSepara36/wxLoginTencet", map))
                    call?.enqueue(ApiCallback(closeHandler, alertHandler))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the receiver that initView registered.
        unregisterReceiver(loginReceiver)
    }

    /**
     * Only REQUEST_CODE_LOGIN is handled here; other codes go no further than super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN) {
            loadingDialog.showLoading()
            // Starts with loginListener; a listener that UiListenerManager holds for the action
            // mapped from the request code replaces it.
            var listener: IUiListener? = loginListener
            SdkLog.info("openSDK_LOG.Tencent", ("onActivityResultData() reqcode = " + requestCode + ", resultcode = " + resultCode + ", data = null ? " + (data == null) + ", listener = null ? " + (listener == null)))
            Tencent.reportAction("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode)
            val listenerManager = UiListenerManager.getInstance()
            SdkLog.info("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode)
            val action = ActionMapper.getAction(requestCode)
            val actionListener = if (action == null) {
                SdkLog.warn("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode)
                null
            } else {
                listenerManager.getListener(action)
            }
            // If neither listener exists, the result is logged and dropped; if only loginListener
            // exists, it is kept and a warning is logged.
            if (actionListener == null) {
                if (listener == null) {
                    //如果也没有，那说明不合符正常的流程
                    SdkLog.warn("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener")
                    return
                }
                if (requestCode == REQUEST_CODE_LOGIN) {
                    SdkLog.warn("openSDK_LOG.UIListenerManager", "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在")
                } else if (requestCode == 11105) {
                    SdkLog.warn("openSDK_LOG.UIListenerManager", "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在")
                } else if (requestCode == 11106) {
                    SdkLog.warn("openSDK_LOG.UIListenerManager", "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在")
                }
            } else {
                listener = actionListener
            }
            // Any result code other than RESULT_OK is passed on as a cancel.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // An OK result without data is reported as error -6.
                    if (data == null) {
                        val ret = UiError(
                            -6, "onActivityResult intent data is null.",
                            "onActivityResult intent data is null."
                        )
                        listener!!.onError(ret)
                        return
                    }
                    val action = data.getStringExtra("key_action")
                    // For action_login, error code 0 parses key_response into onComplete. A
                    // missing response sends an empty JSONObject, which makes handleLoginResponse
                    // throw and TencentLoginListener hide the loading dialog. A non-zero code is
                    // sent to onError with its message and detail.
                    if ("action_login" == action) {
                        val code = data.getIntExtra("key_error_code", 0)
                        if (code == 0) {
                            val response = data.getStringExtra("key_response")
                            if (response != null) {
                                try {
                                    listener!!.onComplete(
                                        JsonUtils.parse(
                                            response
                                        )
                                    )
                                } catch (e: JSONException) {
                                    listener!!.onError(
                                        UiError(
                                            -4,
                                            "服务器返回数据格式有误!",
                                            response
                                        )
                                    )
                                    SdkLog.error(
                                        "openSDK_LOG.UIListenerManager",
                                        "OpenUi, onActivityResult, json error",
                                        e
                                    )
                                }
                            } else {
                                SdkLog.debug("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete")
                                listener!!.onComplete(JSONObject())
                            }
                        } else {
                            SdkLog.warn(
                                "openSDK_LOG.UIListenerManager",
                                "OpenUi, onActivityResult, onError = $code"
                            )
                            val msg = data.getStringExtra("key_error_msg")
                            val detail = data.getStringExtra("key_error_detail")
                            listener!!.onError(UiError(code, msg, detail))
                        }
                    } else {
                        // These actions report through the "result" extra. "complete" with no
                        // response parses {"ret": 0}, and a result other than cancel, error or
                        // complete calls no listener method.
                        if ("action_share" == action || "action_request_avatar" == action || "action_request_dynamic_avatar" == action || "action_request_set_emotion" == action || "guildOpen" == action) {
                            val result = data.getStringExtra("result")
                            val response = data.getStringExtra("response")
                            if ("cancel" == result) {
                                listener!!.onCancel()
                            } else if ("error" == result) {
                                listener!!.onError(
                                    UiError(
                                        -6,
                                        "unknown error",
                                        response.toString() + ""
                                    )
                                )
                            } else if ("complete" == result) {
                                try {
                                    listener!!.onComplete(
                                        JSONObject(
                                            response ?: "{\"ret\": 0}"
                                        )
                                    )
                                } catch (e: JSONException) {
                                    SdkLog.error(
                                        "openSDK_LOG.UIListenerManager",
                                        "JSONException",
                                        e
                                    )
                                    listener!!.onError(
                                        UiError(
                                            -4,
                                            "json error", response.toString() + ""
                                        )
                                    )
                                }
                            }
                        } else {
                            // Other actions use the same keys as action_login, but the error code
                            // is checked first and a missing response gives an empty JSONObject.
                            val code = data.getIntExtra("key_error_code", 0)
                            if (code != 0) {
                                val msg = data.getStringExtra("key_error_msg")
                                val detail = data.getStringExtra("key_error_detail")
                                listener!!.onError(UiError(code, msg, detail))
                            } else {
                                val values = data.getStringExtra("key_response")
                                if (values == null) {
                                    listener!!.onComplete(JSONObject())
                                } else {
                                    try {
                                        listener!!.onComplete(
                                            JsonUtils.parse(
                                                values
                                            )
                                        )
                                    } catch (e: JSONException) {
                                        listener!!.onError(
                                            UiError(
                                                -4,
                                                "服务器返回数据格式有误!",
                                                values
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                else -> listener!!.onCancel()
            }
        }
    }
}
