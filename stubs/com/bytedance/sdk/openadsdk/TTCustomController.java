// Stand-in for the closed CSJ SDK's TTCustomController: the privacy switches an app overrides. Like the SDK,
// everything is allowed unless the app's subclass says otherwise.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
