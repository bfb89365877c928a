/*
 * Fold step that updates each ThreadContextElement's thread state in turn. It records the element
 * and its returned old value at the next ThreadState slot.
 */
package app.util

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val updateState: ((Any?, CoroutineContext.Element) -> Any?) = updateState@{ state, element ->
    if (element !is ThreadContextElement<*>) return@updateState state
    val threadState = state as ThreadState
    threadState.values[threadState.index] = element.updateThreadContext(threadState.context)
    threadState.contexts[threadState.index++] = element as ThreadContextElement<Any?>
    threadState
}
