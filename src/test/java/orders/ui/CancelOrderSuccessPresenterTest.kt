/*
 * Checks CancelOrderSuccessPresenter with a recording view and a SessionAnalytics proxy that logs
 * the name of each method called. After submit(), the test expects the cancel-success event to be
 * tracked and the view to receive the order number, then a dismissal, then success.
 */
package orders.ui

import app.analytics.SessionAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class CancelOrderSuccessPresenterTest {

    private val tracked = mutableListOf<String>()
    /**
     * Every SessionAnalytics call records its method name and returns null.
     */
    private val analytics = Proxy.newProxyInstance(
        SessionAnalytics::class.java.classLoader, arrayOf(SessionAnalytics::class.java)
    ) { _, method, _ -> tracked += method.name; null } as SessionAnalytics

    private val events = mutableListOf<String>()
    private val view = object : ApprovalListener {
        override fun onApproveDismissed() { events += "dismissed" }
        override fun onApproveSuccess() { events += "success" }
        override fun showApproveError(message: String) { events += "order $message" }
    }

    private val presenter = CancelOrderSuccessPresenter(analytics).apply {
        // The order number W123 reaches the view through showApproveError, which logs it with an
        // "order " prefix.
        interactor = OrderNumberProvider { "W123" }
    }

    @Test
    fun cancelledOrderIsShownAndClosingDismissesBeforeSuccess() {
        presenter.attachView(view)
        presenter.submit()

        assertEquals(listOf("trackCancelOrderSuccess"), tracked)
        // The order matters: the message comes first, and dismissed comes before success.
        assertEquals(listOf("order W123", "dismissed", "success"), events)
    }

    @Test
    fun detachedPresenterReachesNoView() {
        presenter.attachView(view)
        presenter.detachView()
        presenter.submit()

        assertEquals(listOf("order W123"), events)
    }
}
