/*
 * Handles button clicks across the app's lock, settings, feedback and purchase screens with one
 * listener; an integer action fixed at construction picks the branch. Each branch casts the stored
 * target back to a concrete activity, fragment or dialog. It then closes that target, opens
 * another screen, edits its state, or hands the work to permission helpers. The purchase branch
 * reads the logged-in user from UserBean.userLiveData, builds a parameter map and signs it with
 * RequestSigner. It then enqueues the request on the shared ApiClient, and the result goes to
 * callbacks built on the activity.
 */
package app.clicklistener

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import app.message.MessageUtils
import com.elmemex.base.bean.UserBean
import com.valrobex.applock.module.camera.AlbumActivity
import com.valrobex.applock.module.lock.GestureSelfUnlockActivity
import com.valrobex.applock.module.lock.NumUnlockActivity
import com.valrobex.applock.module.lock.SecurityQuestionActivity
import com.valrobex.privacy.R
import app.net.ApiCallback
import app.net.ApiClient
import com.valrobex.privacy.ui.AboutActivity
import com.valrobex.privacy.ui.AutoFreezeSetActivity
import com.valrobex.privacy.ui.AutoRecordPicActivity
import com.valrobex.privacy.ui.FeedbackActivity
import com.valrobex.privacy.ui.LoginActivity
import com.valrobex.privacy.ui.PayActivity
import com.valrobex.privacy.ui.PrivacySettingActivity
import com.valrobex.privacy.ui.SelectAppActivity
import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment
import com.valrobex.privacy.ui.fragment.AppLockFragment
import com.valrobex.privacy.ui.fragment.MainFragment
import app.net.RequestSigner
import app.handler.PayErrorCallback
import app.handler.AliPayResultCallback
import app.handler.FeedbackSecondImagePickAction
import app.handler.WeChatPayCallback
import app.dialog.AppItemMenuDialog
import app.dialog.MainInitTipDialog
import app.permission.NoOpAction
import app.permission.PermissionDialog
import app.permission.RequestPermissionTask
import app.permission.ImageTipDialog
import app.privacy.callbacks.AdvancedCrashModeAction
import app.privacy.callbacks.CheckUsageStatsPermissionAction
import app.privacy.callbacks.FalseCondition2
import app.privacy.callbacks.OpenAutoFreezeFromMain
import state.AppState
import util.ContextUtils
import util.PreferenceManager
import apps.AppPermissionHelper
import permissions.PermissionChecker
import util.DateUtils
import util.ToastUtils

/**
 * Routes every click to one of seventeen behaviours chosen by action. The target is cast to the
 * type that action expects, so a mismatched pair throws ClassCastException on the first click. Any
 * action outside 0 to 16 takes the MainFragment branch.
 */
class ClickHandler(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val dialog = target as TipDialog
                // The dialog is dismissed before onCancel runs, so the callback sees it already
                // closed; a null onCancel is skipped.
                dialog.dismiss()
                dialog.onCancel?.invoke()
            }

            1 -> {
                val dialog = target as ImageTipDialog
                // Same order as action 0: dismiss first, then the optional onConfirm, which is
                // skipped when null.
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }

            2 -> {
                val activity = target as AlbumActivity
                activity.finish()
            }

            // securityLauncher is launched with a null input, so whatever contract it was
            // registered with must accept null.
            3 -> {
                (target as GestureSelfUnlockActivity).securityLauncher.launch(null)
            }

            4 -> {
                val activity = target as NumUnlockActivity
                val codeLength = activity.enteredCode.length
                // Acts as a backspace: "1234" becomes "123". A code of zero or one characters
                // becomes empty, which keeps substring from getting a negative end index.
                val trimmed = if (codeLength > 1) {
                    activity.enteredCode.substring(0, activity.enteredCode.length - 1)
                } else {
                    ""
                }
                activity.enteredCode = trimmed
                // Redraws the dots from the trimmed length so the display stays in step with
                // enteredCode.
                activity.drawPwdDots(trimmed.length)
            }

            5 -> {
                val activity = target as SecurityQuestionActivity
                activity.finish()
            }

            6 -> {
                val activity = target as AboutActivity
                // remainingClicks counts down once per tap. After a reset to 5, the fifth tap
                // brings it to 0 and passes the check below.
                val current = activity.remainingClicks - 1
                activity.remainingClicks = current

                // the info dialog appears once the tap countdown runs out
                if (current <= 0) {
                    val dialog = TipDialog(activity)
                    dialog.titleText = "提示"
                    dialog.bodyText = MessageUtils.buildInfo()
                    dialog.show()
                    // Resetting to 5 means five more taps are needed before the dialog shows
                    // again. Values that have gone below zero are also caught by the <= 0 test.
                    activity.remainingClicks = 5
                }
            }

            7 -> {
                val activity = target as AutoFreezeSetActivity
                activity.finish()
            }

            8 -> {
                val activity = target as AutoRecordPicActivity
                // Opens AlbumActivity on top of this screen without finishing it, so back returns
                // here.
                val intent = Intent(activity, AlbumActivity::class.java)
                activity.startActivity(intent)
            }

            9 -> {
                val activity = target as FeedbackActivity
                val permissions = arrayOf<String>("android.permission.MANAGE_EXTERNAL_STORAGE")
                val pickAction = FeedbackSecondImagePickAction(activity)
                // When the storage permission is already held, the image pick runs at once.
                // Otherwise the same pickAction is passed into RequestPermissionTask, and the
                // permission dialog is shown with NoOpAction.INSTANCE as its other action.
                if (PermissionChecker.hasPermissions(activity, permissions)) {
                    pickAction.invoke()
                } else {
                    val requestTask = RequestPermissionTask(
                        activity, "获取手机图片需要存储权限", permissions, pickAction
                    )
                    val dialog =
                        PermissionDialog(activity, requestTask, NoOpAction.INSTANCE)
                    dialog.messageText = "获取手机图片需要存储权限"
                    dialog.show()
                }

            }

            10 -> {
                val activity = target as PayActivity
                // With no logged-in user, this branch only shows a toast and opens LoginActivity;
                // no order is built.
                if (UserBean.userLiveData.value == null) {
                    ToastUtils.show("请先登录")
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                } else {
                    val user = UserBean.userLiveData.value
                    val alreadyPaid = if (user != null) {
                        // alreadyPaid is true only when user_vipExpire is non-empty and parses to
                        // a time later than now. A parse failure is printed and counted as not
                        // paid, so the purchase goes ahead.
                        try {
                            user.data.user_vipExpire.isNotEmpty() &&
                                    DateUtils.toMillis(user.data.user_vipExpire) > System.currentTimeMillis()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                    } else {
                        false
                    }

                    if (alreadyPaid) {
                        ToastUtils.show("您已经购买Vip，无需再次购买")
                    } else {
                        // isPaying is set before payType is examined, so it becomes true on every
                        // path past the VIP check, including a zero user id.
                        AppState.isPaying = true
                        val payType = activity.payType
                        // payType 0 and activity.alipayType select the two order flows. Any other
                        // payType value sends nothing and leaves only isPaying set.
                        if (payType == 0) {
                            // A missing data object or user_id falls back to 0, which is handled
                            // like being logged out.
                            val userId: Long = UserBean.userLiveData.value?.data?.user_id ?: 0L
                            if (userId == 0L) {
                                activity.startActivity(Intent(activity, LoginActivity::class.java))
                            } else {
                                // The order body is the app name plus a suffix picked by VIP id.
                                // For example, id 2 gives the name followed by "一年会员", and ids
                                // outside 1 to 4 get the generic "会员".
                                val body = when (activity.selectedVip?.id) {
                                    1 -> ContextUtils.getAppName(activity) + "终身会员"
                                    2 -> ContextUtils.getAppName(activity) + "一年会员"
                                    3 -> ContextUtils.getAppName(activity) + "半年会员"
                                    4 -> ContextUtils.getAppName(activity) + "一个月会员"
                                    else -> ContextUtils.getAppName(activity) + "会员"
                                }
                                // The loading dialog is shown before the request is built; the
                                // success and error callbacks both receive the activity.
                                activity.loadingDialog.showLoading()
                                // ApiClient.instance is created on first use and then reused.
                                if (ApiClient.instance == null) {
                                    ApiClient.instance = ApiClient()
                                }
                                val apiClient = ApiClient.instance as ApiClient
                                val vip = activity.selectedVip!!
                                val onSuccess = WeChatPayCallback(activity)
                                val onError = PayErrorCallback(activity)
                                // Math.random() * 1000 formatted with no decimals gives a rounded
                                // whole number from "0" to "1000"; for example, 417.6 becomes
                                // "418".
                                val random = String.format("%.0f", Math.random() * 1000)
                                val channel = AppGlobals.getChannel()
                                // Only the channel "_yingyongbao" is shortened, to "_yyb"; any
                                // other channel goes into the order number unchanged.
                                val channelSuffix = if (channel == "_yingyongbao") "_yyb" else channel
                                val map = HashMap<String, String>()
                                // For VIP id 2, user 1001, suffix "_yyb" and random "418", this
                                // yields "VIP_2_1001_yyb_WX_418_36".
                                map["buy_order_number"] =
                                    "VIP_${vip.id}_$userId${channelSuffix}_WX_${random}_36"
                                // fee is the selected plan's now_price converted with toString, so
                                // it keeps that type's default text form.
                                map["fee"] = vip.now_price.toString()
                                map["body"] = body
                                map["user_package"] = AppGlobals.getPackageName()
                                map["user_pkg_chn"] = "未来多开分身"
                                map["user_system"] = "1"
                                // The map is signed against the endpoint path before sending. If
                                // service is null, the safe calls skip both the request and its
                                // callbacks.
                                apiClient.service
                                    ?.sendWexinPay(RequestSigner.sign("applicaSepara36/sendWexinPay", map))
                                    ?.enqueue(ApiCallback(onSuccess, onError))
                            }
                        } else if (payType == activity.alipayType) {
                            // This mirrors the payType 0 flow except for the endpoint, the ALI tag
                            // in the order number and AliPayResultCallback on success.
                            val userId: Long = UserBean.userLiveData.value?.data?.user_id ?: 0L
                            if (userId == 0L) {
                                activity.startActivity(Intent(activity, LoginActivity::class.java))
                            } else {
                                val body = when (activity.selectedVip?.id) {
                                    1 -> ContextUtils.getAppName(activity) + "终身会员"
                                    2 -> ContextUtils.getAppName(activity) + "一年会员"
                                    3 -> ContextUtils.getAppName(activity) + "半年会员"
                                    4 -> ContextUtils.getAppName(activity) + "一个月会员"
                                    else -> ContextUtils.getAppName(activity) + "会员"
                                }
                                activity.loadingDialog.showLoading()
                                if (ApiClient.instance == null) {
                                    ApiClient.instance = ApiClient()
                                }
                                val apiClient = ApiClient.instance as ApiClient
                                val vip = activity.selectedVip!!
                                val onSuccess = AliPayResultCallback(activity)
                                val onError = PayErrorCallback(activity)
                                val random = String.format("%.0f", Math.random() * 1000)
                                val channel = AppGlobals.getChannel()
                                val channelSuffix = if (channel == "_yingyongbao") "_yyb" else channel
                                val map = HashMap<String, String>()
                                map["buy_order_number"] =
                                    "VIP_${vip.id}_$userId${channelSuffix}_ALI_${random}_36"
                                map["fee"] = vip.now_price.toString()
                                map["body"] = body
                                map["user_package"] = AppGlobals.getPackageName()
                                map["user_pkg_chn"] = "未来多开分身"
                                map["user_system"] = "1"
                                apiClient.service
                                    ?.sendAliPay(RequestSigner.sign("applicaSepara36/sendAliPay", map))
                                    ?.enqueue(ApiCallback(onSuccess, onError))
                            }
                        }
                    }
                }
            }

            11 -> {
                val activity = target as PrivacySettingActivity
                try {
                    val getAppDetailSettingIntent = Intent()
                    // Opens the system app-details page for this package through a "package:" URI.
                    // If no activity can handle it, the exception is caught and a toast asks the
                    // user to open it by hand.
                    getAppDetailSettingIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    getAppDetailSettingIntent.data = Uri.parse("package:" + activity.packageName)
                    activity.startActivity(getAppDetailSettingIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show("跳转设置界面失败,请手动去打开")
                }
            }

            12 -> {
                val activity = target as SelectAppActivity
                // Clearing the search box and then giving the adapter the full activity.apps list
                // restores the unfiltered list. A missing view or adapter is skipped through the
                // safe calls.
                activity.findViewById<EditText>(R.id.search_text)?.setText("")
                //更新列表展示
                activity.adapter?.apply {
                    apps = activity.apps
                    notifyDataSetChanged()
                }

            }

            13 -> {
                val dialog = target as AppItemMenuDialog
                // Item action 1 runs before the dialog is dismissed, and the return then leaves
                // onClick at once.
                dialog.onItemAction.invoke(1)
                dialog.dismiss()
                return
            }

            14 -> {
                val dialog = target as MainInitTipDialog
                // Unlike actions 0 and 1, this callback runs before dismiss, while the dialog is
                // still showing.
                dialog.onConfirm.invoke()
                dialog.dismiss()
            }

            15 -> {
                val activity = target as AdvancedSettingFragment
                // is_lock defaults to true when it was never stored, so without a saved value the
                // tip dialog is shown instead of the permission request.
                val isLockOpen = PreferenceManager.getInstance().getBoolean("is_lock", true)
                if (isLockOpen) {
                    val alertDialog = TipDialog(activity.activity)
                    alertDialog.titleText = "提示"
                    alertDialog.bodyText = "开启崩溃模式前，请先开启加密保护"
                    alertDialog.confirmText = "我知道了"
                    alertDialog.cancelText = "取消"
                    alertDialog.showCancel = true
                    alertDialog.show()
                } else {
                    // The fragment's host activity and an AdvancedCrashModeAction built on the
                    // fragment are handed to requestPermission.
                    AppPermissionHelper.requestPermission(activity.activity, AdvancedCrashModeAction(activity))
                }
            }

            16 -> {
                val activity = target as AppLockFragment
                // The host activity is passed together with a CheckUsageStatsPermissionAction that
                // keeps a reference to the fragment.
                AppPermissionHelper.requestPermission(activity.activity, CheckUsageStatsPermissionAction(activity))
            }

            else -> {
                // This fallback passes the host activity, true, FalseCondition2.instance and an
                // OpenAutoFreezeFromMain action on the fragment into checkPermission.
                val activity = target as MainFragment
                AppPermissionHelper.checkPermission(
                    activity.activity,
                    true,
                    FalseCondition2.instance,
                    OpenAutoFreezeFromMain(activity)
                )
            }
        }
    }

}
