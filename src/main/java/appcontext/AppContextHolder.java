package appcontext;

import android.content.Context;

/** Holds the application context, set once by the Application at start. */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();
    public Context context;

    private AppContextHolder() {
    }
}
