package com.fentero.core.data.remote.account

/**
 * Outcomes a balance payment can report; PaymentStatusAdapter maps each value to a JSON string of
 * the same name.
 */
enum class PaymentStatus {
    ACCEPTED,
    TIMEOUT,
    DECLINED,
    REFERRAL
}
