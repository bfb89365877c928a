package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.BeforeFragment;

import kotlin.jvm.functions.Function0;
import o4.h_2;
import y4.j_2;

public final class InvokeBeforeCallbackAction extends j_2 implements Function0 {

    public final BeforeFragment fragment;

    public InvokeBeforeCallbackAction(BeforeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The callback is read when invoked, so a later assignment is picked up. If it is unset,
        // nothing runs.
        Function0<h_2> callback = fragment.callback;
        if (callback != null) {
            callback.invoke();
        }
        return h_2.a;
    }
}
