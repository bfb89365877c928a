package app.sequences;

import android.view.View;

import app.continuations.Continuation;
import app.lang.KotlinUnit;

import java.util.Iterator;

/**
 * Receiver for sequence builder blocks. Implementations decide how yielded iterators and views
 * reach the consumer.
 */
public abstract class SequenceScope<T> {
    public abstract Object yieldAll(
            Iterator<? extends T> iter
            , Continuation<? super KotlinUnit> continuation
    );

    public abstract void yieldView(View view, Continuation continuation);
}
