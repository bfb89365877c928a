/*
 * Privacy controls handed to the SDK at init. Each answer is false, denying it location, phone
 * state, Wi-Fi state and external-storage writes.
 */
package ad;

import com.bytedance.sdk.openadsdk.TTCustomController;

public final class CustomController extends TTCustomController {

    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return false;
    }
}
