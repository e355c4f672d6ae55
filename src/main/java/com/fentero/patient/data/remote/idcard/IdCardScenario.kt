/*
 * Names the ways an ID card response can be presented, including UNKNOWN.
 */
package com.fentero.patient.data.remote.idcard

enum class IdCardScenario {
    CARRIER_PROVIDED_ARTWORK,
    LEGACY_DISPLAY,
    SINGLE_CARD,
    MULTIPLE_CARDS,
    ACTIVE_FUTURE_ACTIVE,
    MULTIPLE_ACTIVE_FUTURE_ACTIVE,
    GROUP_NUMBER_CHANGE,
    UNKNOWN
}
