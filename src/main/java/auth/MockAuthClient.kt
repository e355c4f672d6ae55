/*
 * Implements LocalStorage so that each fetch, lookup, existence check and update returns an
 * AuthStep.AuthErrors holding one OtherError, whatever arguments it gets. deleteById does nothing.
 * The class keeps no state that changes between calls, so the order of calls does not matter.
 */
package auth

import app.auth.idx.AuthError
import app.auth.idx.AuthStep
import app.auth.idx.AuthenticatorChallenge
import app.auth.idx.Authenticator as Authenticator2
import app.remote.api.MemberApi
import app.storage2.LocalStorage

/**
 * Code that uses this through LocalStorage gets back a refused step, not an exception, so it must
 * check for AuthErrors itself.
 */
class MockAuthClient(
    expressScriptsPatientClient: MemberApi
) : LocalStorage {

    private val patientClient: MemberApi = expressScriptsPatientClient

    /**
     * Both the challenge and the Authenticator2 argument are ignored, and the returned list has
     * exactly one entry.
     */
    override suspend fun fetchItems(
        userAuthenticator: AuthenticatorChallenge,
        authenticator: Authenticator2
    ): AuthStep {
        // Return authentication not allowed error
        return AuthStep.AuthErrors(
            listOf(AuthError.OtherError("Mock authentication not allowed in production"))
        )
    }

    override suspend fun fetchItemsPage(
        userAuthenticator: AuthenticatorChallenge,
        authenticator: Authenticator2
    ): AuthStep {
        // Return authentication not allowed error
        return AuthStep.AuthErrors(
            listOf(AuthError.OtherError("Mock authentication not allowed in production"))
        )
    }

    override suspend fun findById(id: String): AuthStep {
        // Return authentication not allowed error
        return AuthStep.AuthErrors(
            listOf(AuthError.OtherError("Mock authentication not allowed in production"))
        )
    }

    /**
     * Returns Unit with no side effect, so a caller cannot tell whether anything was removed.
     */
    override suspend fun deleteById(id: String) {
        // Authentication not allowed - no-op
    }

    /**
     * The answer comes back as an AuthStep instead of a Boolean, and here it is always the error
     * list, never a yes or no.
     */
    override suspend fun exists(id: String): AuthStep {
        // Return authentication not allowed error
        return AuthStep.AuthErrors(
            listOf(AuthError.OtherError("Mock authentication not allowed in production"))
        )
    }

    override suspend fun update(id: String, value: String): AuthStep {
        // Return authentication not allowed error
        return AuthStep.AuthErrors(
            listOf(AuthError.OtherError("Mock authentication not allowed in production"))
        )
    }
}
