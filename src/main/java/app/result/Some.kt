/*
 * Present case of Option, and map, flatMap, unwrap and getOrDefault read its value.
 */
package app.result

data class Some<out T>(val value: T) : Option<T>
