package app.refill

/** Small checks on values. */
object Checks {
    /** Returns the value, throwing when it is null. */
    fun checked(value: Any?): Any = checkNotNull(value)

    /** Returns the value; used to make a `when` an expression so it must be exhaustive. */
    fun exhaustive(value: Any?): Any? = value
}
