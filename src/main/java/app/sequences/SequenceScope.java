/*
 * Receiver for sequence-building blocks. It takes either every item of an iterator or a single
 * view, each as a suspending step with a continuation.
 */
package app.sequences;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.Iterator;

public abstract class SequenceScope<T> {
    public abstract Object yieldAll(
            Iterator<? extends T> iter
            , Continuation<? super Unit> continuation
    );

    public abstract void yieldView(View view, Continuation continuation);
}
