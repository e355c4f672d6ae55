/*
 * Supplies a fixed phone number, given at construction, as the title for TitleProvider callers.
 */
package app.registration

class DefaultPhoneNumberProvider(val defaultCustomerCarePhoneNumber: String)
    : TitleProvider {

    override fun getTitle(): String {
        return defaultCustomerCarePhoneNumber
    }
}
