package app.vaccinations.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.patient.ui.vaccinations.MemberVaccination
import com.weltenia.medcopharmacy.R

/**
 * Directions to the vaccination details screen, in the form Safe Args generates: the member's
 * vaccination goes under "memberVaccination", the key [VaccinationDetailsFragmentArgs] reads.
 */
class VaccinationDetailsDirections private constructor() {
    private data class ToDetails(val memberVaccination: MemberVaccination) : NavDirections {
        override val actionId: Int = R.id.toVaccinationDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("memberVaccination", this.memberVaccination as Parcelable)
                return result
            }
    }

    companion object {
        fun toDetails(memberVaccination: MemberVaccination): NavDirections = ToDetails(memberVaccination)
    }
}
