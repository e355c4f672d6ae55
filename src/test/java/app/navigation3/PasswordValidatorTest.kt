/*
 * Exercises PasswordValidator.validate, whose result carries isValid and the failed rules in their
 * declared order, and calls several PasswordRule entries on their own. The failed helper fixes the
 * email and names, so each case changes only the password.
 */
package app.navigation3

import app.navigation3.PasswordValidator.PasswordRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordValidatorTest {

    private fun failed(password: String, email: String = "jdoe@mail.com", first: String = "Ann", last: String = "Lee") =
        PasswordValidator.validate(password, email, first, last).errors

    @Test
    fun strongPasswordPassesEveryRule() {
        val result = PasswordValidator.validate("Str0ng!Pass", "jdoe@mail.com", "Ann", "Lee")
        assertTrue(result.isValid)
        assertTrue(result.errors.isEmpty())
    }

    @Test
    fun emptyPasswordGivesTheFullDefaultList() {
        val result = PasswordValidator.validate("", "jdoe@mail.com", "Ann", "Lee")
        assertFalse(result.isValid)
        // For empty input the result equals what defaultRules returns, with all twelve rules
        // listed as failing.
        assertEquals(PasswordValidator.defaultRules(), result)
        assertEquals(12, result.errors.size)
    }

    @Test
    fun characterClassRulesFailInDeclaredOrder() {
        // Only the missing classes are listed, in declared order: uppercase, then number, then
        // symbol.
        assertEquals(
            listOf(PasswordRule.MustContainUppercaseLetter, PasswordRule.MustContainNumber, PasswordRule.MustContainSymbol),
            failed("lowercaseonly")
        )
        assertEquals(listOf(PasswordRule.MustContainLowercaseLetter), failed("UPPER123!"))
        // Length bounds: 4 characters fail, 4 + 123 = 127 pass, and 4 + 124 = 128 fail, so 127 is
        // the longest accepted length.
        assertEquals(listOf(PasswordRule.LengthViolation), failed("Ab1!"))
        assertEquals(listOf(PasswordRule.LengthViolation), failed("Ab1!" + "x".repeat(124)))
        assertEquals(emptyList<PasswordRule>(), failed("Ab1!" + "x".repeat(123)))
    }

    @Test
    fun unknownCharactersAreReported() {
        // € is outside the accepted set, and it is the only rule that fails, so the other rules
        // accept the character.
        assertEquals(listOf(PasswordRule.UnknownCharacters), failed("Str0ng!Pass€"))
        // A space counts as a symbol.
        assertEquals(emptyList<PasswordRule>(), failed("Strong Pass1"))
    }

    @Test
    fun emailAndNamesAreRejected() {
        // Only membership is checked, because other rules may fail as well for this password.
        assertTrue(PasswordRule.CannotContainEmail in failed("X1!jdoe@mail.com"))
        // The local part of the email counts as the username.
        assertEquals(listOf(PasswordRule.CannotContainNameOrUsername), failed("Xx1!JDOEyy"))
        // The last name alone, in lowercase, is enough.
        assertEquals(listOf(PasswordRule.CannotContainNameOrUsername), failed("Xx1!leezz"))
        // Name pairs count only at the start of the password.
        assertTrue(PasswordRule.CannotContainNameOrUsername.containsNameCombination("leeAnn1!", "Ann", "Lee"))
        assertFalse(PasswordRule.CannotContainNameOrUsername.containsNameCombination("1AnnLee", "Ann", "Lee"))
    }

    @Test
    fun repeatAndSequenceRulesJudgeTheWholePassword() {
        // These rules judge the whole password: a run of x inside a longer password passes the
        // full check above, yet aaaa on its own fails, while a single a passes.
        assertFalse(PasswordRule.NonRepeating.validate("aaaa", "", "", ""))
        assertTrue(PasswordRule.NonRepeating.validate("a", "", "", ""))
        assertFalse(PasswordRule.NonRepeatingTwoChar.validate("abab", "", "", ""))
        assertTrue(PasswordRule.NonRepeatingTwoChar.validate("abac", "", "", ""))
        assertFalse(PasswordRule.NonSequenceDigit.validate("3456", "", "", ""))
        // A digit run that is followed by a letter passes, and mixed-case aBc passes.
        assertTrue(PasswordRule.NonSequenceDigit.validate("12345x", "", "", ""))
        assertFalse(PasswordRule.NonSequenceChar.validate("XYZ", "", "", ""))
        assertTrue(PasswordRule.NonSequenceChar.validate("aBc", "", "", ""))
        // The reversed run fails even with spaces around it.
        assertFalse(PasswordRule.NonReverseSequence.validate(" cba ", "", "", ""))
    }
}
