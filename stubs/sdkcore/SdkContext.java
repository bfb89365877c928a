// Stand-in for com.tencent.open.utils.Global of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
package sdkcore;

import android.content.Context;

public final class SdkContext {
    /** The application context the SDK works with. */
    public static Context context;

    private SdkContext() {
    }
}
