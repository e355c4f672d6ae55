package app.result

sealed interface Option {
    fun <A, B> map(func: (A) -> B): Option = when (this) {
        is Some -> Some(func(value as A))
        None -> None
    }

    fun <A, B> flatMap(func: (A) -> Option): Option = when (this) {
        is Some -> func(value as A)
        None -> None
    }

    companion object
}
