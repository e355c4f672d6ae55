/*
 * Singleton ordering with arguments swapped; reversed() returns NaturalOrderComparator, so
 * reversing twice restores it.
 */
package app.util.comparison

object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
