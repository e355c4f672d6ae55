/*
 * Returns the customer care phone number given at construction as its value.
 */
package app.registration

class CustomerCarePhoneProvider(private val defaultCustomerCarePhoneNumber: String) : ValueProvider {
    override fun getValue(): String {
        return defaultCustomerCarePhoneNumber
    }
}
