/*
 * Mirrors the remote DraveRioStatusResponse as a local enum, and from converts each response
 * constant to its counterpart of the same name.
 */
package com.fentero.core.data.local.prescription

import com.fentero.core.data.remote.prescription.DraveRioStatusResponse

enum class DraveRioStatus {
    AVAILABLE, ADDED, NOT_APPLICABLE, ERROR;

    companion object {
        /**
         * The when has no else branch, so a new response constant breaks compilation here until it
         * is mapped.
         */
        fun from(draveRioStatusResponse: DraveRioStatusResponse) = when (draveRioStatusResponse) {
            DraveRioStatusResponse.AVAILABLE -> AVAILABLE
            DraveRioStatusResponse.ADDED -> ADDED
            DraveRioStatusResponse.NOT_APPLICABLE -> NOT_APPLICABLE
            DraveRioStatusResponse.ERROR -> ERROR
        }
    }
}
