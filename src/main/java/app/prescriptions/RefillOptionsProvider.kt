/*
 * Supplies amounts from 100 to 1000 in steps of 50 as step options, building a new list on every
 * read.
 */
package app.prescriptions

internal class RefillOptionsProvider : AuthorizationLimitRepository {

    override val stepOptions: List<Int>
        get() {
            // Both ends are inclusive, giving 19 values: 100, 150, …, 1000.
            val range = RANGE_START..RANGE_END
            return range.step(RANGE_STEP)
                .toList()
        }

    companion object {
        const val RANGE_START: Int = 100
        const val RANGE_END: Int = 1000
        const val RANGE_STEP: Int = 50
    }
}
