// Stand-in for the static login flags (com.tencent.connect.common.Constants / QQAuth) of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// The OEM-login switch and the channel ids read from the APK comment, set before a login.
package app.sdk.qq;

public final class SdkConfig {
    public static boolean oemLogin;
    public static String installChannelId;
    public static String channelId;
    public static String registerChannelId;

    private SdkConfig() {
    }
}
