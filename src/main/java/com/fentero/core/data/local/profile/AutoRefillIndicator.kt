/*
 * Local copy of the remote auto-refill indicator, filled by from, which maps each response
 * constant to its same-named counterpart.
 */
package com.fentero.core.data.local.profile

import com.fentero.core.data.remote.profile.AutoRefillIndicatorResponse

enum class AutoRefillIndicator {
    ALLOWED,
    NOT_ALLOWED,
    AUTO_REFILL_ONLY;

    companion object {
        /**
         * The when has no else branch, so a response constant without a mapping here stops
         * compilation.
         */
        fun from(autoRefillIndicatorResponse: AutoRefillIndicatorResponse): AutoRefillIndicator =
            when (autoRefillIndicatorResponse) {
                AutoRefillIndicatorResponse.ALLOWED -> ALLOWED
                AutoRefillIndicatorResponse.NOT_ALLOWED -> NOT_ALLOWED
                AutoRefillIndicatorResponse.AUTO_REFILL_ONLY -> AUTO_REFILL_ONLY
            }
    }
}
