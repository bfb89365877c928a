package app.privacy.callbacks;

import kotlin.jvm.functions.Function0;
import o4.h_2;
import y4.j_2;

/**
 * Does nothing. Its single INSTANCE fills any slot that requires an action.
 */
public final class NoOpAction extends j_2 implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return h_2.a;
    }
}
