/*
 * Optional value with Some and None cases; map and flatMap apply the function only to Some and
 * pass None through unchanged.
 */
package app.result

sealed interface Option<out T> {
    fun <A, B> map(func: (A) -> B): Option<B> = when (this) {
        is Some -> Some(func(value as A))
        None -> None
    }

    fun <A, B> flatMap(func: (A) -> Option<B>): Option<B> = when (this) {
        is Some -> func(value as A)
        None -> None
    }

    companion object
}
