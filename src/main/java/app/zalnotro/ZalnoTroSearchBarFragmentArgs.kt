/*
 * Rebuilds the search bar's navigation argument from a Bundle. selectedItem is optional, but it
 * must not be null when the key is present.
 */
package app.zalnotro

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZalnoTroSearchBarFragmentArgs(
    val selectedItem: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalnoTroSearchBarFragmentArgs {
            bundle.classLoader = ZalnoTroSearchBarFragmentArgs::class.java.classLoader
            val __selectedItem: String?
            if (bundle.containsKey("selectedItem")) {
                __selectedItem = bundle.getString("selectedItem")
                if (__selectedItem == null) {
                    throw IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key falls back to an empty string, whereas a key that is present with
                // a null value throws above.
                __selectedItem = ""
            }
            return ZalnoTroSearchBarFragmentArgs(
                selectedItem = __selectedItem
            )
        }
    }
}
