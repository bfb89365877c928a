package app.lock.callback;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the usage-access settings screen registered by MainFragment (code 2). MainFragment
 * keeps no launcher for that contract, so the screen is never opened from there and no result
 * arrives; the grant itself is what LockService reads (UsageStatsManager), so nothing is stored.
 */
public final class UsageAccessResultCallback implements ActivityResultCallback<Object> {
    public final int code;
    public final Object target;

    public UsageAccessResultCallback(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object granted) {
    }
}
