package app.util.comparison

/**
 * Returns a comparator that compares objects in the order of specified [selectors].
 */
public fun <T> comparatorOf(vararg selectors: Function1<T, Comparable<*>?>): Comparator<T> {
    // At least one selector is required; an empty call throws IllegalArgumentException.
    require(selectors.size > 0)
    return Comparator { a, b -> compareBySelectors(a, b, selectors) }
}

/**
 * Compares two nullable values; `null` is considered less than any value.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, are equal without calling compareTo. The
    // unchecked cast assumes both values can be compared with each other.
    return if (a === b) 0
    else if (a == null) -1
    else if (b == null) 1
    else (a as Comparable<Any>).compareTo(b)
}

/**
 * Compares two values using the specified functions [selectors] to calculate the result of comparison.
 * Each function can return a Comparable instance, e.g. an Int number, representing the desired ascending sorting order.
 */
public fun <T> compareBySelectors(a: T, b: T, selectors: Array<out Function1<T, Comparable<*>?>>): Int {
    for (selector in selectors) {
        // Each selector is applied to both values. The first non-zero result decides, and later
        // selectors run only on ties.
        compareNullable(selector.invoke(a), selector.invoke(b)).let { c -> if (c != 0) return c }
    }
    return 0
}

/**
 * Returns a comparator imposing the *natural ordering* of objects,
 * which must implement [Comparable] interface.
 *
 * The natural ordering is defined by the values' [Comparable.compareTo] method.
 * For example, all the numbers are ordered in ascending order from lower to higher: 1, 2, 3, ...
 */
public fun <T: Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
