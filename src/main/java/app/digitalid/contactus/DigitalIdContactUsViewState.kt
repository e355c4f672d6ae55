/*
 * Holds the contact-us screen state: four formatted phone numbers, each null when absent, plus a
 * UIEvent.
 */
package app.digitalid.contactus

import app.common.UIEvent

data class DigitalIdContactUsViewState(
    val customerService: String? = null,
    val valvarexSpecialty: String? = null,
    val tdd: String? = null,
    val pharmacistUseOnly: String? = null,
    val consumableEvent: UIEvent = UIEvent(),
)
