package app.refill

/** Makes a `when` an expression, so the compiler checks that it is exhaustive (as Checks.exhaustive). */
val <T> T.exhaustive: T
    get() = this
