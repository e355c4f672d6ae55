package app.core.mvp

abstract class StateHolder {
    var value: Any? = null
        private set

    // Replaces the held value and notifies; an equal value only triggers onSameValue()
    fun set(newValue: Any?) {
        hideKeyboard()
        if (value != newValue) {
            // Clears the old value first, so onClear() runs for a non-null previous value before
            // onSet() sees the new one.
            showProgress()
            value = newValue
            onSet()
        } else {
            onSameValue()
        }
    }

    fun showProgress() {
        if (null != value) {
            onClear()
        }
        value = null
    }

    fun enableEditing() : Any? {
        return value
    }

    open fun onSet() {}

    open fun onClear() {}

    open fun onSameValue() {}

    abstract fun hideKeyboard()

    companion object {
        /**
         * The base value that subclasses copy into their own constants (TYPE_ID, BASE_FLAGS,
         * REQUEST_CODE, ...); nothing reads those, so only its being shared matters.
         */
        const val SIZE_LIMIT = 0
    }
}
