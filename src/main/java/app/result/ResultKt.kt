/*
 * Helpers for building and reading Option values, where of turns null into None and a non-null
 * value into Some; the contracts let callers smart-cast after isNone or isSome.
 */
package app.result

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun <T> of(o: T?): Option<T> = if (o == null) {
    None
} else {
    Some(o)
}

fun <T> Option<T>.unwrap(): T = when (this) {
    is Some -> this.value
    // Calling unwrap on None throws, so callers check isSome first or use getOrDefault.
    None -> throw IllegalStateException()
}

fun <T> Option<T>.getOrDefault(defaultValue: T): T = when (this) {
    is Some -> this.value
    None -> defaultValue
}

@OptIn(ExperimentalContracts::class)
fun Option<*>.isNone(): Boolean {
    contract { returns(false) implies (this@isNone is Some<*>) }
    return this is None
}

@OptIn(ExperimentalContracts::class)
fun <T> Option<T>.isSome(): Boolean {
    contract { returns(true) implies (this@isSome is Some<T>) }
    return this is Some
}
