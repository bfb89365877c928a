// Stand-in for the device-info holder of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// The device model the SDK may report, kept in the preferences file device_info_file under build_model.
package sdkcore;

import android.content.Context;

public final class DeviceModelStore {
    public String buildModel;

    private DeviceModelStore() {
    }

    public static final class Holder {
        public static final DeviceModelStore INSTANCE = new DeviceModelStore();

        private Holder() {
        }
    }

    public void load(Context context) {
        if (context != null)
            buildModel = context.getSharedPreferences("device_info_file", Context.MODE_PRIVATE).getString("build_model", null);
    }
}
