/*
 * Subclass of NewRx that passes every constructor argument straight through, giving pharmacyName
 * by name.
 */
package com.fentero.core.data.remote.cart

class StandardNewRx(
    drugName: String,
    personNumber: String,
    ndc: String,
    prescriberNpi: String,
    prescriberPhoneNumber: String,
    pharmacyName: String?
) : NewRx(drugName, personNumber, ndc, prescriberNpi, prescriberPhoneNumber, pharmacyName = pharmacyName)
