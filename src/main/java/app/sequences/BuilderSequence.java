/*
 * Sequence whose items are produced by a coroutine block.
 */
package app.sequences;

import kotlin.sequences.Sequence;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class BuilderSequence implements Sequence<Object> {
    public final Function2 block;

    public BuilderSequence(Function2 block) {
        super();
        this.block = block;
    }

    @Override
    public Iterator<Object> iterator() {
        Function2 startCoroutineUninterceptedOrReturn = this.block;
        BuilderIterator iterator = new BuilderIterator();
        // Each iterator() call creates a new iterator and an unstarted coroutine for block, with
        // the iterator as both receiver and completion. Because of this the sequence can be walked
        // again from the start.
        iterator.nextStep =
                IntrinsicsKt.createCoroutineUnintercepted(startCoroutineUninterceptedOrReturn, iterator, iterator);
        return iterator;
    }
}
