/*
 * Supplier behind AppGlobals.versionNameLazy that reads versionName from this package's
 * PackageInfo. Any failure, including the checked NameNotFoundException, is rethrown unchanged,
 * and the lazy value stays unset until a later access.
 */
package app.clicklistener;

import android.app.Application;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VersionNameGetter extends Lambda implements Function0 {
    public final static VersionNameGetter instance = new VersionNameGetter();

    public VersionNameGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            Application application = AppGlobals.getApplication();
            return application.getPackageManager().getPackageInfo(AppGlobals.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown as is;
        // the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
