package presentation

/**
 * The prescription-number registration step as its screen implements it: the "register another way"
 * text with the call-us number, the Next button's state and the number field.
 */
interface RegistrationRxNumberView {
    fun showRegisterWithOtherForms(phoneNumber: String)

    fun showNextButton()

    fun hideNextButton()

    fun setRxNumber(rxNumber: String)
}
