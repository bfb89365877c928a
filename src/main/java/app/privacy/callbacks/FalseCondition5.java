/*
 * Stateless zero-argument function whose invoke always returns Boolean.FALSE; callers share its
 * single static instance.
 */
package app.privacy.callbacks;

import kotlin.jvm.functions.Function0;

public final class FalseCondition5 extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final FalseCondition5 instance = new FalseCondition5();

    public FalseCondition5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
