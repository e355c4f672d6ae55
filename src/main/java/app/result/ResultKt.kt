package app.result

fun of(o: Any?): Option = if (o == null) {
    None
} else {
    Some(o)
}

fun Option.unwrap(): Any? = when (this) {
    is Some -> this.value
    // Calling unwrap() on None throws, so check isSome() first or use getOrDefault().
    None -> throw IllegalStateException()
}

fun Option.getOrDefault(defaultValue: Any?): Any? = when (this) {
    is Some -> this.value
    None -> defaultValue
}

fun Option.isNone(): Boolean = this is None

fun Option.isSome(): Boolean = this is Some
