/*
 * Checks that ShippingMethodRepository keeps a temporary selection apart from the saved one until
 * saveSelectedShippingMethod copies it over. It also checks that a missing or empty method list
 * yields only ShippingMethod.FALLBACK. JUnit builds a new instance for each test, so the caches
 * changed in one test start fresh in the other.
 */
package app.cart.review

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ShippingMethodCacheData
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingMethodList
import com.fentero.core.data.local.refill.ShippingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class ShippingMethodRepositoryTest {

    private val standard = ShippingMethod(ShippingType.STANDARD, BigDecimal.ZERO)
    private val twoDay = ShippingMethod(ShippingType.TWO_DAY, BigDecimal("12.50"))

    /**
     * The saved cache starts with no method list.
     */
    private val saved = Cache(ShippingMethodCacheData(null, null))
    /**
     * The temporary cache offers standard and two-day, with standard as the listed type.
     */
    private val temporary = Cache(
        ShippingMethodCacheData(null, ShippingMethodList(ShippingType.STANDARD, listOf(standard, twoDay)))
    )
    private val repository = ShippingMethodRepository(saved, temporary, true)

    @Test
    fun choosingAMethodAndSavingItCopiesTheTemporarySelection() {
        // Changes only the temporary selection, so the selected method becomes two-day while the
        // saved one stays null.
        repository.setTemporaryShippingMethod(twoDay)

        assertEquals(twoDay, repository.getSelectedShippingMethod())
        assertNull(repository.getSavedShippingMethod())

        // After saving, the saved method equals the selection, and the offered list is unchanged.
        repository.saveSelectedShippingMethod()

        assertEquals(twoDay, repository.getSavedShippingMethod())
        assertEquals(listOf(standard, twoDay), repository.getShippingMethods())
    }

    @Test
    fun absentOrEmptyMethodListFallsBackToStandard() {
        // No list at all and an empty list must both give the single fallback method.
        temporary.set(ShippingMethodCacheData(null, null))
        assertEquals(listOf(ShippingMethod.FALLBACK), repository.getShippingMethods())

        temporary.set(ShippingMethodCacheData(null, ShippingMethodList(ShippingType.STANDARD, emptyList())))
        assertEquals(listOf(ShippingMethod.FALLBACK), repository.getShippingMethods())
    }
}
