/*
 * Starts the intent from the activity in state.a, or, when that is null, passes "ErrActNull2" to
 * e0.a_2.h and starts it from the context in state.f.c. Any throwable is passed to e0.a_2.d and
 * k_2.j, then state.h is set to "scheme_failed" and one thread waiting on lock is woken, the same
 * handshake ResultCallback uses for a normal result.
 */
package pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import v0.f_2;
import v0.k_2;

public final class StartActivityTask implements Runnable {
    public final f_2 state;
    public final Intent intent;
    public final Object lock;

    public StartActivityTask(f_2 state, Intent intent, Object lock) {
        this.state = state;
        this.intent = intent;
        this.lock = lock;
    }

    @Override
    public final void run() {
        Context context;
        try {
            Activity activity = this.state.a;
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                e0.a_2.h(this.state.f, "biz", "ErrActNull2", "");
                context = this.state.f.c;
                // If both the activity and this context are null, nothing starts and no waiter is
                // woken here.
                if (context != null) {
                    context.startActivity(this.intent);
                }
            }
        } catch (Throwable e) {
            e0.a_2.d(this.state.f, "biz", "ErrActEx2", e);
            k_2.j(this.state.a, this.state.f, "startActivityEx");
            synchronized (this.lock) {
                try {
                    this.state.h = "scheme_failed";
                    this.lock.notify();
                } catch (Throwable e1) {
                    e0.a_2.d(this.state.f, "biz", "BSAResultEx", e1);
                }
            }
        }
    }
}
