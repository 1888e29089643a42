/*
 * Gives a default slot index and creates four thread-local slots on first use.
 */
package app.threadlocal

object ThreadLocalSlots {

    const val DEFAULT_SLOT = 0

    init {
        val slots = Array(4) { ThreadLocal<Any>() }
    }
}
