/*
 * Wraps the private preference file "settings" behind a lazily created shared instance, keeping
 * the auto-freeze switch in a field read once at construction. putBoolean writes any key and
 * refreshes that field only for auto_freeze_service, while reload builds a fresh instance that
 * reads it again.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.clicklistener.AppGlobals;

/** App settings; the auto-freeze service switch (key auto_freeze_service) is cached and reloaded on demand. */
public final class SettingsHelper {
    public static final String AUTO_FREEZE_SERVICE = "auto_freeze_service";
    public static SettingsHelper instance;
    private final SharedPreferences settings;
    private boolean autoFreezeEnabled;

    public SettingsHelper(Context context) {
        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        autoFreezeEnabled = settings.getBoolean(AUTO_FREEZE_SERVICE, false);
    }

    public static synchronized SettingsHelper getInstance() {
        if (instance == null) {
            instance = new SettingsHelper(AppGlobals.getApplication());
        }
        return instance;
    }

    /** Reads the settings again from their store. */
    public static synchronized void reload() {
        // Objects obtained before this call keep their old cached value.
        instance = new SettingsHelper(AppGlobals.getApplication());
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk later.
        settings.edit().putBoolean(key, value).apply();
        if (AUTO_FREEZE_SERVICE.equals(key)) {
            autoFreezeEnabled = value;
        }
    }

    public boolean isAutoFreezeEnabled() {
        return autoFreezeEnabled;
    }
}
