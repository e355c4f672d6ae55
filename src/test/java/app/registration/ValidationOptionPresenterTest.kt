/*
 * Tests how ValidationOptionPresenter reacts to the validation options its interactor lists. The
 * interactor is the small Options class: getItems returns a fixed list and addItem records each
 * chosen item. The view and the tracker are proxies that record method names. With two options,
 * attaching shows a choice, and selecting one records exactly one choice and shows loading; with a
 * single option, attaching clears the list.
 */
package app.registration

import app.analytics.CheckoutActions
import com.fentero.core.data.remote.registration.ValidationOption
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidationOptionPresenterTest {

    private val tracked = mutableListOf<String>()
    private val tracker = Proxy.newProxyInstance(
        CheckoutActions::class.java.classLoader, arrayOf(CheckoutActions::class.java)
    ) { _, method, _ -> tracked += method.name; null } as CheckoutActions

    private val calls = mutableListOf<String>()
    private val screen = Proxy.newProxyInstance(
        ItemsView::class.java.classLoader, arrayOf(ItemsView::class.java)
    ) { _, method, _ -> calls += method.name; null } as ItemsView

    private class Options(private val options: List<ValidationOption>) : ItemListView {
        val chosen = mutableListOf<String>()
        override fun addItem(item: String) { chosen += item }
        override fun getItems() = options
    }

    @Test
    fun severalOptionsOfferAChoiceAndEachChoiceOpensItsStep() {
        val options = Options(listOf(ValidationOption.RX_NUMBER, ValidationOption.MEMBER_ID))
        val presenter = ValidationOptionPresenter(tracker).apply { interactor = options; attachView(screen) }
        assertEquals(listOf("showEmptyState", "showItems"), calls)
        assertEquals(listOf("trackValidationOptionHideKeyboard"), tracked)

        // Clearing before each selection makes each assertion cover only the view calls that this
        // selection causes.
        calls.clear()
        presenter.onValidationOptionSelected(ValidationOption.MEMBER_ID)
        assertEquals("trackValidationOptionSelected", tracked.last())
        assertEquals(1, options.chosen.size)
        assertEquals(listOf("showLoading"), calls)

        calls.clear()
        // SSN is not among the two offered options, yet selecting it still leads to onRetry on the
        // view.
        presenter.onValidationOptionSelected(ValidationOption.SSN)
        assertEquals(listOf("onRetry"), calls)
    }

    @Test
    fun aSingleOptionClearsTheChoiceList() {
        ValidationOptionPresenter(tracker).apply {
            interactor = Options(listOf(ValidationOption.SSN))
            attachView(screen)
        }
        assertEquals(listOf("clearItems", "showItems"), calls)
    }
}
