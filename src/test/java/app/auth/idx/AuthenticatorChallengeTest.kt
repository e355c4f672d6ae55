/*
 * Checks AuthenticatorChallenge.fromAuthenticator. It maps an IdxAuthenticator's kind to a
 * challenge subclass that holds the authenticator's id and a single factor built from the same
 * authenticator. The test also checks that a phone challenge keeps its concrete factor through
 * writing to and reading from a Parcel, which Robolectric provides.
 */
package app.auth.idx

import android.os.Parcel
import com.okta.idx.kotlin.dto.IdxAuthenticator
import com.okta.idx.kotlin.dto.IdxProfileCapability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthenticatorChallengeTest {

    @Test
    fun eachKindGivesItsChallengeWithOneFactorFromTheSameAuthenticator() {
        val challenge = AuthenticatorChallenge.fromAuthenticator(
            IdxAuthenticator("e1", IdxAuthenticator.Kind.EMAIL, listOf(IdxProfileCapability(mapOf("email" to "a@example.com"))))
        )
        assertTrue(challenge is AuthenticatorChallenge.EmailChallenge)
        assertEquals("e1", challenge.id)
        assertEquals(1, challenge.factors.size)
        assertEquals("a@example.com", (challenge.factors[0] as Authenticator.EmailAuthenticator).email)

        assertTrue(AuthenticatorChallenge.fromAuthenticator(IdxAuthenticator("pw", IdxAuthenticator.Kind.PASSWORD)) is AuthenticatorChallenge.PasswordChallenge)
        assertTrue(AuthenticatorChallenge.fromAuthenticator(IdxAuthenticator("p", IdxAuthenticator.Kind.PHONE)) is AuthenticatorChallenge.PhoneChallenge)
        // A kind with no challenge of its own, such as SECURITY_KEY, becomes OtherChallenge.
        assertTrue(AuthenticatorChallenge.fromAuthenticator(IdxAuthenticator("k", IdxAuthenticator.Kind.SECURITY_KEY)) is AuthenticatorChallenge.OtherChallenge)
    }

    @Test
    fun challengeSurvivesAParcelWithItsConcreteFactors() {
        val challenge = AuthenticatorChallenge.fromAuthenticator(
            IdxAuthenticator("p1", IdxAuthenticator.Kind.PHONE, listOf(IdxProfileCapability(mapOf("phoneNumber" to "+1 555"))))
        ) as AuthenticatorChallenge.PhoneChallenge

        val parcel = Parcel.obtain()
        try {
            challenge.writeToParcel(parcel, 0)
            // Reading starts at the current position, so it must be reset to 0 after writing, or
            // CREATOR would start reading past the written data.
            parcel.setDataPosition(0)
            val read = AuthenticatorChallenge.PhoneChallenge.CREATOR.createFromParcel(parcel)
            assertEquals("p1", read.id)
            // single() also asserts that exactly one factor came back, and the cast asserts that
            // it is still a PhoneAuthenticator.
            val factor = read.factors.single() as Authenticator.PhoneAuthenticator
            assertEquals("p1", factor.id)
            assertEquals("+1 555", factor.phoneNumber)
        } finally {
            // Returns the parcel to its pool even when an assertion fails.
            parcel.recycle()
        }
    }
}
