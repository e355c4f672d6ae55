/*
 * Lists the values the adapter reads from the required scenario field.
 */
package com.fentero.core.data.remote.idcard

enum class IdCardScenario {
    CARRIER_PROVIDED_ARTWORK,

    LEGACY_DISPLAY,

    SINGLE_CARD,

    MULTIPLE_CARDS,

    ACTIVE_FUTURE_ACTIVE,

    MULTIPLE_ACTIVE_FUTURE_ACTIVE,

    GROUP_NUMBER_CHANGE,

    UNKNOWN,
}
