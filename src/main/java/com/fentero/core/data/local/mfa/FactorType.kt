/*
 * Lists three delivery channels, each with its lowercase text value.
 */
package com.fentero.core.data.local.mfa

enum class FactorType(
    val value: String
) {
    SMS("sms"),
    EMAIL("email"),
    PHONE("phone");
}
