// Stand-in for the report manager of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// Nothing is uploaded: once started, the SDK's usage reports (qqapi.Tencent.reportAction) go to the log.
package sdkreport;

import sdkcore.SdkClient;
import sdklog.SdkLog;

public final class SdkReporter {
    private static final SdkReporter INSTANCE = new SdkReporter();

    /** The settings of the app id reports are made for. */
    public SdkClient config;

    public static SdkReporter getInstance() {
        return INSTANCE;
    }

    public void start() {
        SdkLog.info("openSDK_LOG.report", "reporting to the log for appid " + (config == null ? null : config.appId));
    }
}
