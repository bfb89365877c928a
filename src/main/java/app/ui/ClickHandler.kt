/*
 * Routes click events from many screens and dialogs through one listener, choosing the action by
 * an integer kind and casting the stored target to the screen or dialog that kind expects. Most
 * kinds close a screen or dialog, reload a web view, or update a view and a saved preference. Two
 * kinds make network calls: one posts feedback as a signed form through a new OkHttp client, and
 * one asks for a phone verification code through a shared ApiClient. Both calls run asynchronously
 * and hand their results to callback objects that are given the activity.
 */
package app.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmemex.base.AgreementContentActivity
import com.elmemex.base.R
import com.elmemex.base.TutorialsByHttpActivity
import com.elmemex.base.bean.UserBean
import com.valrobex.applock.module.lock.NumCreateActivity
import com.valrobex.applock.module.lock.NumSelfUnlockActivity
import com.valrobex.privacy.R as PrivacyR
import com.valrobex.privacy.bean.VerificaCodeBean
import com.valrobex.privacy.ui.AboutActivity
import com.valrobex.privacy.ui.AutoRecordPicActivity
import com.valrobex.privacy.ui.BootHelpActivity
import com.valrobex.privacy.ui.FeedbackActivity
import com.valrobex.privacy.ui.LockFrequencyActivity
import com.valrobex.privacy.ui.LoginActivity
import com.valrobex.privacy.ui.PayActivity
import com.valrobex.privacy.ui.SelectAppActivity
import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment
import com.valrobex.privacy.ui.fragment.AppLockFragment
import com.valrobex.privacy.ui.fragment.BeforeFragment
import app.clicklistener.AppGlobals
import app.clicklistener.TipDialog
import app.dialog.AppItemMenuDialog
import app.dialog.CameraErrorDialog
import app.handler.FeedbackResponseCallback
import app.handler.LoginErrorHandler
import app.handler.LogoutTask
import app.permission.NoOpAction
import app.handler.VerifyCodeResultHandler
import app.net.ApiClient
import app.net.ApiCallback
import app.net.RetrofitManager
import common.BaseDialog
import app.net.RequestSigner
import retrofit2.Call
import sorting.ParamComparator
import util.ToastUtils
import utils.Md5Util
import util.PreferenceManager
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Each instance must be built with a kind and target that match: every branch casts target with an
 * unchecked as, so a mismatched pair throws ClassCastException on click.
 */
class ClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * The view argument is never read; the action depends only on kind and target, and kinds
     * outside 0 to 17 fall through to the else branch.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The activity is finished before the dialog is dismissed, so both go away in one
                // click.
                val dialog = target as ExitDialog
                dialog.activity.finish()
                dialog.dismiss()
            }
            1 -> {
                val activity = target as AgreementContentActivity
                activity.finish()
            }
            2 -> {
                val activity = target as TutorialsByHttpActivity
                (activity.`_$_findCachedViewById`(R.id.webView) as WebView).reload()
            }
            3 -> {
                // No action besides the type check of the target
                target as BaseDialog
            }
            4 -> {
                // Acts as a backspace on whichever PIN field is active: inputIndex 1 edits
                // firstInput, any other value edits confirmInput.
                val activity = target as NumCreateActivity
                if (activity.inputIndex == 1) {
                    activity.firstInput = activity.firstInput.let {
                        // Drops the last character, so "123" becomes "12"; a one-character or
                        // empty string becomes "" rather than failing in substring.
                        if (it.length > 1) it.substring(0, it.length - 1) else ""
                    }
                } else {
                    activity.confirmInput = activity.confirmInput.let {
                        if (it.length > 1) it.substring(0, it.length - 1) else ""
                    }
                }
                // Redraws the dots from the length of the field just edited, e.g. 2 dots after
                // "123" becomes "12".
                activity.drawPwdDots(if (activity.inputIndex == 1) activity.firstInput.length else activity.confirmInput.length)
            }
            5 -> {
                val activity = target as NumSelfUnlockActivity

                // Does nothing when securityLauncher is null.
                activity.securityLauncher?.launch(null)
            }
            6 -> {
                val activity = target as AboutActivity
                val user = UserBean.userLiveData.value
                // With no user in userLiveData only a toast is shown; otherwise deletion needs the
                // dialog's confirm button, which runs LogoutTask, while cancel runs NoOpAction.
                if (user == null) {
                    ToastUtils.show("未检测到登录的账号")
                } else {
                    TipDialog(activity).apply {
                        titleText = "提示"
                        bodyText = "确定要永久注销账户吗？注销后您的账号信息将永久删除且不可恢复。"
                        confirmText = "确定"
                        cancelText = "取消"
                        showCancel = true
                        onConfirm = LogoutTask(activity)
                        onCancel = NoOpAction.INSTANCE
                        show()
                    }
                }
            }
            7 -> {
                val activity = target as AutoRecordPicActivity
                activity.finish()
            }
            8 -> {
                val activity = target as BootHelpActivity
                (activity.`_$_findCachedViewById`(PrivacyR.id.webView) as WebView).reload()
            }
            9 -> {
                val activity = target as FeedbackActivity
                val editable = (activity.`_$_findCachedViewById`(PrivacyR.id.body) as EditText).text
                // isEmpty checks length only, so feedback made only of spaces still passes and is
                // sent.
                if (editable.isEmpty()) {
                    ToastUtils.show("意见不可为空")
                } else {
                    // Text fields form the signed part of the request; the image fields below are
                    // sent but are not part of the signature.
                    val textParams = HashMap<String, String>()
                    textParams["user_id"] = "111"
                    textParams["content"] = (activity.`_$_findCachedViewById`(PrivacyR.id.body) as EditText).text.toString()
                    textParams["phone"] = (activity.`_$_findCachedViewById`(PrivacyR.id.phone) as EditText).text.toString()
                    textParams["wx_qq"] = (activity.`_$_findCachedViewById`(PrivacyR.id.qq) as EditText).text.toString()
                    textParams["user_system"] = "1"
                    textParams["user_package"] = AppGlobals.getPackageName()
                    textParams["package_chn"] = "多开分身"
                    val fileParams = HashMap<String, String>()
                    // Each image field is added only when its URL is non-empty, so zero, one or
                    // two image fields may be sent.
                    if (activity.firstImageUrl != "") {
                        fileParams["img_one"] = activity.firstImageUrl
                    }
                    if (activity.secondImageUrl != "") {
                        fileParams["img_two"] = activity.secondImageUrl
                    }
                    // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000, and the same
                    // value is sent as the timestamp field.
                    val timestamp = System.currentTimeMillis() / 1000
                    // Signature: md5 of salt + timestamp + path + text values ordered by ParamComparator
                    val paramsString = StringBuilder("YOUR_SIGN_SALT").append(timestamp).append("YOUR_APP_IDpublic/addvice")
                    var signatureString: String? = null
                    // textParams always holds seven entries at this point, so this branch always
                    // runs and signatureString is never null when appended.
                    if (textParams.isNotEmpty()) {
                        val sortedTextParams = LinkedHashMap<String, String>()
                        val entries = ArrayList(textParams.entries)
                        // Sorting fixes the order in which values are joined, since HashMap
                        // iteration order is not defined; the LinkedHashMap then keeps that order.
                        Collections.sort(entries, ParamComparator())
                        for (entry in entries) {
                            sortedTextParams[entry.key] = entry.value
                        }
                        val valuesBuilder = StringBuilder()
                        // Only values are joined, not keys, so the signature depends on the sorted
                        // order of the entries.
                        for (value in sortedTextParams.values) {
                            valuesBuilder.append(value)
                        }
                        signatureString = "" + valuesBuilder
                    }
                    val signature = Md5Util.md5(paramsString.append(signatureString).toString())
                    val params = HashMap<String, String>()
                    params["timestamp"] = timestamp.toString()
                    params["signature"] = signature
                    params.putAll(textParams)
                    // The form holds timestamp, signature, all text fields and any image fields;
                    // the order of the form fields follows HashMap order, not the signing order.
                    params.putAll(fileParams)
                    val client = OkHttpClient()
                    val requestBodyBuilder = FormBody.Builder()
                    params.forEach { (key, value) ->
                        requestBodyBuilder.add(key, value)
                    }
                    val requestBody = requestBodyBuilder.build()
                    val request = Request.Builder()
                        .url(RetrofitManager.BASE_URL + "public/addvice")
                        .post(requestBody)
                        .build()
                    // The call runs asynchronously, and FeedbackResponseCallback receives both the
                    // response and any failure.
                    client.newCall(request)
                        .enqueue(FeedbackResponseCallback(activity))
                }
            }
            10 -> {
                val activity = target as LockFrequencyActivity
                // Marks "every time" as the chosen lock frequency by showing its check image and
                // hiding the screen-off one, then saves the choice under lock_frequency_key.
                activity.visible(activity.`_$_findCachedViewById`(PrivacyR.id.iv_every_time) as ImageView)
                activity.gone(activity.`_$_findCachedViewById`(PrivacyR.id.iv_screen_off) as ImageView)
                PreferenceManager.getInstance().putString("lock_frequency_key", "lock_frequency_every_time")
            }
            11 -> {
                val activity = target as LoginActivity
                val account = activity.findViewById<EditText>(PrivacyR.id.etUserName).text.toString()
                // Accepts 11 digits starting with 1 and a second digit from 3 to 9: "13800000000"
                // passes, while "12800000000" or a 10-digit number shows the format toast.
                if (TextUtils.isEmpty(account) || !account.matches("^1[3456789][0-9]{9}$".toRegex())) {
                    ToastUtils.show("手机号格式错误")
                } else {
                    // The loading dialog is shown before the request so it covers the wait;
                    // closing it is left to the result and error handlers.
                    activity.loadingDialog.show()
                    // Creates the shared ApiClient on first use, so later clicks reuse the same
                    // instance.
                    if (ApiClient.instance == null) {
                        ApiClient.instance = ApiClient()
                    }
                    val apiClient = ApiClient.instance as ApiClient
                    // Success goes to VerifyCodeResultHandler and failure to LoginErrorHandler,
                    // both tied to this activity through ApiCallback.
                    val resultHandler = VerifyCodeResultHandler(activity)
                    val errorHandler = LoginErrorHandler(activity)
                    val params = HashMap<String, String>()
                    params["mobile"] = account
                    val service = apiClient.service
                    // When the service is null, no request is made.
                    if (service != null) {
                        val call: Call<VerificaCodeBean>? = service.getVerificaCode(
                            RequestSigner.sign("applicaSepara36/getVerificaCode", params)
                        )
                        // A null call from the service sends nothing.
                        call?.enqueue(ApiCallback(resultHandler, errorHandler))
                    }
                }
            }
            12 -> {
                val activity = target as PayActivity
                // Selects pay type 0 on the payment screen.
                activity.selectPayType(0)
            }
            13 -> {
                val activity = target as SelectAppActivity
                activity.finish()
            }
            14 -> {
                val dialog = target as AppItemMenuDialog
                dialog.dismiss()
            }
            15 -> {
                val dialog = target as CameraErrorDialog
                dialog.dismiss()
                // The dialog is dismissed before the callback runs, and the callback is always
                // given option 5.
                dialog.onOptionSelected.invoke(5)
            }
            16 -> {
                val fragment = target as AdvancedSettingFragment
                // Does nothing when the fragment has no callback set.
                fragment.callback?.invoke()
            }
            17 -> {
                val fragment = target as AppLockFragment
                // Finds the help layout through the fragment's cached view lookup and passes it to
                // hideViews.
                val help = fragment.findCachedViewById(PrivacyR.id.help) as ConstraintLayout
                fragment.hideViews(help)
            }
            else -> {
                // Any kind other than 0 to 17 lands here and expects a BeforeFragment target.
                val fragment = target as BeforeFragment
                val intent = Intent(
                    fragment.activity,
                    TutorialsByHttpActivity::class.java
                )
                // The extra tells TutorialsByHttpActivity which tutorial to load, using the value
                // tutorials_type_fsyc.
                intent.putExtra("tutorials_type_key", "tutorials_type_fsyc")
                fragment.startActivity(intent)
            }
        }
    }
}
