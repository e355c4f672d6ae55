/*
 * Sealed base with shared read-only fields; covidTestKitQuantity defaults to null when a subclass
 * omits it.
 */
package com.fentero.core.data.remote.cart

sealed class NewRx(
    val drugName: String,
    val personNumber: String,
    val ndc: String,
    val prescriberNpi: String,
    val prescriberPhoneNumber: String,
    val covidTestKitQuantity: Int? = null,
    val pharmacyName: String?
)
