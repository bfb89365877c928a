/*
 * Serves two screens through one listener: pattern completion on the gesture unlock screen, and
 * letter-bar touches on the app selection screen. The activity is stored as BaseActivity and cast
 * in each callback, so an instance must only be registered for the callback that fits its
 * activity. A correct pattern either opens the app-lock main screen or records and broadcasts the
 * unlock, then finishes. A wrong one counts a failure, may start the camera, and clears the
 * pattern after 500 ms.
 */
package app.lock.callback;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import lockutil.PatternChecker;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.module.lock.GestureUnlockActivity;
import com.valrobex.applock.module.main.MainActivity;
import com.valrobex.applock.widget.LockPatternView;
import com.valrobex.applock.widget.PatternUnlockListener;

import com.valrobex.privacy.widget.SideBar;
import com.valrobex.privacy.ui.SelectAppActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.PreferenceManager;

import lock.AppLockManager;

import java.util.ArrayList;

public final class GestureUnlockListener implements PatternUnlockListener.PatternCompleteCallback, SideBar.SideBarListener {
    public final BaseActivity activity;

    public GestureUnlockListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onPatternComplete(ArrayList list) {
        GestureUnlockActivity gestureUnlockActivity = (GestureUnlockActivity) this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gestureUnlockActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNull(gestureUnlockActivity.patternChecker);
        // The Kotlin checks throw if patternChecker or the pattern view is null, even though check
        // itself is static.
        if (PatternChecker.check(list)) {
            LockPatternView lockPatternView = gestureUnlockActivity.patternLockView;
            kotlin.jvm.internal.Intrinsics.checkNotNull(lockPatternView);
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            // Only lock_from_lock_main_activity goes to the main screen; every other value, null
            // included, takes the unlock path.
            if (kotlin.jvm.internal.Intrinsics.areEqual(gestureUnlockActivity.lockFrom, "lock_from_lock_main_activity")) {
                gestureUnlockActivity.startActivity(new Intent(gestureUnlockActivity, MainActivity.class));
            } else {
                // Stores the time and package first, then broadcasts the same pair and marks the
                // package unlocked before the screen finishes.
                PreferenceManager.getInstance().putLong(System.currentTimeMillis(), "lock_curr_milliseconds");
                PreferenceManager.getInstance().putString("last_load_package_name", gestureUnlockActivity.lockPackageName);
                Intent intent = new Intent("UNLOCK_ACTION");
                intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
                intent.putExtra("LOCK_SERVICE_LASTAPP", gestureUnlockActivity.lockPackageName);
                gestureUnlockActivity.sendBroadcast(intent);
                kotlin.jvm.internal.Intrinsics.checkNotNull(gestureUnlockActivity.appLockManager);
                AppLockManager.markUnlocked(gestureUnlockActivity.lockPackageName);
            }
            gestureUnlockActivity.finish();
            return;
        }
        LockPatternView wrongPatternView = gestureUnlockActivity.patternLockView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(wrongPatternView);
        wrongPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        gestureUnlockActivity.failCount++;
        // The threshold defaults to 3 and failCount only grows, so when photo capture is enabled
        // every miss from the threshold on launches the camera.
        if (gestureUnlockActivity.failCount >= PreferenceManager.getInstance().getInt("lock_auto_record_pic_failed_count", 3) && (PreferenceManager.getInstance().getBoolean("AutoRecordPic", false) || PreferenceManager.getInstance().getBoolean("lock_crashes_mode", false))) {
            ActivityResultLauncher<Void> activityResultLauncher = gestureUnlockActivity.cameraLauncher;
            // The launcher may not be registered; a null one skips capture without error.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(null);
            }
        }
        LockPatternView resetPatternView = gestureUnlockActivity.patternLockView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(resetPatternView);
        // Shows the wrong pattern for 500 ms before clearPatternRunnable clears it.
        resetPatternView.postDelayed(gestureUnlockActivity.clearPatternRunnable, 500L);
    }

    // SelectAppActivity's letter bar: scrolls the app list to the first app of the touched letter.
    @Override
    public final void onTouchingLetterChanged(String letter) {
        SelectAppActivity selectAppActivity = (SelectAppActivity) this.activity;
        // A null adapter yields -1, the same value that stops the scroll below.
        int position = selectAppActivity.adapter == null ? -1 : selectAppActivity.adapter.indexOfSection(letter);
        RecyclerView recycler = (RecyclerView) selectAppActivity._$_findCachedViewById(com.valrobex.privacy.R.id.recycler);
        // Offset 0 puts the matched item at the top of the list; the cast assumes the recycler
        // uses a LinearLayoutManager.
        if (position != -1 && recycler != null) {
            ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
