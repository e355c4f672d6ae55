package com.fentero.patient.ui.contactus

/** What the Centene contact-us screen asks its view model to do. */
sealed class ContactUsCenteneIntent {
    data object Back : ContactUsCenteneIntent()

    data class DialPhone(val phone: String) : ContactUsCenteneIntent()

    /** A member ID card link was tapped. */
    data object OpenMemberIdCard : ContactUsCenteneIntent()
}
