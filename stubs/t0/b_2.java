// Stand-in for the closed Alipay SDK's global context (obfuscated t0.b_2, used by pay/PayRecordFactory): field a the
// application context, b() the device's stable id (here ANDROID_ID; empty before a context is set).
package t0;

import android.content.Context;
import android.provider.Settings;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public volatile Context a;

    public static b_2 a() {
        return INSTANCE;
    }

    public String b() {
        Context context = a;
        if (context == null)
            return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
