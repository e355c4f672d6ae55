/*
 * Checks how AppBarPresenter drives its ScreenHost. RecordingHost logs each host call as a string
 * so the order can be compared, and it keeps the overlay dismiss callback so the test can fire it.
 * It also returns one DrawerArrowDrawable from getState. Other tests cover the presenter's
 * listener list and its static progress property.
 */
package app.ui.host

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppBarPresenterTest {

    /**
     * Every ScreenHost method appends a tag, with its arguments where it has them, so one list
     * records the full call order.
     */
    private class RecordingHost : ScreenHost {
        val calls = mutableListOf<String>()
        val drawable = DrawerArrowDrawable(RuntimeEnvironment.getApplication())
        /**
         * showOverlay sets this callback, and the test invokes it to act as the user dismissing
         * the overlay.
         */
        var overlayDismiss: (() -> Unit)? = null
        override fun setTitle(title: CharSequence) { calls += "title:$title" }
        override fun onBackRequested() { calls += "back" }
        override fun onReady() { calls += "ready" }
        override fun showSnackbar() { calls += "snackbar" }
        override fun getState() = drawable
        override fun showInfo(title: String, message: String?) { calls += "info:$title:$message" }
        override fun showOverlay(onDismiss: () -> Unit) { calls += "overlay"; overlayDismiss = onDismiss }
        override fun dismissOverlay() { calls += "dismissOverlay" }
        override fun showNavigation() { calls += "navigation" }
        override fun disableActions() { calls += "disable" }
        override fun enableActions() { calls += "enable" }
        override fun refreshContent() { calls += "refresh" }
        override fun scrollToTop() { calls += "top" }
        override fun hideKeyboard() { calls += "keyboard" }
        override fun showMessage(type: Int, message: String) { calls += "message:$type:$message" }
        override fun showRetry() { calls += "retry" }
        override fun showEmpty() { calls += "empty" }
        override fun clearContent() { calls += "clear" }
        override fun finishScreen() { calls += "finish" }
        override fun showAlert(onDismiss: () -> Unit) { calls += "alert" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showLoading() { calls += "showLoading" }
    }

    @Test
    fun `screens' app bar calls reach the host in the presenter's order`() {
        val host = RecordingHost()
        val presenter = AppBarPresenter(host)
        var menuClicks = 0

        presenter.setTitle("Orders")
        presenter.prepareAnimation()
        presenter.setMenuListener { menuClicks++ }
        // This throws a NullPointerException if none of the three calls above opened an overlay.
        host.overlayDismiss!!.invoke()

        // This is the combined log of the three presenter calls in order; overlay is the last host
        // call, and dismissing that overlay ran the menu listener once.
        assertEquals(listOf("retry", "title:Orders", "hideLoading", "ready", "showLoading", "overlay"), host.calls)
        assertEquals(1, menuClicks)
    }

    @Test
    fun `listeners hear updates until removed, duplicates included`() {
        val presenter = AppBarPresenter(RecordingHost())
        var updates = 0
        val listener = AppBarPresenter.Listener { updates++ }
        // The listener is added twice on purpose: the list keeps duplicates, so one notify reaches
        // it twice.
        presenter.addListener(listener)
        presenter.addListener(listener)

        presenter.notifyListeners()
        presenter.removeListener(listener)
        presenter.notifyListeners()

        // The first notify gives two updates and the second gives none, so a single removeListener
        // drops both copies.
        assertEquals(2, updates)
    }

    @Test
    fun `the progress property drives the host's arrow drawable`() {
        val host = RecordingHost()
        val presenter = AppBarPresenter(host)

        // This sets progress through the property on the drawable the presenter exposes, which the
        // assertions show is the host's getState drawable.
        AppBarPresenter.progressProperty.set(presenter.progressDrawable, 1f)

        assertEquals(1f, host.drawable.progress)
        // The property's getter reads the same value back from that drawable.
        assertEquals(1f, AppBarPresenter.progressProperty.get(host.drawable))
    }
}
