/*
 * Builds the navigation request that opens the case details screen with optional UI data. The
 * factory wraps the data in a data class. Each time its arguments are read, that class packs the
 * data into a new Bundle under a fixed key, using Parcelable or Serializable storage depending on
 * the declared class.
 */
package app.pridevan.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.patient.ui.priorauthorization.casedetails.data.PriorAuthorizationCaseDetailsUIData
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class PriorAuthorizationCaseDetailsFragmentDirections {

  companion object PriorAuthorizationDirectionsFactory {

    fun toCaseDetails(uiData: PriorAuthorizationCaseDetailsUIData?): NavDirections = ToPriorAuthorizationCaseDetailsFragment(uiData)
  }

  data class ToPriorAuthorizationCaseDetailsFragment(val comExpressScriptsPatientUiPriorauthorizationCaseDetailsUIDATA: PriorAuthorizationCaseDetailsUIData?) : NavDirections {
    override val actionId = R.id.toPriorAuthorizationCaseDetailsFragment
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS") get() {
        val result = Bundle()
        // The check looks at the declared class, not the passed value, so every call takes the
        // same branch, and a null value is stored as null.
        if (Parcelable::class.java.isAssignableFrom(
            PriorAuthorizationCaseDetailsUIData::class.java
          )
        ) {
          result.putParcelable(
            "com.fentero.patient.ui.priorauthorization.case_details.UI_DATA", comExpressScriptsPatientUiPriorauthorizationCaseDetailsUIDATA
          )
        } else if (Serializable::class.java.isAssignableFrom(
            PriorAuthorizationCaseDetailsUIData::class.java
          )
        ) {
          result.putSerializable(
            "com.fentero.patient.ui.priorauthorization.case_details.UI_DATA", Serializable::class.java
              .cast(comExpressScriptsPatientUiPriorauthorizationCaseDetailsUIDATA)
          )
        } else {
          // This is reached only if the class is neither Parcelable nor Serializable. The
          // exception surfaces when arguments is read, not when the directions are built.
          throw UnsupportedOperationException(
            PriorAuthorizationCaseDetailsUIData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        return result
      }
  }
}
