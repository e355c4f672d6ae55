/*
 * Tests ResetPasswordPresenter with proxies that record the names of tracking and view calls, and
 * a FakeForm that keeps the EmptyCallback it is given. Attaching tracks one call and first shows
 * showWarning. onNextClicked tracks the click and ends with onCancel. The saved callback then
 * drives each outcome, and every outcome calls showCompleted before its own step.
 */
package app.registration

import android.os.Bundle
import app.analytics.CheckoutActions
import app.callbacks.EmptyCallback
import app.core.error.ApiError
import app.navigation3.ValidationResult
import java.lang.reflect.Proxy
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class ResetPasswordPresenterTest {

    private val tracked = mutableListOf<String>()
    private val tracker = Proxy.newProxyInstance(
        CheckoutActions::class.java.classLoader, arrayOf(CheckoutActions::class.java)
    ) { _, method, _ -> tracked += method.name; null } as CheckoutActions

    private val viewCalls = mutableListOf<String>()
    private val screen = Proxy.newProxyInstance(
        ContactFormView::class.java.classLoader, arrayOf(ContactFormView::class.java)
    ) { _, method, _ -> viewCalls += method.name; null } as ContactFormView

    private class FakeForm : RegistrationFormState {
        var callback: EmptyCallback? = null
        override fun getBirthDate(): LocalDate = LocalDate.of(1980, 1, 2)
        override fun getFirstName() = "dana@example.com"
        override fun restoreState(bundle: Bundle) {}
        override fun saveState(bundle: Bundle) {}
        override fun isLoading() = false
        override fun setLoading(loading: Boolean) {}
        override fun setMessage(message: String) {}
        override fun isValid() = true
        override fun getErrorModel() = ValidationResult(emptyList())
        override fun getCode() = ""
        override fun setCode(code: String) {}
        override fun isComplete() = false
        override fun getAddressModel() = ValidationResult(emptyList())
        override fun isEnabled() = false
        override fun getPhone() = "COMMERCIAL"
        /**
         * Keeps the callback so the test can fire onSuccess, onError and onNoConnection by hand
         * after onNextClicked.
         */
        override fun setListener(emptyCallback: EmptyCallback) { callback = emptyCallback }
    }

    @Test
    fun nextSendsTheResetAndEachOutcomeEndsTheProgressFirst() {
        val form = FakeForm()
        val presenter = ResetPasswordPresenter(tracker).apply { interactor = form; attachView(screen) }
        // Attaching shows the reset page (screen hook) and the stored email.
        assertEquals(listOf("trackResetKeyboardHidden"), tracked)
        assertEquals("showWarning", viewCalls.first())
        // Clearing both logs leaves only what onNextClicked records.
        tracked.clear()
        viewCalls.clear()

        presenter.onNextClicked()
        assertEquals("onCancel", viewCalls.last())
        assertEquals(listOf("trackResetNext"), tracked)

        // Each outcome is checked against a freshly cleared view log, so the list holds only that
        // outcome's calls.
        viewCalls.clear()
        form.callback!!.onSuccess()
        assertEquals(listOf("showCompleted", "onContinue"), viewCalls)
        assertEquals("trackPasswordResetComplete", tracked.last())

        viewCalls.clear()
        form.callback!!.onError(ApiError())
        // An error then shows progress, while no connection dismisses.
        assertEquals(listOf("showCompleted", "showProgress"), viewCalls)

        viewCalls.clear()
        form.callback!!.onNoConnection()
        assertEquals(listOf("showCompleted", "onDismiss"), viewCalls)
    }
}
