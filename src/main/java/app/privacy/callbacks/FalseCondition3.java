/*
 * Stateless function whose invoke always returns Boolean.FALSE; the auto-record action reuses its
 * single static instance.
 */
package app.privacy.callbacks;

import kotlin.jvm.functions.Function0;

public final class FalseCondition3 extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final FalseCondition3 instance = new FalseCondition3();

    public FalseCondition3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
