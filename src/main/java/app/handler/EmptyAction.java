package app.handler;

import kotlin.jvm.functions.Function0;

import core.KotlinUnit;
import internal.ArityLambda;

public final class EmptyAction extends ArityLambda implements Function0 {
    /**
     * Shared no-op for callers that need a Function0; invoke only returns Unit.
     */
    public static final EmptyAction instance = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return KotlinUnit.INSTANCE;
    }
}
