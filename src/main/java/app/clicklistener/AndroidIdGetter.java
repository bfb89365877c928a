/*
 * Supplier behind AppGlobals.androidIdLazy that reads the android_id entry from system settings
 * through the application's content resolver, so the lookup runs once per process.
 */
package app.clicklistener;

import android.provider.Settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AndroidIdGetter extends Lambda implements Function0 {
    public final static AndroidIdGetter instance = new AndroidIdGetter();

    public AndroidIdGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Settings.System.getString(AppGlobals.getApplication().getContentResolver(), "android_id");
    }
}
