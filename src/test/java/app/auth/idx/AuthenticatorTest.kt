/*
 * Checks Authenticator.fromAuthenticator, which turns an IdxAuthenticator into an email, phone,
 * password or other authenticator. It copies the id and, for email and phone, reads a contact
 * value from the profile capabilities. The tests cover the first-capability rule, missing ids and
 * profiles, and the fallback to OtherAuthenticator.
 */
package app.auth.idx

import com.okta.idx.kotlin.dto.IdxAuthenticator
import com.okta.idx.kotlin.dto.IdxProfileCapability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthenticatorTest {

    @Test
    fun emailAndPhoneTakeTheirContactFromTheFirstProfileCapability() {
        val email = Authenticator.fromAuthenticator(
            IdxAuthenticator(
                "e1", IdxAuthenticator.Kind.EMAIL,
                listOf(
                    IdxProfileCapability(mapOf("email" to "m***@example.com")),
                    IdxProfileCapability(mapOf("email" to "second@example.com")),
                ),
            )
        )
        assertTrue(email is Authenticator.EmailAuthenticator)
        assertEquals("e1", email.id)
        // Only the first capability is read: the second address is ignored, and the masked value
        // is kept exactly as given.
        assertEquals("m***@example.com", (email as Authenticator.EmailAuthenticator).email)

        val phone = Authenticator.fromAuthenticator(
            IdxAuthenticator("p1", IdxAuthenticator.Kind.PHONE, listOf(IdxProfileCapability(mapOf("phoneNumber" to "+1 XXX-XXX-1234"))))
        )
        assertEquals("+1 XXX-XXX-1234", (phone as Authenticator.PhoneAuthenticator).phoneNumber)
    }

    @Test
    fun missingProfileOrIdGivesNullContactAndEmptyId() {
        val email = Authenticator.fromAuthenticator(IdxAuthenticator(null, IdxAuthenticator.Kind.EMAIL))
        // A null id becomes the empty string rather than staying null.
        assertEquals("", email.id)
        assertNull((email as Authenticator.EmailAuthenticator).email)

        val phone = Authenticator.fromAuthenticator(
            IdxAuthenticator("p1", IdxAuthenticator.Kind.PHONE, listOf(IdxProfileCapability(mapOf("email" to "x@example.com"))))
        )
        // The phone lookup reads only the phoneNumber key, so a profile holding just an email
        // leaves the number null.
        assertNull((phone as Authenticator.PhoneAuthenticator).phoneNumber)
    }

    @Test
    fun passwordKeepsItsKindAndEveryOtherKindBecomesOther() {
        assertTrue(Authenticator.fromAuthenticator(IdxAuthenticator("pw", IdxAuthenticator.Kind.PASSWORD)) is Authenticator.PasswordAuthenticator)
        listOf(
            IdxAuthenticator.Kind.SECURITY_KEY, IdxAuthenticator.Kind.APP, IdxAuthenticator.Kind.DEVICE,
            IdxAuthenticator.Kind.FEDERATED, IdxAuthenticator.Kind.SECURITY_QUESTION, IdxAuthenticator.Kind.UNKNOWN,
        ).forEach { kind ->
            val other = Authenticator.fromAuthenticator(IdxAuthenticator("o", kind))
            // The kind is the assertion message, so a failure names which kind did not map to
            // OtherAuthenticator.
            assertTrue("$kind", other is Authenticator.OtherAuthenticator)
            assertEquals("o", other.id)
        }
    }
}
