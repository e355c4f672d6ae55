package presentation

import app.registration.ProfileState

/**
 * The already-registered screen's values, from its navigation arguments: the first name, the user
 * ID the member signs in with, and the e-mail address on record (UserIsAlreadyRegisteredPresenter shows the e-mail
 * apart only where it differs from the user ID).
 */
class UserIsAlreadyRegisteredInteractor(
    private val emailAddress: String?,
    private val firstName: String?,
    private val userId: String?
) : ProfileState {
    override fun getFirstName(): String? = firstName

    override fun getLastName(): String? = userId

    override fun getSuffix(): String? = emailAddress
}
