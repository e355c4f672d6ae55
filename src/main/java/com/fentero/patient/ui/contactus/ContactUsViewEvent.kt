package com.fentero.patient.ui.contactus

/** One-off events the contact-us screen consumes from its view state. */
sealed class ContactUsViewEvent {
    data class DialPhone(val phone: String) : ContactUsViewEvent()
}
