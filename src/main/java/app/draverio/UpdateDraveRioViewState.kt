package app.draverio

import app.common.UIEvent
import app.result.None
import app.result.Option
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.patient.ui.payments.draverio.DraveRioValidation
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioScreenType

/**
 * Represents a view model state for [UpdateDraveRioScreen].
 */
data class UpdateDraveRioViewState(
    val screenType: UpdateDraveRioScreenType = UpdateDraveRioScreenType.ADD_NEW_CARD,
    val currentDraveRio: Option<DraveRio> = None,
    val drugList: List<String> = emptyList(),
    val selectedDrug: Option<Option<String>> = None,
    val members: List<Member> = emptyList(),
    val selectedMember: Option<Option<Member>> = None,
    val rxBin: Option<String> = None,
    val rxPcn: Option<String> = None,
    val group: Option<String> = None,
    val manufacturerId: Option<String> = None,
    val medicalBenefitsAttestationChecked: Option<Boolean> = None,
    val groupAndIdAttestationChecked: Option<Boolean> = None,
    val formValidationState: List<DraveRioValidation> = emptyList(),
    val validationErrors: List<DraveRioValidation> = emptyList(),
    val dialog: UpdateDraveRioDialog = UpdateDraveRioDialog.NONE,
    val navigationEvent: UIEvent = UIEvent(),
)
