// Stand-in for the closed Alipay SDK's event reporter (obfuscated v0.k_2, used by pay/StartActivityTask). Nothing
// is sent anywhere; the event goes to the log.
package v0;

import android.app.Activity;
import android.util.Log;

public final class k_2 {
    private k_2() {
    }

    public static void j(Activity activity, t0.a_2 bizContext, String event) {
        Log.w("alipay", "event " + event + " activity=" + activity);
    }
}
