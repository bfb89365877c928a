/*
 * Stateless zero-argument function whose invoke always returns Boolean.FALSE; callers share its
 * single static instance.
 */
package app.privacy.callbacks;

import kotlin.jvm.functions.Function0;

public final class FalseCondition2 extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final FalseCondition2 instance = new FalseCondition2();

    public FalseCondition2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
