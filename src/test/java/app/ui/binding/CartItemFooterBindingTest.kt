/*
 * Checks CartItemFooterBinding. inflate builds the footer layout and binds each view by id,
 * including a nested binding for an included layout. It attaches to a parent only when asked, and
 * bind fails with a NullPointerException naming the first required view it cannot find.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartItemFooterBindingTest {

    /**
     * Inflating with the app theme lets the theme attributes used by the layout resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun inflatesLayoutAndFindsEveryView() {
        val binding = CartItemFooterBinding.inflate(LayoutInflater.from(context), null, false)

        assertEquals(R.id.buttonPlaceOrder, binding.buttonPlaceOrder.id)
        assertEquals(R.id.dividerFooterSection, binding.dividerFooterSection.id)
        assertEquals(R.id.textFooter, binding.textFooter.id)
        // The included layout keeps the include's id and is bound by its own binding.
        assertSame(binding.root.findViewById(R.id.layoutAvailablePrescription), binding.layoutAvailablePrescription.root)
        // The nested binding's property and the view id it holds have different names.
        assertEquals(R.id.buttonReviewAvailable, binding.layoutAvailablePrescription.reviewAvailableButton.id)
    }

    @Test
    fun attachesToParentOnlyWhenAsked() {
        val parent = FrameLayout(context)
        CartItemFooterBinding.inflate(LayoutInflater.from(context), parent, false)
        // With false, the parent gains no child.
        assertEquals(0, parent.childCount)
        val binding = CartItemFooterBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
    }

    @Test
    fun bindReportsFirstMissingViewByName() {
        try {
            // An empty FrameLayout holds none of the footer's views, so bind throws at its first
            // lookup.
            CartItemFooterBinding.bind(FrameLayout(context))
            fail("bind of an empty view must throw")
        } catch (e: NullPointerException) {
            assertTrue(e.message!!, e.message!!.startsWith("Missing required view with ID: "))
            // The message names buttonPayPal, so that is the first view bind looks up.
            assertTrue(e.message!!, e.message!!.endsWith("id/buttonPayPal"))
        }
    }
}
