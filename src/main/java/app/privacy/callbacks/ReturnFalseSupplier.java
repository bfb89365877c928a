/*
 * Singleton that always returns Boolean.FALSE and is used by CheckLockFrequencyAction as the
 * condition argument to checkPermission. It holds no state, so INSTANCE can be shared.
 */
package app.privacy.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnFalseSupplier extends Lambda implements Function0 {

    public static final ReturnFalseSupplier INSTANCE = new ReturnFalseSupplier();

    public ReturnFalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
