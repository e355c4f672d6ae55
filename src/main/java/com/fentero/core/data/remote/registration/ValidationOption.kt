/*
 * Enumerates the validation options, each tagged with a position from 1 to 6 in declaration order.
 */
package com.fentero.core.data.remote.registration

enum class ValidationOption(val position: Int) {
    SSN(1),
    MEMBER_ID(2),
    PRIME_MEMBER_ID(3),
    RX_NUMBER(4),
    DOD_DBN(5),
    UNKNOWN(6)
}
