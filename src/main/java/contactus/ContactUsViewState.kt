/*
 * Screen state holding a UIEvent and a mutable phone number that defaults to empty.
 */
package contactus

import app.common.UIEvent

data class ContactUsViewState (
    val consumableEvent: UIEvent = UIEvent(),
    var phoneNumber: String = "",
)
