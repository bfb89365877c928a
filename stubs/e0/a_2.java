// Stand-in for the closed Alipay SDK's statistics log (obfuscated e0.a_2, used by pay/*): events go to the log,
// nothing is uploaded. Nested d_2 keeps the SDK's per-key sequence counters in SharedPreferences; c_2 is the class
// callers lock on around it.
package e0;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void h(t0.a_2 bizContext, String type, String event, String value) {
        Log.i("alipay", type + " " + event + " " + value);
    }

    public static void d(t0.a_2 bizContext, String type, String event, Throwable error) {
        Log.w("alipay", type + " " + event, error);
    }

    public static final class c_2 {
        private c_2() {
        }
    }

    public static final class d_2 {
        private d_2() {
        }

        /** Returns the next value of the counter named key (1 on first use). */
        public static long a(Context context, String key) {
            SharedPreferences prefs = context.getSharedPreferences("alipay_seq", Context.MODE_PRIVATE);
            long next = prefs.getLong(key, 0L) + 1;
            prefs.edit().putLong(key, next).apply();
            return next;
        }
    }
}
