package com.fentero.patient.ui.contactus

/** One-off events the Centene contact-us screen consumes from its view state. */
sealed class ContactUsCenteneEvent {
    data object NavigateBack : ContactUsCenteneEvent()

    data class DialPhone(val phone: String) : ContactUsCenteneEvent()

    data object NavigateToMemberIdCard : ContactUsCenteneEvent()
}
