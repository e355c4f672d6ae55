/*
 * Checks how OktaAuthRepository turns an IDX error message into an AuthError by the message's
 * localization key. When the key is null, it falls back to an OtherError that carries the message
 * text.
 */
package app.storage2

import app.auth.idx.AuthError
import com.okta.idx.kotlin.dto.IdxMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OktaAuthRepositoryTest {

    /**
     * Only toAuthError is exercised, so the properties and the empty AppContext just have to let
     * the repository be built.
     */
    private val repository = OktaAuthRepository(
        OktaAuthRepository.OktaProperties("https://signin.example.test/oauth2/default", "client", setOf("openid", "profile"), "app:/callback"),
        object : OktaAuthRepository.AppContext {}
    )

    @Test
    fun `idx messages map to sign-in errors by their localization key`() {
        // toAuthError is an extension declared inside the repository, hence the with block; each
        // message reads "text of <key>" so the fallback's message can be traced.
        fun map(key: String?) = with(repository) { IdxMessage(IdxMessage.Severity.ERROR, key, "text of $key").toAuthError() }

        assertEquals(AuthError.AuthenticationFailed, map("errors.E0000004"))
        assertEquals(AuthError.AccountLocked, map("errors.E0000119"))
        // Only the message is checked here, not the error's type.
        assertEquals("Verification Timeout", map("errors.E0000191").message)
        assertEquals(AuthError.InvalidCode, map("api.authn.error.PASSCODE_INVALID"))
        assertEquals(AuthError.SessionExpired, map("x.idx.session.expired"))
        val other = map(null)
        assertTrue(other is AuthError.OtherError)
        assertEquals("text of null", other.message)
    }
}
