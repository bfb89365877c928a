/*
 * Singleton no-argument function that always yields Boolean.FALSE; CheckUsageStatsPermissionAction
 * passes it as the condition argument to checkPermission.
 */
package app.privacy.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnFalseAction extends Lambda implements Function0 {

    public static final ReturnFalseAction INSTANCE = new ReturnFalseAction();

    public ReturnFalseAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
