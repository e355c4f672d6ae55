package app.refill

/**
 * Identity helpers that make a value a checked expression (as Kotlin's `when` exhaustiveness
 * idiom): the value is handed back unchanged.
 */
object Checks {

    fun <T> checked(value: T): T = value
}
