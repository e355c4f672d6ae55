/*
 * Lists card status values, with UNKNOWN as the catch-all for any other status.
 */
package com.fentero.patient.data.remote.idcard

enum class SybeTroStatus(val value: String) {
    ACTIVE("active"),
    FUTURE("future"),
    UNKNOWN("unknown")
}
