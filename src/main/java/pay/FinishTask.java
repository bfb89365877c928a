/*
 * Wraps Activity.finish in a Runnable so the finish can be queued and run later.
 */
package pay;

import android.app.Activity;

public final class FinishTask implements Runnable {
    public final Activity activity;

    public FinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
