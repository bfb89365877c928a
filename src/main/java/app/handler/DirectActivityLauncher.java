/*
 * Implements the activity-launcher callback by handing each intent, unchanged, to the MainActivity
 * it was built with. ScopedActivityLauncher differs by first rewriting the intent's component.
 */
package app.handler;

import android.content.Intent;

import com.valrobex.privacy.services.IActivityLauncher;
import com.valrobex.privacy.ui.MainActivity;

public final class DirectActivityLauncher extends IActivityLauncher.ActivityLauncherBase {
    public final MainActivity activity;

    public DirectActivityLauncher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void startActivity(Intent intent) {
        this.activity.startActivity(intent);
    }
}
