/*
 * Keeps the chosen talked-to-doctor option, NO by default. hasTalkedToDoctor reads the profile's
 * MdLive flag and is false when the profile or its flags are absent.
 */
package app.melderel

import com.fentero.core.data.local.melderel.TalkedToDoctorOptionType
import app.profile2.ProfileRepository

class TalkedToDoctorInteractor(
    private val profileRepository: ProfileRepository
) : TalkedToDoctorState {

    override var talkedToDoctorOption = TalkedToDoctorOptionType.NO

    override val hasTalkedToDoctor: Boolean
        get() = profileRepository.getProfile()?.featureFlags?.shouldDisplayMdLive ?: false
}
