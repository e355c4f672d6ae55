/*
 * Four statuses that DraveRioStatusResponseAdapter maps to and from JSON strings.
 */
package com.fentero.core.data.remote.prescription

enum class DraveRioStatusResponse {
    AVAILABLE,
    ADDED,
    NOT_APPLICABLE,
    ERROR
}
