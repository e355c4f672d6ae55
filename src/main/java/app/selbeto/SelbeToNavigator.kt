/*
 * Adds one method per route to the NavController supplied through NavigationHandler. Each method
 * builds directions carrying a person number and a category or product payload and hands them to
 * navigateWhenStarted.
 */
package app.selbeto

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import app.navigation2.NavigationHandler
import androidx.navigation.NavController
import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.selbeto.SelbeToProductDetails

class SelbeToNavigator(navControllerProvider: () -> NavController, lifecycleOwner: LifecycleOwner, onBackPressedDispatcher: OnBackPressedDispatcher) : NavigationHandler(navControllerProvider, lifecycleOwner, onBackPressedDispatcher) {

    /**
     * The category goes into the Bundle under the key productCategory.
     */
    fun navigateToCategoryDetails(personNumber: String, categoryDetails: SelbeToCategory) {
        navController.navigateWhenStarted(SelbeToDirections.toCategoryDetails(personNumber, categoryDetails))
    }

    /**
     * Built from SelbeToFragmentDirections, unlike the other two routes, which use
     * SelbeToDirections.
     */
    fun navigateToProductInfo(personNumber: String, productDetails: SelbeToProductDetails) {
        navController.navigateWhenStarted(SelbeToFragmentDirections.toProductDetails(personNumber, productDetails))
    }

    fun navigateToProductDetails(
        personNumber: String,
        productDetails: SelbeToProductDetails) {
        // Goes through the R.id.toProductDetails action, the same id used by
        // SelbeToDirections.ToProductDetails.
        navController.navigateWhenStarted(SelbeToDirections.toProductDetails(  personNumber,productDetails))
    }

}
