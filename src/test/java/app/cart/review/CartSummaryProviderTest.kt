/*
 * Checks that when the profile repository holds no profile, the customer service number is the
 * default passed as the third constructor argument.
 */
package app.cart.review

import settingstest.FakeProfileRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CartSummaryProviderTest {

    @Test
    fun shippingSelectionFallsBackToTheDefaultNumberWithoutAProfile() {
        val noProfile = FakeProfileRepository()
        val summary = CartSummaryProvider(emptyList(), noProfile, "1-800-555-0100", BigDecimal("12.00"))

        assertEquals("1-800-555-0100", summary.getCustomerServicePhoneNumber())
    }
}
