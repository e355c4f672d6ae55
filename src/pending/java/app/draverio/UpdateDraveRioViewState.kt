package app.draverio

import app.common.UIEvent
import app.result.None
import app.result.Option
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioScreenType

/**
 * Represents a view model state for [UpdateDraveRioScreen].
 */
data class UpdateDraveRioViewState(
    val screenType: UpdateDraveRioScreenType = UpdateDraveRioScreenType.ADD_NEW_CARD,
    val currentDraveRio: Option<DraveRio> = None,
    val drugList: List<Drug> = emptyList(),
    val selectedDrug: Option<Drug> = None,
    val members: List<Member> = emptyList(),
    val selectedMember: Option<Member> = None,
    val rxBin: Option<String> = None,
    val rxPcn: Option<String> = None,
    val group: Option<String> = None,
    val manufacturerId: Option<String> = None,
    val medicalBenefitsAttestationChecked: Option<Boolean> = None,
    val groupAndIdAttestationChecked: Option<Boolean> = None,
    val formValidationState: List<DraveRioValidationState> = emptyList(),
    val serviceValidationState: List<DraveRioValidationState> = emptyList(),
    val dialogState: ComponentHolder = ComponentHolder.NONE,
    val consumableEvent: UIEvent = UIEvent(),
)
