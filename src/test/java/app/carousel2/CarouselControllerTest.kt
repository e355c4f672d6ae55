/*
 * Checks CarouselController against a PreferenceStore backed by the Robolectric application's
 * shared preferences. Dismissals written by one controller are read back by a fresh controller on
 * the same store.
 */
package app.carousel2

import app.common.PreferenceStore
import app.prefs.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CarouselControllerTest {

    private val store = PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication()))
    private val controller = CarouselController(store)

    @Test
    fun showsEveryTileInOrderUntilOneIsDismissed() {
        assertEquals(CarouselController.CAROUSEL_ITEMS, controller.getVisibleItems())
    }

    @Test
    fun dismissedTileIsRememberedAndTheRestKeepTheirOrder() {
        // Destructuring takes the first three entries, so CAROUSEL_ITEMS must hold at least three.
        val (first, second, third) = CarouselController.CAROUSEL_ITEMS

        // dismissItem returns the list that stays visible after the dismissal.
        assertEquals(listOf(first, third), controller.dismissItem(second))
        // A new controller on the same store still hides it.
        assertEquals(listOf(first, third), CarouselController(store).getVisibleItems())
        controller.dismissItem(first)
        // With all three dismissed, nothing is left to show.
        assertEquals(emptyList<Any>(), controller.dismissItem(third))
    }
}
