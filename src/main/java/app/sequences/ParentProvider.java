/*
 * Zero-argument function that returns the view parent given at construction, unchanged; super(0)
 * declares the arity.
 */
package app.sequences;

import android.view.ViewParent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ParentProvider extends Lambda<Object> implements Function0<Object> {
    public final Object parent;

    public ParentProvider(ViewParent parent) {
        super(0);
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        return this.parent;
    }
}
