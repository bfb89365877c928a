// Stand-in for com.tencent.open.utils.OpenConfig of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// The SDK's settings for one app id, one object per app id.
package sdkcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class SdkClient {
    private static final Map<String, SdkClient> clients = new HashMap<>();

    public final Context context;
    public final String appId;

    private SdkClient(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static synchronized SdkClient get(Context context, String appId) {
        SdkClient client = clients.get(appId);
        if (client == null) {
            client = new SdkClient(context.getApplicationContext(), appId);
            clients.put(appId, client);
        }
        return client;
    }
}
