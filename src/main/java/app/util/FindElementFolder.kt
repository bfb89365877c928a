/*
 * Fold step that keeps the first ThreadContextElement in a context, or null when there is none.
 */
package app.util

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val findElement: ((Any?, CoroutineContext.Element) -> Any?) = findElement@{ found, element ->
    if (found != null) return@findElement found // already found
    if (element is ThreadContextElement<*>) element else null
}
