package pay;

import com.alipay.sdk.app.APayEntranceActivity;

import v0.f_2;

/**
 * When state.f exists and its h flag is still false, passes an "ErrActNotCreated" entry to
 * e0.a_2.h; if i0.a_2.g().r is also set, it sets f.g and hands the string from s.b_2.b() to the
 * callback.
 */
public final class ErrorCheckTask implements Runnable {
    public final f_2 state;
    public final APayEntranceActivity.a_2 callback;

    public ErrorCheckTask(f_2 state, ResultCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void run() {
        t0.a_2 bizContext = state.f;
        if (bizContext != null && !bizContext.h) {
            e0.a_2.h(bizContext, "biz", "ErrActNotCreated", "");
            if (i0.a_2.g().r) {
                this.state.f.g = true;
                String result = s.b_2.b();
                this.callback.a(result);
            }
        }
    }
}
