package app.util

/** A ring buffer whose size stays a power of two; EventLoop works on its fields directly. */
internal class ArrayQueue<T : Any> {
    @JvmField var elements = arrayOfNulls<Any>(16)
    @JvmField var head = 0
    @JvmField var tail = 0
}
