package app.util

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** The old values of the thread-context elements of one context, filled in by updateState. */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val contexts = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
