/*
 * Stateless function whose invoke always returns Boolean.FALSE; the crash-mode action reuses its
 * single static instance.
 */
package app.privacy.callbacks;

import kotlin.jvm.functions.Function0;

public final class FalseCondition4 extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final FalseCondition4 instance = new FalseCondition4();

    public FalseCondition4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
