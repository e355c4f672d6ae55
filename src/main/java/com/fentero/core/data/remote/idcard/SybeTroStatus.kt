/*
 * Lists three statuses, ACTIVE, FUTURE and UNKNOWN, each paired with its lowercase string value.
 */
package com.fentero.core.data.remote.idcard

enum class SybeTroStatus(val value: String) {
    ACTIVE("active"), FUTURE("future"), UNKNOWN("unknown")
}
