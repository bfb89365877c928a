/*
 * Stores the delivered string in state.h, then wakes one thread waiting on the shared lock.
 */
package pay;

import com.alipay.sdk.app.APayEntranceActivity;

import v0.f_2;

public final class ResultCallback implements APayEntranceActivity.a_2 {
    public final f_2 state;
    public final Object lock;

    public ResultCallback(f_2 state, Object lock) {
        this.state = state;
        this.lock = lock;
    }

    @Override
    public final void a(String data) {
        this.state.h = data;
        synchronized (this.lock) {
            try {
                // notify needs the lock's monitor, hence the synchronized block; a throwable here
                // goes to e0.a_2.d instead of the caller.
                lock.notify();
            } catch (Throwable e) {
                e0.a_2.d(state.f, "biz", "BSAResultEx", e);
            }
        }
    }
}
