package app.analytics

import adobe.analytics.AnalyticsScreen

/**
 * Medicare payment plan events; the page they are sent against is the implementation's.
 */
interface NoTrackAnalytics {
    fun getPage(): AnalyticsScreen
    fun trackPaymentPlanView()
    fun trackManageAccount()
    fun trackContinue()
    fun trackCancel()
    fun trackOptIn()
    fun trackFactsSheet()
    fun trackCalculateCosts()
}
