/*
 * Decides which home carousel tiles to show by dropping any tile whose id the preference store
 * marks as shown. Dismissing a tile records its id there and returns the recomputed list, so a
 * dismissed tile stays hidden on later calls for as long as the store keeps the flag.
 */
package app.carousel2

import app.common.PreferenceStore
import com.fentero.patient.data.local.CarouselComponent
import com.fentero.patient.ui.home.carousel.CarouselData
import com.weltenia.medcopharmacy.R

class CarouselController(private val sharedPreferencesManager: PreferenceStore) {

    companion object {
        /**
         * The list order is the display order; filtering keeps the remaining tiles in this order.
         */
        val CAROUSEL_ITEMS = listOf(
            CarouselData(
                CarouselComponent.NEW_FEATURE.id,
                R.string.home_new_feature_tile_title,
                R.string.home_new_feature_tile_sub_title
            ),
            CarouselData(
                CarouselComponent.GO_PAPERLESS.id,
                R.string.home_go_paperless_tile_title,
                R.string.home_go_paperless_tile_sub_title
            ),
            CarouselData(
                CarouselComponent.GET_NOTIFICATIONS.id,
                R.string.home_push_notifications_tile_title,
                R.string.home_push_notifications_tile_sub_title
            )
        )
    }

    fun getVisibleItems() = CAROUSEL_ITEMS.filterNot {
        sharedPreferencesManager.isCarouselShown(it.id)
    }

    /**
     * Returns the list without this tile and without any tile dismissed earlier.
     */
    fun dismissItem(carouselData: CarouselData): List<CarouselData> {
        sharedPreferencesManager.setCarouselShown(carouselData.id)
        return getVisibleItems()
    }

}
