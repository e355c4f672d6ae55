package app.zalnotro

/**
 * Whether the outside-of-plan dialog is for a home delivery member (EnabledFlag).
 */
interface ZalnoTroSummaryInteractor {
    fun isEnabled(): Boolean
}
