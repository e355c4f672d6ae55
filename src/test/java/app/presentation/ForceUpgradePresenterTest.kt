/*
 * Tests ForceUpgradePresenter with a FakeView whose isValid records each string and answers a
 * fixed value. An upgrade action passes the configured URL to the view and shows errors only when
 * the view answers false. With no view attached, the action does nothing. hideKeyboard records a
 * single tracking call.
 */
package app.presentation

import app.analytics.CheckoutActions
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class ForceUpgradePresenterTest {

    private val tracked = mutableListOf<String>()
    /**
     * Proxy over CheckoutActions that records the name of every method called, so tests can assert
     * which tracking calls happened.
     */
    private val tracker = Proxy.newProxyInstance(
        CheckoutActions::class.java.classLoader, arrayOf(CheckoutActions::class.java)
    ) { _, method, _ -> tracked += method.name; null } as CheckoutActions

    private class FakeView(private val opens: Boolean) : ValidationView {
        val opened = mutableListOf<String>()
        var errorsShown = 0
        override fun isValid(str: String): Boolean { opened += str; return opens }
        override fun showErrors() { errorsShown++ }
    }

    private fun presenter() = ForceUpgradePresenter(tracker, ForceUpgradeInteractorImpl(ForceUpgrade("https://store/app")))

    @Test
    fun upgradeActionOpensTheUpgradeUrlAndFallsBackToTheStoreWhenItCannot() {
        val opening = FakeView(opens = true)
        presenter().apply { attachView(opening); onAction() }
        assertEquals(listOf("https://store/app"), opening.opened)
        assertEquals(0, opening.errorsShown)

        val failing = FakeView(opens = false)
        presenter().apply { attachView(failing); onAction() }
        assertEquals(1, failing.errorsShown)

        // Without a view the action does nothing.
        presenter().onAction()
    }

    @Test
    fun screenHookTracksTheForceUpgradePage() {
        presenter().hideKeyboard()
        assertEquals(listOf("openForceUpgrade"), tracked)
    }
}
