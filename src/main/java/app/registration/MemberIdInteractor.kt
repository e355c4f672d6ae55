package app.registration

/**
 * Stores the additional-information answer of the registration step (RegistrationCacheSetter).
 */
interface MemberIdInteractor {
    fun setRegistrationValue(value: String)
}
