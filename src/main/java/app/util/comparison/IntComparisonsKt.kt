package app.util.comparison

/**
 * Returns the greatest of [a] and the [other] values.
 */
public fun maxOf(a: Int, vararg other: Int): Int {
    // With no extra values, a is returned unchanged.
    var max = a
    for (e in other) max = Math.max(max, e)
    return max
}
