/*
 * Reads the optional zalnoTroDrug argument from a navigation Bundle into a data class.
 */
package app.melderel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import java.io.Serializable

data class MeldeRelHaveYouTalkedToYourDoctorFragmentArgs(
    val zalnoTroDrug: ZalnoTroDrug?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeldeRelHaveYouTalkedToYourDoctorFragmentArgs =
            with(bundle) {
                // The class loader is set first so a Parcelable ZalnoTroDrug can be rebuilt.
                classLoader = MeldeRelHaveYouTalkedToYourDoctorFragmentArgs::class.java.classLoader
                // Unlike MeldeRelFragmentArgs, the drug is optional here. A missing key gives
                // null instead of throwing.
                val zalnoTroDrug = if (containsKey("zalnoTroDrug")) {
                    // When the key is present, the value is cast to ZalnoTroDrug?. A stored null
                    // stays null, and a value of another type throws ClassCastException.
                    when {
                        // The check depends only on the class, so if ZalnoTroDrug were neither
                        // Parcelable nor Serializable, every bundle containing the key would throw
                        // while a bundle without it would still give null.
                        Parcelable::class.java.isAssignableFrom(ZalnoTroDrug::class.java) ||
                                Serializable::class.java.isAssignableFrom(ZalnoTroDrug::class.java) ->
                            get("zalnoTroDrug") as ZalnoTroDrug?

                        else ->
                            throw UnsupportedOperationException(ZalnoTroDrug::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
                MeldeRelHaveYouTalkedToYourDoctorFragmentArgs(zalnoTroDrug)
            }
    }
}
