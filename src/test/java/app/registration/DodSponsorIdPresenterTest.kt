/*
 * Tests DodSponsorIdPresenter with a recording MessageView and a Field that holds text. Attaching
 * shows an empty message, then hides the spinner. An entered SSN is stored in the field, and the
 * spinner shows only for nine digits. Continuing clears the field.
 */
package app.registration

import app.analytics.CheckoutActions
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class DodSponsorIdPresenterTest {

    /**
     * Tracking proxy that ignores every call and returns null.
     */
    private val tracker = Proxy.newProxyInstance(
        CheckoutActions::class.java.classLoader, arrayOf(CheckoutActions::class.java)
    ) { _, _, _ -> null } as CheckoutActions

    private class Field : TextInputView {
        var text = ""
        override fun clear() { text = "" }
        override fun getValue() = text
        override fun setValue(value: String) { text = value }
    }

    @Test
    fun spinnerShowsOnlyForANineDigitSsnAndContinueClearsTheEntry() {
        val calls = mutableListOf<String>()
        val view = object : MessageView {
            override fun showMessage(message: String) { calls += "message:$message" }
            override fun hideSpinner() { calls += "hide" }
            override fun showSpinner() { calls += "show" }
        }
        val field = Field()
        val presenter = DodSponsorIdPresenter(tracker).apply { interactor = field; attachView(view) }
        assertEquals(listOf("message:", "hide"), calls)

        // Eight digits keeps the spinner hidden.
        presenter.onSsnEntered("12345678")
        assertEquals("hide", calls.last())
        presenter.onSsnEntered("123456789")
        assertEquals("show", calls.last())
        assertEquals("123456789", field.text)

        presenter.onContinue()
        assertEquals("", field.text)
    }
}
