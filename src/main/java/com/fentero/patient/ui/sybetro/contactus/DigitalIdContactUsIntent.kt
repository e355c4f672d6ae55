/*
 * Defines the one user action the contact screen sends, carrying the number and its contact
 * category.
 */
package com.fentero.patient.ui.sybetro.contactus

import digitalid.ContactType

sealed interface DigitalIdContactUsIntent {
    data class MakePhoneCall(val phoneNumber: String, val contactType: ContactType) : DigitalIdContactUsIntent
}
