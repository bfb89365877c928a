/*
 * Forwards to the optional callback held by a BeforeFragment and returns Unit either way.
 */
package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.BeforeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class InvokeBeforeCallbackAction extends Lambda implements Function0 {

    public final BeforeFragment fragment;

    public InvokeBeforeCallbackAction(BeforeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The callback is read once into a local, so the null check and the call see the same
        // reference; a null callback makes this a no-op.
        Function0<Unit> callback = fragment.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
