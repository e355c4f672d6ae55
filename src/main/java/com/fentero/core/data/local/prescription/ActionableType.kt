/*
 * Mirrors ActionableTypeResponse with the same five values, and from maps each response constant
 * to the one of the same name.
 */
package com.fentero.core.data.local.prescription

import com.fentero.core.data.remote.prescription.ActionableTypeResponse

enum class ActionableType {
    NEW,
    REFILL,
    RENEWAL,
    PENDABLE,
    UNKNOWN;

    companion object {
        fun from(actionableTypeResponse: ActionableTypeResponse): ActionableType {
            // This when has no else, so adding a response constant breaks compilation until a
            // branch is added here.
            return when (actionableTypeResponse) {
                ActionableTypeResponse.NEW -> NEW
                ActionableTypeResponse.REFILL -> REFILL
                ActionableTypeResponse.RENEWAL -> RENEWAL
                ActionableTypeResponse.PENDABLE -> PENDABLE
                ActionableTypeResponse.UNKNOWN -> UNKNOWN
            }
        }
    }

}
