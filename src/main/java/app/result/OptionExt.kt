package app.result

/** A null value becomes [None], anything else [Some]. */
fun <T> T?.toOption(): Option<T> = of(this)
