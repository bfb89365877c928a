/*
 * Supplier behind AppGlobals.applicationLazy that returns BaseApplication.instance, which is null
 * until attachBaseContext has stored the application.
 */
package app.clicklistener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplicationGetter extends Lambda implements Function0 {
    public final static ApplicationGetter instance = new ApplicationGetter();

    public ApplicationGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return BaseApplication.instance;
    }
}
