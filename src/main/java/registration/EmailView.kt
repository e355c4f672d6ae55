package registration

/**
 * The DoD benefits number screen's view (RegistrationDbnFragment): the number shown back, the
 * Next button's state and the call-us message with the phone number.
 */
interface EmailView {
    fun setDbn(dbn: String)

    fun enableNext()

    fun disableNext()

    fun showMessage(phoneNumber: String)
}
