/*
 * Receives device-admin callbacks. Its only override, onProfileProvisioningComplete, passes the
 * call to DeviceAdminReceiver and adds no handling of its own.
 */
package com.valrobex.privacy.receivers;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public class ShelterDeviceAdminReceiver extends DeviceAdminReceiver {
    @Override
    public final void onProfileProvisioningComplete(Context context, Intent intent) {
        super.onProfileProvisioningComplete(context, intent);
    }
}
