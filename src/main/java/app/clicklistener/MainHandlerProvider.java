/*
 * Supplier behind AppGlobals.mainHandlerLazy that builds a Handler bound to the main looper, so
 * anything posted through it runs on the UI thread.
 */
package app.clicklistener;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public final static MainHandlerProvider instance = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
