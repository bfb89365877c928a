package ad;

import app.clicklistener.BaseApplication;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elmemex.ad.R;
import com.elmemex.base.bean.ad.ADConstants;

/**
 * 广告SDK初始化
 */
public final class AdSdkInitializer {
    /**
     * Set once start() has succeeded. Until then every call initializes and starts again, so a
     * failed start is retried and each caller's callback is answered.
     */
    public static boolean valid = false;

    public static void init(final BaseApplication application, final TTAdSdk.Callback callback) {
        // Later calls only report the earlier success.
        if (valid) {
            callback.success();
            return;
        }
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(ADConstants.INSTANCE.getKGroMoreAppKey())
                .appName(application.getResources().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(//允许直接下载的网络状态
                        4
                        , 3)
                //是否支持多进程
                .supportMultiProcess(false)
                //是否支持穿山甲聚合
                .useMediation(true)
                //定制化隐私
                .customController(new CustomController())
                .build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                valid = true;
                callback.success();
            }

            @Override
            public void fail(int code, String msg) {
                callback.fail(code, msg);
            }
        });
    }
}
