/*
 * Switches the thread state for a context's ThreadContextElements. The value returned by
 * updateThreadContext must later be given to restoreThreadContext with the same context.
 */
package app.util

import kotlinx.coroutines.ThreadContextElement
import app.internal.Symbol
import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // a count or element passed in is reused; otherwise the context's elements are counted
    val countOrElement = oldState ?: context.fold(0, countAll)!!
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), updateState)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        // Returned when no element was present, so there is nothing to undo.
        oldState === NO_THREAD_ELEMENTS -> return // very easy case, nothing to do
        oldState is ThreadState -> {
            // Restores in reverse order of update, so the last element changed is undone first.
            for (i in oldState.contexts.size - 1 downTo 0) {
                val element = oldState.contexts[i]!!
                element.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            // The single-element case finds that element again and hands it its old value.
            val element = context.fold(null, findElement) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}
