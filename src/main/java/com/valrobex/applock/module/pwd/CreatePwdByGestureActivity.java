/*
 * Records a new unlock gesture and turns the app lock on with it. Touches on the pattern view go
 * through PatternUnlockListener to a PatternCallback bound to this activity, while StagePresenter
 * tracks the recording stage and calls back through the LockView methods below to show tips,
 * errors and correct states. setPattern stores the drawn cells, and savePasswordAndLock saves them
 * with PatternChecker, writes the lock preferences, starts LockService, and opens MainActivity.
 * initView must run before initData, because the listener is attached to the patternView that
 * initView finds.
 */
package com.valrobex.applock.module.pwd;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lockutil.PatternChecker;
import util.StatusBarUtils;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;
import com.valrobex.applock.bean.LockStage;
import com.valrobex.applock.module.main.MainActivity;
import com.valrobex.applock.service.LockService;
import com.valrobex.applock.widget.LockPatternView;
import com.valrobex.applock.widget.PatternUnlockListener;

import presenter.StagePresenter;

import util.PreferenceManager;

import callback.PatternCallback;

import presenter.LockView;

import java.util.ArrayList;
import java.util.List;

public class CreatePwdByGestureActivity extends BaseActivity implements View.OnClickListener, LockView {
    public LockPatternView patternView;
    public TextView tipText;
    public TextView resetView;
    /**
     * The stage starts at Introduction, and only setStage changes it.
     */
    public LockStage stage = LockStage.Introduction;
    /**
     * This stays null until setPattern is called, and savePasswordAndLock saves whatever it holds
     * at that moment.
     */
    public List<LockPatternView.Cell> pattern = null;
    public StagePresenter stageController;
    public PatternChecker pwdSaver;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_create_pwd;
    }

    @Override
    public final void initAction() {
        resetView.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        stageController = new StagePresenter(this,this);
        pwdSaver = new PatternChecker(this);
        // The listener wraps the pattern view and passes its events to the callback, so the view
        // needs to be found already.
        PatternUnlockListener patternUnlockListener = new PatternUnlockListener(patternView);
        patternUnlockListener.callback = new PatternCallback(this);
        patternView.setOnPatternListener(patternUnlockListener);
        patternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public final void initView() {
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        patternView = findViewById(R.id.lock_pattern_view);
        tipText = findViewById(R.id.lock_tip);
        resetView = findViewById(R.id.btn_reset);
        RelativeLayout topLayout = findViewById(R.id.top_layout);
        topLayout.setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.btn_reset) {
            // Reset sends the presenter back to Introduction and restores the intro header text.
            stageController.updateStage(LockStage.Introduction);
            tipText.setText(getString(R.string.lock_recording_intro_header));
        }
    }

    @Override
    public final void onPatternCleared() {
    }

    @Override
    public final void onPatternCancelled() {
    }

    @Override
    public final void restartPattern() {
        clearPattern();
    }

    @Override
    public final void clearPattern() {
        patternView.clearPattern();
    }

    @Override
    public final void showWrongPatternError() {
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // The pending clear is removed before a new one is posted, so errors that repeat within
        // 500 ms leave a single clear, due 500 ms after the latest error.
        patternView.removeCallbacks(clearPatternTask);
        patternView.postDelayed(clearPatternTask, 500);
    }

    @Override
    public final void showWrongPatternAgain() {
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        patternView.removeCallbacks(clearPatternTask);
        patternView.postDelayed(clearPatternTask, 500);
    }

    @Override
    public final void showPatternCorrect(boolean append) {
        LockPatternView.DisplayMode displayMode = LockPatternView.DisplayMode.Correct;
        // The display mode is Correct in both cases, and append only chooses whether the view uses
        // its correct colour.
        if(append) {
            patternView.useCorrectColor = true;
        } else {
            patternView.useCorrectColor = false;
        }
        patternView.setDisplayMode(displayMode);
    }

    @Override
    public final void showTip(String tip) {
        tipText.setText(tip);
    }

    @Override
    public final void showTipRes(int tip) {
        tipText.setText(tip);
    }

    @Override
    public final void setStage(LockStage stage) {
        this.stage = stage;
    }

    @Override
    public final void savePasswordAndLock() {
        pwdSaver.savePattern(pattern);
        clearPattern();
        // This marks the lock as on with the gesture type. The service is then started, and
        // is_lock is set to false before MainActivity opens and this screen finishes.
        PreferenceManager.getInstance().putBoolean("app_lock_state", true);
        PreferenceManager.getInstance().putString("lock_type", "lock_type_gesture");
        startService(new Intent(this, LockService.class));
        PreferenceManager.getInstance().putBoolean("is_lock", false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void setPattern(ArrayList pattern) {
        this.pattern = pattern;
    }

    /**
     * Both error methods post this same Runnable instance, which is what lets removeCallbacks
     * cancel an earlier pending clear.
     */
    public Runnable clearPatternTask = new Runnable() {
        @Override
        public final void run() {
            patternView.clearPattern();
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
