package app.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.core.data.local.mfa.FactorType
import com.weltenia.medcopharmacy.R
import java.io.Serializable

/**
 * Builds the navigation actions of the factor setup graph: one without arguments, and one that
 * packs a factor type, value and phone id into a Bundle under the keys FactorSetupFragmentArgs
 * reads back. The private constructor leaves the companion functions as the only entry points.
 */
abstract class MfaNavDirections private constructor() {
    private data class ToFactorSetup(
        val factorType: FactorType,
        val value: String,
        val phoneId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.toFactorSetup

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, then Serializable; an enum FactorType takes the
                // Serializable branch. Any other type throws when arguments is read, not when the
                // action is created.
                if (Parcelable::class.java.isAssignableFrom(FactorType::class.java)) {
                    result.putParcelable("factorType", this.factorType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FactorType::class.java)) {
                    result.putSerializable("factorType", this.factorType as Serializable)
                } else {
                    throw UnsupportedOperationException("${FactorType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("value", this.value)
                result.putString("phoneId", this.phoneId)
                return result
            }

    }

    companion object {
        fun showLearnMoreDialog(): NavDirections = ActionOnlyNavDirections(R.id.showLearnMoreDialog)

        fun toFactorSetup(
            factorType: FactorType,
            value: String,
            phoneId: String
        ): NavDirections = app.mfa.MfaNavDirections.ToFactorSetup(factorType, value, phoneId)
    }
}
