/*
 * Singleton natural ordering whose reversed() returns ReverseOrderComparator instead of wrapping
 * itself.
 */
package app.util.comparison

object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
