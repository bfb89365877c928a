/*
 * Turns a suspending block into a pull iterator on the caller's thread. hasNext resumes the saved
 * continuation until the block yields a value, yields a non-empty iterator or returns, and next
 * hands out what was stored. The iterator is also the block's completion continuation, so
 * resumeWith ends iteration.
 */
package app.sequences

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The iterator behind BuilderSequence: runs the builder block step by step; each yield stores the
 * next value (or iterator) and the continuation to resume for the one after it.
 */
class BuilderIterator : SequenceScope<Any?>(), Iterator<Any?>, Continuation<Unit> {
    private var state = NOT_READY
    private var nextValue: Any? = null
    private var nextIterator: Iterator<Any?>? = null
    @JvmField
    var nextStep: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                NOT_READY -> {}
                MANY_NOT_READY ->
                    if (nextIterator!!.hasNext()) {
                        state = MANY_READY
                        return true
                    } else {
                        // The inner iterator is exhausted: drop it and resume the block for more.
                        nextIterator = null
                    }
                DONE -> return false
                READY, MANY_READY -> return true
                else -> throw IllegalStateException("Unexpected state of the iterator: $state")
            }
            // FAILED marks the block as running. A hasNext called from inside it hits the else
            // branch, and if the block throws, the state stays FAILED.
            state = FAILED
            val step = nextStep!!
            // Cleared first because the block's next yield stores a fresh continuation.
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
    }

    override fun next(): Any? {
        when (state) {
            NOT_READY, MANY_NOT_READY -> {
                if (!hasNext()) throw NoSuchElementException()
                // After a true hasNext the state is READY or MANY_READY, so this recursion ends at
                // once.
                return next()
            }
            MANY_READY -> {
                state = MANY_NOT_READY
                return nextIterator!!.next()
            }
            READY -> {
                state = NOT_READY
                val result = nextValue
                nextValue = null
                return result
            }
            else -> throw NoSuchElementException()
        }
    }

    override suspend fun yieldAll(iter: Iterator<Any?>) {
        // An empty iterator returns without suspending, so the block goes on in the same step.
        if (!iter.hasNext()) return
        nextIterator = iter
        state = MANY_NOT_READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override suspend fun yieldView(view: View): Any? {
        nextValue = view
        state = READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        // A failure of the block is rethrown out of hasNext; a normal return ends the sequence.
        result.getOrThrow()
        state = DONE
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    private companion object {
        const val NOT_READY = 0
        const val MANY_NOT_READY = 1
        const val MANY_READY = 2
        const val READY = 3
        const val DONE = 4
        const val FAILED = 5
    }
}
