/*
 * Hosts the pattern drawing screen and wires it to helpers: a PatternUnlockListener attached to
 * the LockPatternView carries a GestureCreateListener built on this activity as its callback, and
 * a StagePresenter receives this activity as its LockView. The activity keeps the current stage
 * and the drawn pattern and changes the screen through the LockView methods below.
 * savePasswordAndLock saves whatever pattern holds, so setPattern must have been called before it.
 * The reset button asks the presenter for the Introduction stage again.
 */
package com.valrobex.applock.module.lock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.applock.R;
import com.valrobex.applock.bean.LockStage;
import com.valrobex.applock.widget.LockPatternView;
import com.valrobex.applock.widget.PatternUnlockListener;

import java.util.ArrayList;
import java.util.List;

import presenter.StagePresenter;
import app.lock.callback.GestureCreateListener;
import lockutil.PatternChecker;
import util.PreferenceManager;
import presenter.LockView;

/**
 * Records a new gesture password for SelectLockActivity (from the security question): draw, confirm,
 * then the pattern is saved, the gesture lock is turned on and 101 is returned.
 */
public class GestureCreateActivity extends BaseActivity implements View.OnClickListener, LockView {
    public LockPatternView patternView;
    public TextView tipText;
    public TextView resetView;
    public LockStage stage = LockStage.Introduction;
    /**
     * Null until setPattern stores the drawn cells; savePasswordAndLock passes it on without a
     * check.
     */
    public List<LockPatternView.Cell> pattern = null;
    public StagePresenter stageController;
    public PatternChecker pwdSaver;

    /**
     * Kept in one field so showWrongPatternError can cancel a pending clear by identity before
     * posting a new one.
     */
    public Runnable clearPatternTask = new Runnable() {
        @Override
        public final void run() {
            patternView.clearPattern();
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_create_pwd;
    }

    @Override
    public final void initView() {
        // Color and dark icons are set first because init is what applies them.
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        patternView = findViewById(R.id.lock_pattern_view);
        tipText = findViewById(R.id.lock_tip);
        resetView = findViewById(R.id.btn_reset);
        RelativeLayout topLayout = findViewById(R.id.top_layout);
        // Top padding of the measured status bar height puts the top bar below the status bar
        // rather than under it.
        topLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public final void initData() {
        stageController = new StagePresenter(this, this);
        pwdSaver = new PatternChecker(this);
        PatternUnlockListener patternUnlockListener = new PatternUnlockListener(patternView);
        patternUnlockListener.callback = new GestureCreateListener(this);
        // From here every drawing event on patternView goes to patternUnlockListener, whose
        // callback is the GestureCreateListener set just above.
        patternView.setOnPatternListener(patternUnlockListener);
        patternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public final void initAction() {
        resetView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_reset) {
            // Back to the first stage, so a new pattern can be drawn and confirmed from the start.
            stageController.updateStage(LockStage.Introduction);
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
        // Removing first means repeated wrong attempts restart the 500 ms wait instead of stacking
        // clears; a second error 300 ms after the first clears the view at 800 ms, not at 500.
        patternView.removeCallbacks(clearPatternTask);
        patternView.postDelayed(clearPatternTask, 500);
    }

    @Override
    public final void showWrongPatternAgain() {
        showWrongPatternError();
    }

    @Override
    public final void showPatternCorrect(boolean append) {
        patternView.useCorrectColor = append;
        patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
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
        // Preferences are written only after savePattern returns, so if saving throws, the lock
        // state and lock type stay as they were and no result is set.
        pwdSaver.savePattern(pattern);
        clearPattern();
        PreferenceManager.getInstance().putBoolean("app_lock_state", true);
        PreferenceManager.getInstance().putString("lock_type", "lock_type_gesture");
        setResult(101);
        finish();
    }

    @Override
    public final void setPattern(ArrayList pattern) {
        this.pattern = pattern;
    }
}
