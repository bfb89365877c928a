/*
 * Dispatches clicks for many screens, dialogs and fragments through one listener class, choosing
 * the behaviour by the integer action fixed at construction. The target is held as a
 * View.OnCreateContextMenuListener and cast to the concrete type each branch expects, so an action
 * must be paired with a target of that type or the cast throws ClassCastException. Branches close
 * dialogs or activities, edit the PIN being typed, gate camera or storage work behind a permission
 * check, validate and send a login request, filter the app list, or save a lock setting. They
 * share no state beyond the target and the preference store, and any action outside 0 to 14 falls
 * through to the MainFragment branch.
 */
package app.clicklistener

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.privacy.callbacks.AdvancedAutoRecordAction
import com.elmemex.base.TutorialsByHttpActivity
import core.AppInfo
import apps.AppPermissionHelper
import app.handler.AutoRecordPicSaveAction
import app.handler.FeedbackFirstImagePickAction
import app.handler.LoginErrorHandler
import app.handler.LoginSuccessHandler
import app.net.ApiCallback
import app.net.ApiClient
import app.permission.NoOpAction
import app.permission.PermissionDialog
import app.permission.RequestPermissionTask
import util.PreferenceManager
import app.net.RequestSigner
import util.ToastUtils
import permissions.PermissionChecker

/** 共享点击分发器；action 决定点击执行哪一个分支。 */
class ClickRouter(
    val target: View.OnCreateContextMenuListener,
    val action: Int,
) : View.OnClickListener {
    /**
     * Each branch begins with an "as" cast that smart-casts target for the rest of that branch, so
     * the members used afterwards belong to the cast type.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                target as TipDialog
                // The dialog is dismissed before the confirm callback runs, and the callback is
                // optional, so a dialog without onConfirm is only closed.
                target.dismiss()
                target.onConfirm?.invoke()
            }
            1 -> {
                target as com.valrobex.applock.module.lock.SecurityQuestionActivity
                target.finish()
            }
            2 -> {
                target as com.valrobex.applock.module.pwd.CreatePwdByNumActivity
                // Backspace on the PIN pad: inputIndex 1 edits password, any other value edits
                // pinCode. One character is dropped, e.g. "123" becomes "12", and "1" or ""
                // becomes "", so an empty code stays empty.
                if (target.inputIndex == 1){
                    if (target.password.length > 1){
                        target.password = target.password.substring(0, target.password.length - 1)
                    } else {
                        target.password = ""
                    }
                    // The dot count is redrawn from the shortened length, so the indicator matches
                    // the code left after the backspace.
                    target.showPasswordDots(target.password.length)
                } else {
                    if (target.pinCode.length > 1){
                        target.pinCode = target.pinCode.substring(0, target.pinCode.length - 1)
                    } else {
                        target.pinCode = ""
                    }
                    target.showPasswordDots(target.pinCode.length)
                }
            }
            3 -> {
                target as com.valrobex.privacy.ui.AutoRecordPicActivity
                val permissions = arrayOf(Manifest.permission.CAMERA)
                val saveAction = AutoRecordPicSaveAction(target)
                // With camera permission already granted the save action runs at once. Otherwise
                // the same action object is handed to the request task, and the dialog's other
                // choice is a no-op action.
                if (PermissionChecker.hasPermissions(target, permissions)) {
                    saveAction.invoke()
                } else {
                    val requestTask = RequestPermissionTask(
                        target, "您的系统大于5.0，我们需要获取“相机”权限以拍摄图片", permissions,
                        saveAction
                    )
                    val permissionDialog = PermissionDialog(target, requestTask, NoOpAction.INSTANCE)
                    permissionDialog.messageText = "您的系统大于5.0，我们需要获取“相机”权限以拍摄图片"
                    permissionDialog.show()
                }
            }
            4 -> {
                target as com.valrobex.privacy.ui.FeedbackActivity
                // This follows the same pattern as the camera branch, but for the storage
                // permission and the feedback screen's image pick action.
                val permissions = arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                val pickAction = FeedbackFirstImagePickAction(target)
                if (PermissionChecker.hasPermissions(target, permissions)) {
                    pickAction.invoke()
                } else {
                    val requestTask = RequestPermissionTask(
                        target,
                        "获取手机图片需要存储权限",
                        permissions,
                        pickAction
                    )
                    val permissionDialog = PermissionDialog(target, requestTask, NoOpAction.INSTANCE)
                    permissionDialog.messageText = "获取手机图片需要存储权限"
                    permissionDialog.show()
                }
            }
            5 -> {
                target as com.valrobex.privacy.ui.LockFrequencyActivity
                // The two icons act as a single-choice mark: the every-time mark is hidden, the
                // screen-off mark is shown, and the choice is stored under lock_frequency_key.
                target.gone(target.findViewById<ImageView>(com.valrobex.privacy.R.id.iv_every_time))
                target.visible(target.findViewById<ImageView>(com.valrobex.privacy.R.id.iv_screen_off))
                PreferenceManager.getInstance().putString(
                    "lock_frequency_key",
                    "lock_frequency_screen_off"
                )
            }
            6 -> {
                target as com.valrobex.privacy.ui.LoginActivity
                // The checks run in order: agreement first, then both fields non-empty, then the
                // phone format. Only input that passes all three shows the loading dialog and
                // sends the request.
                if (target.agreed) {
                    val userName = target.findViewById<EditText>(com.valrobex.privacy.R.id.etUserName).text.toString()
                    val code = target.findViewById<EditText>(com.valrobex.privacy.R.id.etUserCode).text.toString()
                    if (userName.isEmpty() || code.isEmpty()) {
                        ToastUtils.show("手机号或验证码为空")
                    } else if (!TextUtils.isEmpty(userName) && userName.matches(Regex("^1[3456789][0-9]{9}$"))) {
                        target.loadingDialog.showLoading()
                        // The shared ApiClient is created on first use so the non-null cast below
                        // cannot fail.
                        if (ApiClient.instance == null) {
                            ApiClient.instance = ApiClient()
                        }
                        val apiClient = ApiClient.instance as ApiClient
                        // The success and error handlers both take the activity, so the response
                        // is handled against this screen.
                        val doneHandler = LoginSuccessHandler(target)
                        val messageHandler = LoginErrorHandler(target)
                        val params = HashMap<String, String>()
                        // A null Android ID is sent as an empty string, so the map holds no null
                        // values.
                        params["user_unique"] = (AppGlobals.androidIdLazy.value ?: "") as String
                        params["user_version"] = AppGlobals.getVersionName()
                        params["user_platform"] = AppGlobals.getChannel()
                        params["user_package"] = AppGlobals.getPackageName()
                        params["user_system"] = "1"
                        params["user_pkg_chn"] = "未来多开分身"
                        params["mobile"] = userName
                        params["code_key"] = code
                        // The parameters are signed together with the endpoint path before
                        // sending. If the service is null, no request is enqueued.
                        apiClient.service
                            ?.login(RequestSigner.sign("applicaSepara36/mobileLogin", params))
                            ?.enqueue(ApiCallback(doneHandler, messageHandler))
                    } else {
                        ToastUtils.show("手机号格式错误")
                    }
                } else {
                    ToastUtils.show("请先阅读并同意《隐私政策》和《用户协议》")
                }
            }
            7 -> {
                target as com.valrobex.privacy.ui.PayActivity
                target.selectPayType(target.alipayType)
            }
            8 -> {
                target as com.valrobex.privacy.ui.PrivacySettingActivity
                target.finish()
            }
            9 -> {
                target as com.valrobex.privacy.ui.SelectAppActivity
                // The query is trimmed before matching, so leading or trailing spaces do not stop
                // a match.
                val searchText = target.findViewById<EditText?>(com.valrobex.privacy.R.id.search_text)
                    ?.text?.trim().toString()
                val resultList = mutableListOf<AppInfo>()
                // An empty query returns before the adapter is touched, so the list on screen
                // stays as it was.
                if (searchText.isNotEmpty()) {
                    target.apps?.forEach { app ->
                        if (app.label.contains(searchText, true)) {
                            resultList.add(app)
                        }
                    }
                    // The adapter gets a new filtered list while target.apps keeps the full list,
                    // so every search starts again from all apps.
                    target.adapter?.apply {
                        apps = resultList
                        notifyDataSetChanged()
                    }
                }
            }
            10 -> {
                target as app.dialog.AppItemMenuDialog
                // Index 0 tells onItemAction which menu entry was chosen.
                target.onItemAction.invoke(0)
                target.dismiss()
            }
            11 -> {
                target as app.dialog.MainInitTipDialog
                target.dismiss()
            }
            12 -> {
                target as com.valrobex.privacy.ui.fragment.AdvancedSettingFragment
                // If is_lock is unset, it reads as true, and the tip is shown instead of the
                // permission request.
                if (PreferenceManager.getInstance()
                        .getBoolean("is_lock", true)
                ) {
                    // The dialog only sets texts and a visible cancel button. No onConfirm is
                    // assigned here.
                    TipDialog(target.activity).apply {
                        titleText = "提示"
                        bodyText = "开启解锁报警前，请先开启加密保护"
                        confirmText = "我知道了"

                        cancelText = "取消"
                        showCancel = true
                    }.show()
                } else {
                    // When is_lock is false, the permission request runs with an action that holds
                    // this fragment.
                    AppPermissionHelper.requestPermission(
                        target.activity, AdvancedAutoRecordAction(target)
                    )
                }
            }
            13 -> {
                target as com.valrobex.privacy.ui.fragment.AppLockFragment
                val intent = Intent(target.activity, TutorialsByHttpActivity::class.java)
                // The extra tells the tutorial activity which tutorial to load.
                intent.putExtra("tutorials_type_key", "tutorials_type_yys")
                target.startActivity(intent)
            }
            14 -> {
                target as com.valrobex.privacy.ui.fragment.BeforeFragment
                // The cached view is cast as nullable, so a missing view reaches hideViews as null
                // instead of throwing.
                target.hideViews(target.findCachedViewById(com.valrobex.privacy.R.id.help) as ConstraintLayout?)
            }
            else -> {
                target as com.valrobex.privacy.ui.fragment.MainFragment
                target.intentLauncher?.launch(null)
            }
        }
    }
}
