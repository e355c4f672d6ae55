package app.core.mvp

abstract class StateHolder<V> {
    var value: V? = null
        private set

    @get:JvmName("view")
    val view: V? get() = value

    fun getView(): V? = value

    // Replaces the held value and notifies; an equal value only triggers onSameValue()
    fun set(newValue: V?) {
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

    fun attachView(view: V) = set(view)

    fun attach(view: V) = set(view)

    fun detachView() = showProgress()

    fun detach() = showProgress()

    fun enableEditing() : V? {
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
