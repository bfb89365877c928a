/*
 * Stateless function whose invoke always returns Boolean.FALSE; the auto-freeze action reuses its
 * single static instance.
 */
package app.privacy.callbacks;

import kotlin.jvm.functions.Function0;

public final class FalseCondition1 extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final FalseCondition1 instance = new FalseCondition1();

    public FalseCondition1() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
