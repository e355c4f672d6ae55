/*
 * Checks that EmailValidator accepts a bare address and rejects an empty string, a missing domain,
 * and an address inside other text.
 */
package app.navigation3

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailValidatorTest {

    @Test
    fun wholeStringMustBeAnEmailAddress() {
        assertTrue(EmailValidator.isValidEmail("jdoe@mail.com"))
        assertFalse(EmailValidator.isValidEmail(""))
        assertFalse(EmailValidator.isValidEmail("jdoe@"))
        // An address surrounded by other words fails, so the match must cover the whole input.
        assertFalse(EmailValidator.isValidEmail("mail me at jdoe@mail.com"))
    }
}
