package app.internal

/** A named marker value, compared by identity (kotlinx's own Symbol is internal to its module). */
internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
