// Stand-in for the thread manager of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
package sdkcore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SdkExecutor {
    /** Runs the SDK's network requests off the main thread, one at a time. */
    public static final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "openSDK-request");
        thread.setDaemon(true);
        return thread;
    });

    private SdkExecutor() {
    }
}
