/*
 * Tracks how many users a dispatcher has and keeps a growable ring buffer of tasks. enqueue
 * appends at the tail and doubles the buffer when it fills. runNextTask removes one task from the
 * head and runs it. decrementRefCount calls shutdown once the count is no longer positive, but
 * only after a non-unconfined use was recorded.
 */
package app.coroutines

import app.util.ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Use count: unconfined uses are counted in the upper 32 bits, the others in the lower ones.
     */
    var refCount: Long = 0
    var shutdownRequested: Boolean = false
    var queue: ArrayQueue<Task<*>>? = null

    fun incrementRefCount(isUnconfined: Boolean) {
        // One unconfined use adds 1 shl 32 = 4294967296, so both counts share one Long. Any other
        // use also marks the loop for shutdown.
        refCount += if (isUnconfined) (1L shl 32) else 1L
        if (!isUnconfined) shutdownRequested = true
    }

    fun decrementRefCount(isUnconfined: Boolean = false) {
        refCount -= if (isUnconfined) (1L shl 32) else 1L
        if (refCount > 0) return
        if (shutdownRequested) shutdown()
    }

    open fun shutdown() {}

    fun enqueue(task: Task<*>) {
        queue = queue ?: ArrayQueue()
        val tasks = queue!!
        val elements = tasks.elements
        val tail = tasks.tail
        elements[tail] = task
        // The mask wraps the index only when elements.size is a power of two.
        tasks.tail = (tail + 1) and (elements.size - 1)
        val head = tasks.head
        if (tasks.tail == head) {
            // Ring buffer is full: double it and lay the elements out from the head
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Example with size 4 and head 2: slots 2..3 move to 0..1 and slots 0..1 move to 2..3.
            // Then head becomes 0 and tail becomes 4.
            elements.copyInto(newElements, startIndex = head)
            tasks.elements.copyInto(newElements, destinationOffset = tasks.elements.size - tasks.head, endIndex = tasks.head)
            tasks.elements = newElements
            tasks.head = 0
            tasks.tail = size
        }
    }

    fun runNextTask(): Boolean {
        val tasks = queue ?: return false
        val head = tasks.head
        val task = if (head == tasks.tail) null else {
            val elements = tasks.elements
            val first = elements[head]
            // Clearing the slot drops the buffer's reference to the task once it has been taken.
            elements[head] = null
            tasks.head = (head + 1) and (elements.size - 1)
            first as Task<*>
        }
        if (task == null) return false
        task.run()
        return true
    }
}
