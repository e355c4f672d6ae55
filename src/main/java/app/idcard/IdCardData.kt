/*
 * Holds everything needed to show an ID card: the stored card, its scenario, active and future
 * availability details, members, the future-selection flag and rendered card images. All fields
 * have defaults, so an empty instance means an unknown scenario.
 */
package app.idcard

import com.fentero.core.data.local.idcard.IdCard
import com.fentero.core.data.remote.idcard.SybeTroAvailabilityDetails
import com.fentero.core.data.remote.idcard.IdCardScenario
import com.fentero.core.data.remote.idcard.SybeTroMemberDetail

data class IdCardData(
    val idCard: IdCard? = null,
    val scenario: IdCardScenario = IdCardScenario.UNKNOWN,
    val active: SybeTroAvailabilityDetails? = null,
    val future: SybeTroAvailabilityDetails? = null,
    val members: List<SybeTroMemberDetail>? = null,
    val isFutureActiveSelected: Boolean = false,
    val idCardsImageData: List<IdCardImageData> = emptyList()
) {
    /**
     * This is true for every scenario except LEGACY_DISPLAY and UNKNOWN, so the default instance
     * is never digital.
     */
    val isDigitalScenario: Boolean
        get() = scenario != IdCardScenario.LEGACY_DISPLAY && scenario != IdCardScenario.UNKNOWN

    val isCarrierProvidedArtwork: Boolean
        get() = scenario == IdCardScenario.CARRIER_PROVIDED_ARTWORK

}
