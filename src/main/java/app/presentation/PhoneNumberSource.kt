/*
 * NameProvider whose getName returns the phone number given at construction.
 */
package app.presentation

class PhoneNumberSource(private val phoneNumber: String) : NameProvider {
    override fun getName() = phoneNumber
}
