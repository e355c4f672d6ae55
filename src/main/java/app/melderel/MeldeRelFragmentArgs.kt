/*
 * Rebuilds navigation arguments from a Bundle and requires the "zalnoTroDrug" key to be present.
 * The key may still hold null, which gives a null drug.
 */
package app.melderel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import java.io.Serializable

data class MeldeRelFragmentArgs(
    val zalnoTroDrug: ZalnoTroDrug?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeldeRelFragmentArgs =
            with(bundle) {
                // The class loader is set before any read so a Parcelable ZalnoTroDrug can be
                // rebuilt from the bundle.
                classLoader = MeldeRelFragmentArgs::class.java.classLoader
                // A missing key throws IllegalArgumentException before any type check. A present
                // key is cast, so a value of another type throws ClassCastException.
                val zalnoTroDrug = when {
                    !containsKey("zalnoTroDrug") ->
                        throw IllegalArgumentException("Required argument \"zalnoTroDrug\" is missing and "+
                                "does not have an android:defaultValue")

                    // This test depends only on ZalnoTroDrug's class, so for a given build it
                    // always picks the same branch. The else branch is reached only if the class
                    // is neither Parcelable nor Serializable.
                    Parcelable::class.java.isAssignableFrom(ZalnoTroDrug::class.java) ||
                            Serializable::class.java.isAssignableFrom(ZalnoTroDrug::class.java) ->
                        get("zalnoTroDrug") as ZalnoTroDrug?

                    else ->
                        throw UnsupportedOperationException(ZalnoTroDrug::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
                MeldeRelFragmentArgs(zalnoTroDrug)
            }
    }
}
