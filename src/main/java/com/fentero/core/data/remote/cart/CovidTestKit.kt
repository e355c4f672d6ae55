/*
 * Concrete NewRx with a required kit quantity; all arguments go straight to the sealed base.
 */
package com.fentero.core.data.remote.cart

/**
 * Declared in NewRx's package, as Kotlin requires for subclasses of a sealed class.
 */
class CovidTestKit(
    drugName: String,
    personNumber: String,
    ndc: String,
    prescriberNpi: String,
    prescriberPhoneNumber: String,
    covidTestKitQuantity: Int,
    pharmacyName: String?
) : NewRx(
    drugName = drugName,
    personNumber = personNumber,
    ndc = ndc,
    prescriberNpi = prescriberNpi,
    prescriberPhoneNumber = prescriberPhoneNumber,
    covidTestKitQuantity = covidTestKitQuantity,
    pharmacyName = pharmacyName
)
