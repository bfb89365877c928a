/*
 * Starts MainActivity's intents after replacing their component with whatever
 * Utility.resolveComponent sets on a fresh intent that carries only the same action.
 */
package app.handler;

import android.content.Intent;

import com.valrobex.privacy.services.IActivityLauncher;
import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.util.Utility;

public final class ScopedActivityLauncher extends IActivityLauncher.ActivityLauncherBase {
    public final MainActivity activity;

    public ScopedActivityLauncher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void startActivity(Intent intent) {
        Intent actionIntent = new Intent(intent.getAction());
        Utility.resolveComponent(this.activity, actionIntent);
        // If no component was set, this passes null and clears any explicit component, so the
        // original intent, with its extras, resolves implicitly.
        intent.setComponent(actionIntent.getComponent());
        this.activity.startActivity(intent);
    }
}
