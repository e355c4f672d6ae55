package com.fentero.patient.ui.sybetro.contactus

/**
 * One-time events of the digital ID contact us screen: dial the number of a tapped row.
 */
sealed interface DigitalIdContactUsEvent {
    data class DialPhone(val phoneNumber: String) : DigitalIdContactUsEvent
}
