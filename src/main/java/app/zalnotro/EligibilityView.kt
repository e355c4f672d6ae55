package app.zalnotro

/**
 * The outside-of-plan dialog as ZalnoTroDetailBasePresenter drives it (ZalnoTroOutsideOfPlanDialogFragment).
 */
interface EligibilityView {
    fun closeDialog()

    fun showRetailMessage()

    fun showHomeDeliveryMessage()
}
