/*
 * Shared sequence with no items; every iterator() call returns Kotlin's single empty iterator.
 */
package app.sequences;

import kotlin.sequences.Sequence;
import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
