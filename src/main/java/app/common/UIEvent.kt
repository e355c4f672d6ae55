/*
 * Holds a one-shot value: after each setValue, getAndConsume returns the value once and null from
 * then on. A null result can therefore mean either that the value was already consumed or that
 * null was stored.
 */
package app.common

class UIEvent {
    private var consumed = false
    private var value: Any? = null

    fun getAndConsume(): Any? {
        var returnValue: Any? = null
        if (consumed == false) {
            returnValue = value
            consumed = true
        }
        return returnValue
    }

    fun setValue(value: Any?) {
        this.value = value
        consumed = false
    }

    override fun toString(): String {
        val wasConsumed = consumed
        // Reads through getAndConsume, then puts the flag back, so logging an event does not
        // consume it.
        val value = "UIEvent(value=${getAndConsume()})"
        consumed = wasConsumed
        return value
    }

    companion object {
        fun of(value: Any?): UIEvent {
            val result = UIEvent()

            result.setValue(value)
            return result
        }
    }
}
