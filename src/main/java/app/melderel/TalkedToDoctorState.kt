package app.melderel

import com.fentero.core.data.local.melderel.TalkedToDoctorOptionType

/**
 * The "have you talked to your doctor" choice and its gate (TalkedToDoctorInteractor).
 */
interface TalkedToDoctorState {
    var talkedToDoctorOption: TalkedToDoctorOptionType

    val hasTalkedToDoctor: Boolean
}
