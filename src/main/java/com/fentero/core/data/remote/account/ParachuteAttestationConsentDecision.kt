/*
 * Two consent choices, each tagged with the wire name its annotation supplies.
 */
package com.fentero.core.data.remote.account

import com.fentero.core.data.remote.EnumSerializedName

enum class ParachuteAttestationConsentDecision {
    @EnumSerializedName("consent") CONSENT,
    @EnumSerializedName("decline") DECLINE
}
