/*
 * Decides whether an UpdateDraveRioViewState holds input that is not yet saved.
 * hasValidationErrors picks its rule from the screen type, and isNonBlankField tells whether a
 * text field counts as entered.
 */
package app.draverio

import app.result.None
import app.result.Option
import app.result.Some
import app.result.isSome
import app.result.unwrap
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioScreenType.ADD_NEW_CARD
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioScreenType.EDIT_CARD

/**
 * Indicates whether the form holds entries that differ from the current savings card or,
 * for a new card, whether any value has been entered.
 */
internal object DraveRioViewStateValidator {

    fun hasValidationErrors(viewState: UpdateDraveRioViewState): Boolean {
        return when (viewState.screenType) {
            EDIT_CARD -> {
                // Returns false whenever currentDraveRio is None. A field left as None counts as
                // changed, because None never equals Some(card value). For example, if rxBin is
                // None and the card's rxBin is "610", the result is true.
                viewState.currentDraveRio.isSome() && !(
                    viewState.rxBin == Some(viewState.currentDraveRio.unwrap().rxBin) &&
                        viewState.rxPcn == Some(viewState.currentDraveRio.unwrap().rxPcn) &&
                        viewState.group == Some(viewState.currentDraveRio.unwrap().groupId) &&
                        viewState.manufacturerId ==
                        Some(viewState.currentDraveRio.unwrap().manufacturerId)
                    )
            }
            ADD_NEW_CARD -> {
                // isSome checks only the outer Option. A selection of Some(None) therefore still
                // counts as input.
                isNonBlankField(viewState.rxBin) || isNonBlankField(viewState.rxPcn) ||
                    isNonBlankField(viewState.group) || isNonBlankField(viewState.manufacturerId) ||
                    viewState.selectedDrug.isSome() || viewState.selectedMember.isSome()
            }
            ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG -> {
                // The drug and member are fixed on this screen, so only the four text fields are
                // checked.
                isNonBlankField(viewState.rxBin) || isNonBlankField(viewState.rxPcn) ||
                    isNonBlankField(viewState.group) || isNonBlankField(viewState.manufacturerId)
            }
        }
    }

    /**
     * Returns false for None and for Some(""). Any other string gives true.
     */
    fun isNonBlankField(field: Option<String>): Boolean {
        return when (field) {
            is None -> false
            is Some -> field.value.isNotEmpty()
        }
    }
}
