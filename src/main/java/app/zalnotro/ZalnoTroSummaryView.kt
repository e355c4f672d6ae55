package app.zalnotro

/**
 * The consult-your-health-plan dialog as ZalnoTroSummaryBase drives it (ZalnoTroConsultHealthPlanDialogFragment).
 */
interface ZalnoTroSummaryView {
    fun dismissDialog()
}
