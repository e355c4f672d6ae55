/*
 * Reads the selectedItem string from a navigation Bundle.
 */
package app.melderel

import android.os.Bundle
import androidx.navigation.NavArgs

data class MeldeRelSearchBarFragmentArgs(
    val selectedItem: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeldeRelSearchBarFragmentArgs =
            with(bundle) {
                classLoader = MeldeRelSearchBarFragmentArgs::class.java.classLoader
                // There are three cases: a missing key gives "", a present non-null string is used
                // as is, and a present key holding null throws IllegalArgumentException.
                val selectedItem = when {
                    containsKey("selectedItem") -> {
                        bundle.getString("selectedItem")
                            ?: throw IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.")
                    }
                    else -> ""
                }
                MeldeRelSearchBarFragmentArgs(selectedItem)
            }
    }
}
