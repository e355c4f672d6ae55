/*
 * Builds the NavDirections values that registration code passes to navigation, each pairing an
 * action id with the Bundle of arguments that action needs. Most actions carry nothing and come
 * from the companion factories as ActionOnlyNavDirections. The check-info dialog gets its own
 * class so that its contact-information flag travels in the Bundle. NavController.navigate reads
 * actionId and arguments from whichever value is given to it.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class RegistrationDirections private constructor() {
    class ShowRegistrationCheckInfoDialog(
        val contactInformationFlag: RegistrationCheckInfoDialogFragment.ContactInformationFlag
    ) : NavDirections {
        override val actionId: Int = R.id.showRegistrationCheckInfoDialog
        override val arguments: Bundle
            get() {
                // A new Bundle is made on every read of arguments, so editing one result does not
                // change later reads.
                val result = Bundle()
                // The flag's class is tested at run time to pick the Bundle method. A Parcelable
                // type goes in with putParcelable; otherwise a Serializable type, which covers any
                // Java enum, goes in with putSerializable. Either way the key is
                // contactInformationFlag.
                if (Parcelable::class.java.isAssignableFrom(RegistrationCheckInfoDialogFragment.ContactInformationFlag::class.java)) {
                    result.putParcelable(
                        "contactInformationFlag",
                        this.contactInformationFlag as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(RegistrationCheckInfoDialogFragment.ContactInformationFlag::class.java)) {
                    result.putSerializable(
                        "contactInformationFlag",
                        this.contactInformationFlag as Serializable
                    )
                }
                return result
            }

        /**
         * Equality rests on the flag alone, and hashCode uses only the flag too, so equal
         * directions always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ShowRegistrationCheckInfoDialog) return false

            if (contactInformationFlag != other.contactInformationFlag) return false
            return true
        }

        override fun hashCode(): Int {
            var result = contactInformationFlag.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowRegistrationCheckInfoDialog(contactInformationFlag=$contactInformationFlag)"
        }
    }

    companion object {
        fun toShowRegistrationSetPasswordErrorDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showRegistrationSetPasswordErrorDialog)

        fun toShowRegistrationWhatsNextDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showRegistrationWhatsNextDialog)

        fun toShowRegistrationOhiHelpDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showRegistrationOhiHelpDialog)

        fun toShowRegistrationCheckInfoDialog(contactInformationFlag: RegistrationCheckInfoDialogFragment.ContactInformationFlag): NavDirections =
            RegistrationDirections.ShowRegistrationCheckInfoDialog(contactInformationFlag)

        fun toShowMobileAccessDeniedDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showMobileAccessDeniedDialogFragment)

        fun toShowRegistrationCallUsDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showRegistrationCallUsDialog)
    }
}
