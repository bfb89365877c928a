/*
 * Collects any sequence into a list.
 */
package app.sequences;

import kotlin.sequences.Sequence;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequencesKt extends SequenceBase {
    public static final <T> List<T> toList(Sequence<? extends T> sequenceOf) {
        ArrayList result = new ArrayList<>();
        List list = result;
        for (Iterator<? extends T> iterator = sequenceOf.iterator(); iterator.hasNext(); )
            result.add(iterator.next());
        // The whole sequence is drained first, so an endless one never returns. The result depends
        // on size: zero gives Kotlin's empty list, one gives a read-only single-element list, and
        // two or more give the filled ArrayList itself.
        int size = list.size();
        if (size != 0) {
            //单个元素时换成只读的单元素列表
            if (size == 1)
                list = CollectionsKt.listOf(list.get(0));
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
