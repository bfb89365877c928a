package util;

import android.content.SharedPreferences;

/**
 * The app's one preference store, created by BaseApplication.onCreate over the package-named
 * SharedPreferences. Writes are applied at once.
 */
public final class PreferenceManager {
    public static PreferenceManager instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static PreferenceManager getInstance() {
        return instance;
    }

    // Never null: callers compare the result with equals or hand it to Gson.
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    // Every caller passes the value first.
    public void putLong(long value, String key) {
        editor.putLong(key, value).apply();
    }
}
