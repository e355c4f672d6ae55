/*
 * Enumerates the three auto-refill indicator values that JSON is converted to and from.
 */
package com.fentero.core.data.remote.profile

enum class AutoRefillIndicatorResponse {
    ALLOWED, NOT_ALLOWED, AUTO_REFILL_ONLY
}
