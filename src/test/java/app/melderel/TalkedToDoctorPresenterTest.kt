/*
 * Checks TalkedToDoctorPresenter by giving it proxies for its analytics and view interfaces that
 * append every called method's name to the shared list shown, then asserting on the tail of that
 * list. The interactor reads a fake repository built from testProfile, and the view is attached
 * inside the construction block, so each test starts with a fully wired presenter.
 */
package app.melderel

import app.analytics.CheckoutActions
import org.junit.Assert.assertEquals
import org.junit.Test
import settingstest.FakeProfileRepository
import settingstest.testProfile
import java.lang.reflect.Proxy

class TalkedToDoctorPresenterTest {

    private val shown = mutableListOf<String>()
    /**
     * Every proxied call returns null, so this only suits interfaces whose methods return Unit or
     * a nullable type; a method returning a primitive would throw when the null is unboxed.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> shown += m.name; null } as T

    private val presenter = TalkedToDoctorPresenter(recorder<CheckoutActions>()).apply {
        interactor = TalkedToDoctorInteractor(FakeProfileRepository(testProfile()))
        attachView(recorder<MeldeRelCoverageView>())
    }

    @Test
    fun `the chosen answer decides where continue goes, MD Live by default`() {
        // With no answer picked yet, continue takes the default path, which is tracked and then
        // opens delivery options.
        presenter.onViewReady()
        presenter.onSearchTextChanged()
        assertEquals(listOf("trackTalkedMdLiveClick", "openDeliveryOptions"), shown.takeLast(2))

        // Judged by the checkmark each shows, onRetry selects yes and onAddNew selects no, and
        // onSearchTextChanged then acts as continue.
        presenter.onRetry()
        presenter.onSearchTextChanged()
        assertEquals(listOf("showYesCheckmark", "trackTalkedToDoctorYes", "navigateForward"), shown.takeLast(3))

        presenter.onAddNew()
        presenter.onSearchTextChanged()
        assertEquals(listOf("showNoCheckmark", "trackTalkedToDoctorNoResponse", "openNextScreen"), shown.takeLast(3))
    }

    @Test
    fun `the MD Live option shows only where the profile offers it`() {
        // With testProfile, the last recorded call after onNextClicked is the hide call, so that
        // profile does not offer the option.
        presenter.onNextClicked()
        assertEquals("hideMdLiveOption", shown.last())
    }
}
