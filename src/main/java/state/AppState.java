package state;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.clicklistener.BaseApplication;
import app.clicklistener.ScreenTarget;

/**
 * Process-wide flags that screens set before they leave the app on purpose (a picker, a permission
 * screen, a sign-in or pay app, an install or provisioning), and the lifecycle callbacks that read
 * them when the app comes back to the foreground.
 */
public final class AppState {
    // Set to true before leaving the app on purpose: the next return shows no ad and no lock.
    public static boolean launchedExternalActivity = false;
    public static boolean isRequesting = false;
    public static boolean loginStarted = false;
    public static boolean isPaying = false;
    // Cleared before leaving the app on purpose: the next return shows no ad and no lock.
    public static boolean resumeEnabled = true;
    public static boolean isResumeLock = true;
    public static boolean installing = true;
    public static boolean pendingInstall = true;
    public static boolean provisioning = true;
    public static boolean active = true;

    /**
     * Counts started activities. When the count goes from zero to one the app has come back from
     * the background: unless a flag above says the user left on purpose, or a splash is running,
     * the unlock screen opens with the hot-start splash ad over it. Each flag counts for one return.
     * A splash, the calculator or an unlock screen coming to the front is left alone.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public static final LifecycleCallbacks instance = new LifecycleCallbacks();
        private int started = 0;
        private boolean wasInBackground = false;

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            if (started == 1 && wasInBackground) {
                wasInBackground = false;
                boolean leftOnPurpose = launchedExternalActivity || isRequesting || loginStarted || isPaying
                        || !resumeEnabled || !isResumeLock || !installing || !pendingInstall || !provisioning || !active;
                launchedExternalActivity = isRequesting = loginStarted = isPaying = false;
                resumeEnabled = isResumeLock = installing = pendingInstall = provisioning = active = true;
                if (!leftOnPurpose && !BaseApplication.splashShowing && ScreenTarget.SplashActivityAD.targetClass != null
                        && !isSplashOrLock(activity)) {
                    activity.startActivity(new Intent(activity, ScreenTarget.SelectUnlockActivity.targetClass));
                    activity.startActivity(new Intent(activity, ScreenTarget.SplashActivityAD.targetClass));
                }
            }
        }

        /** The splashes, the calculator and the unlock screens (also those LockService shows over other apps) lock or advertise themselves. */
        private static boolean isSplashOrLock(Activity activity) {
            for (ScreenTarget target : ScreenTarget.values()) {
                if (target != ScreenTarget.HomeActivity && activity.getClass() == target.targetClass) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
            if (started == 0 && !activity.isChangingConfigurations()) {
                wasInBackground = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Back from a runtime permission's dialog, which only paused the app: its flags are used up too.
            isRequesting = false;
            isResumeLock = true;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
