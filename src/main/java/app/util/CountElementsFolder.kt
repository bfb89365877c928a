package app.util

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val countAll: ((Any?, CoroutineContext.Element) -> Any?) = countAll@{ countOrElement, element ->
    if (element !is ThreadContextElement<*>) return@countAll countOrElement
    // A single element is kept itself; each further element turns it into a count
    val counter = countOrElement as? Int ?: 1
    // Starting from 0: one element gives that element, two give 2, three give 3.
    if (counter == 0) element else counter + 1
}
