/*
 * Screen state pairing a UIEvent with the member-card navigation flag, which is off by default.
 */
package contactus

import app.common.UIEvent

data class ContactUsCenteneViewState(
    val consumableEvent: UIEvent = UIEvent(),
    val memberIdCardNavigationEnabled: Boolean = false,
)
