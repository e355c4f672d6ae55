/*
 * Checks OrderTrackingViewModel with a SessionAnalytics proxy that records method names. Approving
 * payment should call refresh once on the Refreshable it was given and track the approve-payment
 * success event; with no Refreshable set, approving must not throw.
 */
package orders.ui

import app.analytics.SessionAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class OrderTrackingViewModelTest {

    private val tracked = mutableListOf<String>()
    private val analytics = Proxy.newProxyInstance(
        SessionAnalytics::class.java.classLoader, arrayOf(SessionAnalytics::class.java)
    ) { _, method, _ -> tracked += method.name; null } as SessionAnalytics

    @Test
    fun approvingPaymentRefreshesTheOrderViewAndTracksTheSuccessScreen() {
        var refreshed = 0
        val viewModel = OrderTrackingViewModel(analytics)
        viewModel.set(Refreshable { refreshed++ })
        viewModel.onApproveClicked()

        assertEquals(1, refreshed)
        assertEquals(listOf("trackApprovePaymentSuccess"), tracked)
    }

    @Test
    fun approvingWithNoViewDoesNothing() {
        // The test passes as long as no exception is thrown.
        OrderTrackingViewModel(analytics).onApproveClicked()
    }
}
