// Stand-in for the closed Alipay SDK's pay-call state (obfuscated v0.f_2, used by pay/*): the calling activity, the
// biz context and the result string delivered to the waiting thread.
package v0;

import android.app.Activity;

public final class f_2 {
    public Activity a;
    public t0.a_2 f;
    public volatile String h;
}
