// Stand-in for the closed Alipay SDK's APayEntranceActivity; only its result callback type (obfuscated a_2,
// used by pay/ResultCallback and pay/ErrorCheckTask) is needed here, nothing starts the activity.
package com.alipay.sdk.app;

public final class APayEntranceActivity {
    private APayEntranceActivity() {
    }

    public interface a_2 {
        void a(String result);
    }
}
