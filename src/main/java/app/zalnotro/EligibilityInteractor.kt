package app.zalnotro

/**
 * The coverage limits a price quote came with, as ZalnoTroEligibilityState holds them.
 */
interface EligibilityInteractor {
    fun isRetailOnly(): Boolean

    fun isOutsidePlan(): Boolean

    fun isCovered(): Boolean

    fun isLimited(): Boolean

    fun isNotAvailable(): Boolean

    fun isWithinLimit(): Boolean
}
