package common

/**
 * Dates passed as epoch days (LocalDate.toEpochDay) in navigation arguments, where a Long argument
 * cannot be null: [NOT_SET] stands for "no date given".
 */
object EpochDays {
    const val NOT_SET = Long.MIN_VALUE

    fun isSet(epochDay: Long): Boolean = epochDay != NOT_SET
}
