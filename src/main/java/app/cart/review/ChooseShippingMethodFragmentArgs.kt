/*
 * Holds the one navigation argument of the shipping-method screen, a boolean, and rebuilds it from
 * a Bundle. A missing value is an error rather than a default.
 */
package app.cart.review

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseShippingMethodFragmentArgs(
    val hasScheduledDelivery: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseShippingMethodFragmentArgs {
            bundle.classLoader = ChooseShippingMethodFragmentArgs::class.java.classLoader
            val hasScheduledDelivery: Boolean
            // Without this check getBoolean would quietly return false for an absent key.
            // Requiring the key makes a missing argument fail loudly.
            if (bundle.containsKey("hasScheduledDelivery")) {
                hasScheduledDelivery = bundle.getBoolean("hasScheduledDelivery")
            } else {
                throw IllegalArgumentException("Required argument \"hasScheduledDelivery\" is missing and does not have an android:defaultValue")
            }
            return ChooseShippingMethodFragmentArgs(hasScheduledDelivery)
        }
    }
}
