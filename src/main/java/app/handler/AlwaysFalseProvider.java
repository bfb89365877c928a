/*
 * Zero-argument function that always returns Boolean.FALSE; the shared static instance avoids
 * allocating one per use.
 */
package app.handler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseProvider extends Lambda implements Function0 {
    public static final AlwaysFalseProvider instance = new AlwaysFalseProvider();

    public AlwaysFalseProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
