/*
 * Shows a pattern unlock screen for the package and source named in the launching intent's
 * lock_package_name and lock_from extras. The LockPatternView reports to a PatternUnlockListener,
 * whose callback is a GestureUnlockListener holding this activity. The screen also registers
 * launchers for a camera page and a security-question page. initView must run before initData,
 * because initData dereferences the found views with !!. A receiver closes the screen on the
 * finish_unlock_this_app broadcast and is unregistered in onDestroy.
 */
package com.valrobex.applock.module.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.elmemex.base.baseclass.BaseActivity
import com.valrobex.applock.R
import com.valrobex.applock.module.camera.CameraActivity
import com.valrobex.applock.module.main.MainActivity
import com.valrobex.applock.widget.LockPatternView
import com.valrobex.applock.widget.PatternUnlockListener
import app.lock.callback.GestureUnlockListener
import app.lock.callback.ResultCallbackDispatcher
import app.lock.callback.UnlockResultHandler
import app.permission.DialogClickListener
import lockutil.PatternChecker
import lock.AppLockManager

/**
 * 手势解锁
 *
 */
class GestureUnlockActivity : BaseActivity(), View.OnClickListener {

    private val mIdViewMap: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Reads patternLockView when it runs, not when it is created, so it clears whatever view is
     * set at that moment and does nothing while the view is null.
     */
    @JvmField val clearPatternRunnable = Runnable { patternLockView?.clearPattern() }
    @JvmField var patternLockView: LockPatternView? = null
    private var unlockText: TextView? = null
    private var unlockFailTip: TextView? = null
    private var forgetView: TextView? = null
    @JvmField var lockPackageName: String? = null
    @JvmField var lockFrom: String? = null
    lateinit var patternChecker: PatternChecker
    @JvmField var failCount = 0

    lateinit var appLockManager: AppLockManager
    private var patternListener: PatternUnlockListener? = null
    private var finishReceiver: UnlockFinishReceiver? = null
    lateinit var cameraLauncher: ActivityResultLauncher<Void?>
    lateinit var securityQuestionLauncher: ActivityResultLauncher<Void?>


    override fun getLayoutId(): Int {
        return R.layout.activity_gesture_unlock
    }


    override fun initAction() {
        // Uses a safe call, so no listener is attached if forgetView has not been found yet.
        forgetView?.setOnClickListener(DialogClickListener(this, 2))
    }

    override fun initData() {
        lockPackageName = intent.getStringExtra("lock_package_name")
        lockFrom = intent.getStringExtra("lock_from")
        appLockManager = AppLockManager(this)
        // Clears the status line and shows the default gesture hint before any attempt is drawn.
        unlockText!!.text = null
        unlockFailTip!!.text = getString(R.string.password_gestrue_tips)
        patternChecker = PatternChecker(this)
        patternListener = PatternUnlockListener(patternLockView)
            .apply {
                callback = GestureUnlockListener(this@GestureUnlockActivity)
            }
        patternLockView!!.setOnPatternListener(patternListener)
        patternLockView!!.isTactileFeedbackEnabled = true
        finishReceiver = UnlockFinishReceiver()
        val filter = IntentFilter().apply {
            addAction("finish_unlock_this_app")
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action, so only broadcasts
        // from this app can close the screen.
        registerReceiver(
            finishReceiver, filter, RECEIVER_NOT_EXPORTED
        )
    }

    override fun initView() {
        mImmersionBar.apply {
            statusBarColor("#D8E0FF")
            statusBarDarkFont(true)
            init()
        }
        patternLockView = findViewById<View>(R.id.unlock_lock_view) as LockPatternView
        unlockText = findViewById<View>(R.id.unlock_text) as TextView
        unlockFailTip = findViewById<View>(R.id.unlock_fail_tip) as TextView
        forgetView = findViewById<View>(R.id.forget) as TextView


        // The Activity Result API requires launchers to be registered before the activity is
        // started, so this happens during setup. Each callback is cast to a Boolean callback to
        // match its contract's output.
        cameraLauncher = registerForActivityResult(
            ToCameraPage(),
            UnlockResultHandler(this, 1) as ActivityResultCallback<Boolean>
        )
        securityQuestionLauncher = registerForActivityResult(
            ToSecurityQuestion(),
            ResultCallbackDispatcher(0, this) as ActivityResultCallback<Boolean>
        )
    }

    override fun onBackPressed() {
        // For lock_from_finish, back does nothing. For lock_from_lock_main_activity, it closes
        // this screen. Any other value, including a missing extra, opens MainActivity without
        // finishing this screen or calling super.
        when (lockFrom) {
            "lock_from_finish" -> {

            }

            "lock_from_lock_main_activity" -> {
                finish()
            }

            else -> {
                val intent = Intent(this@GestureUnlockActivity, MainActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(finishReceiver)
    }

    override fun onClick(view: View) {

    }

    inner class UnlockFinishReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "finish_unlock_this_app") {
                finish()
            }
        }
    }


    /**
     * Opens CameraActivity and yields true only when it finishes with CameraActivity.resultCode.
     */
    class ToCameraPage : ActivityResultContract<Void?, Boolean>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            return Intent(context, CameraActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == CameraActivity.resultCode
        }
    }

    /**
     * Opens SecurityQuestionActivity in unlock mode. Only result code 1002 yields true; any other
     * code, including a cancel, yields false.
     */
    class ToSecurityQuestion : ActivityResultContract<Void?, Boolean>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            return Intent(context, SecurityQuestionActivity::class.java).apply {
                putExtra("work_type", "work_type_unlock")
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == 1002
        }
    }
}
