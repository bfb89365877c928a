/*
 * Supplier behind AppGlobals.packageNameLazy that asks the application for its package name, so
 * the application must already be set when it first runs.
 */
package app.clicklistener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PackageNameGetter extends Lambda implements Function0 {
    public final static PackageNameGetter instance = new PackageNameGetter();

    public PackageNameGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppGlobals.getApplication().getPackageName();
    }
}
