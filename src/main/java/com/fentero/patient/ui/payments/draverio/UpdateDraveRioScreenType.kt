package com.fentero.patient.ui.payments.draverio

/**
 * Which savings card form the screen shows: editing the current card, adding a new one, or adding
 * one whose member and drug are already fixed.
 */
enum class UpdateDraveRioScreenType {
    EDIT_CARD,
    ADD_NEW_CARD,
    ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG,
}
