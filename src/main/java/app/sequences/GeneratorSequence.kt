package app.sequences

/**
 * A sequence whose first value comes from [initializer] and each next value from
 * [transform] applied to the previous one; it ends at the first `null`.
 */
class GeneratorSequence<T : Any>(
        val initializer: () -> T?,
        val transform: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        
        var nextItem: T? = null
        
        // -2: not started, -1: next value not computed yet, 0: no more values, 1: nextItem is ready
        var nextState: Int = -2
        
        private fun calcNext() {
            nextItem = if (nextState == -2) initializer() else transform(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }
        
        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            val result = nextItem as T
            nextState = -1
            return result
        }
        
        override fun hasNext(): Boolean {
            if (nextState < 0) {
                calcNext()
            }
            return nextState == 1
        }
    }
}
