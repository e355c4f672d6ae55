package app.cart.review

import app.profile2.ProfileRepository
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CartSummaryProviderTest {

    @Test
    fun shippingSelectionFallsBackToTheDefaultNumberWithoutAProfile() {
        val noProfile = object : ProfileRepository {
            override fun getMembers(): List<Member> = emptyList()
            override fun getProfile(): Profile? = null
        }
        val summary = CartSummaryProvider(emptyList(), noProfile, "1-800-555-0100", BigDecimal("12.00"))

        assertEquals("1-800-555-0100", summary.getCustomerServicePhoneNumber())
    }
}
