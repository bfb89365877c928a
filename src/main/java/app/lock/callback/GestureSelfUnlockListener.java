/*
 * Checks a completed gesture on the self-unlock screen and acts on where the lock request came
 * from. A match shows the pattern as correct, then handles three known lockFrom values before
 * finishing: it closes at once, clears the lock for the package in storage and broadcasts, or
 * opens the app-lock main screen. A miss shows the pattern as wrong, counts the failure, may
 * launch the camera, and clears the view after 500 ms.
 */
package app.lock.callback;

import android.content.Intent;

import lockutil.PatternChecker;

import com.valrobex.applock.bean.CommLockInfo;
import com.valrobex.applock.bean.gen.CommLockInfoDao;
import com.valrobex.applock.module.lock.GestureSelfUnlockActivity;
import com.valrobex.applock.module.main.MainActivity;
import com.valrobex.applock.widget.LockPatternView;
import com.valrobex.applock.widget.PatternUnlockListener;

import util.PreferenceManager;

import lock.AppLockManager;
import lock.LockInfoRepository;

import java.util.ArrayList;

public final class GestureSelfUnlockListener implements PatternUnlockListener.PatternCompleteCallback {
    public final GestureSelfUnlockActivity activity;

    public GestureSelfUnlockListener(GestureSelfUnlockActivity gestureSelfUnlockActivity) {
        this.activity = gestureSelfUnlockActivity;
    }

    @Override
    public final void onPatternComplete(ArrayList list) {
        GestureSelfUnlockActivity gestureSelfUnlockActivity = this.activity;
        gestureSelfUnlockActivity.patternChecker.getClass();
        // check is static; the getClass call before it only throws if patternChecker is null.
        if (PatternChecker.check(list)) {
            gestureSelfUnlockActivity.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            String lockFrom = gestureSelfUnlockActivity.lockFrom;
            // lockFrom must not be null, since switching on a null String throws.
            lockFrom.getClass();
            switch (lockFrom) {
                case "lock_from_finish":
                    break;
                case "lock_from_unlock":
                    AppLockManager appLockManager = gestureSelfUnlockActivity.appLockManager;
                    String packageName = gestureSelfUnlockActivity.lockPackageName;
                    appLockManager.getClass();
                    // Sets the unlock flag on every stored lock row for this package and writes
                    // each row back one by one; with no matching rows nothing changes.
                    for (CommLockInfo commLockInfo : LockInfoRepository.sInstance.commLockDao.query(CommLockInfoDao.Properties.PackageName.eq(packageName))) {
                        commLockInfo.setIsSetUnLock(true);
                        LockInfoRepository.sInstance.commLockDao.update(commLockInfo);
                    }
                    AppLockManager lockManager = gestureSelfUnlockActivity.appLockManager;
                    String lockPackageName = gestureSelfUnlockActivity.lockPackageName;
                    lockManager.getClass();
                    AppLockManager.setLocked(lockPackageName, false);
                    gestureSelfUnlockActivity.sendBroadcast(new Intent("finish_unlock_this_app"));
                    break;
                case "lock_from_lock_main_activity":
                    Intent intent = new Intent(gestureSelfUnlockActivity, MainActivity.class);
                    gestureSelfUnlockActivity.startActivity(intent);
                    gestureSelfUnlockActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                // Any other lockFrom returns without finishing, so the screen stays open even
                // though the pattern matched.
                default:
                    return;
            }
            gestureSelfUnlockActivity.finish();
            return;
        }
        gestureSelfUnlockActivity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        gestureSelfUnlockActivity.attemptCount++;
        // Capture starts once failures reach the stored threshold (default 3) and either photo
        // setting is on. With the default, the third miss and each one after it launch the camera,
        // because attemptCount is never reset here.
        if (gestureSelfUnlockActivity.attemptCount >= PreferenceManager.getInstance().getInt("lock_auto_record_pic_failed_count", 3) && (PreferenceManager.getInstance().getBoolean("AutoRecordPic", false) || PreferenceManager.getInstance().getBoolean("lock_crashes_mode", false))) {
            gestureSelfUnlockActivity.cameraLauncher.launch(null);
        }
        // The wrong pattern stays on screen for 500 ms before resetTask runs.
        gestureSelfUnlockActivity.patternView.postDelayed(gestureSelfUnlockActivity.resetTask, 500L);
    }
}
