package app.zalnotro

/**
 * The coverage limits as ZalnoTroNoticesPresenter asks for them, one per section of the covered
 * with limitations dialog.
 */
interface EsiEligibilityInteractor {
    fun canClose(): Boolean

    fun hasAlternatives(): Boolean

    fun isNotAvailable(): Boolean

    fun canAddToCart(): Boolean

    fun hasTerms(): Boolean

    fun hasPrescription(): Boolean
}
