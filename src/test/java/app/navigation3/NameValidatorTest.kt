/*
 * Checks which characters NameValidator allows: letters, including accented and non-English ones,
 * plus spaces, apostrophes and hyphens; the empty string and other symbols fail.
 */
package app.navigation3

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NameValidatorTest {

    @Test
    fun acceptsLettersWithDiacriticsSpacesApostrophesAndHyphens() {
        assertTrue(NameValidator.isValidName("Ann"))
        assertTrue(NameValidator.isValidName("Zoë O'Neil-Brontë"))
        // Letters outside basic Latin, such as Þ and ð, are accepted.
        assertTrue(NameValidator.isValidName("Þórður"))
    }

    @Test
    fun rejectsEmptyNamesAndSymbols() {
        assertFalse(NameValidator.isValidName(""))
        // Punctuation other than the apostrophe and hyphen fails, a dot included.
        assertFalse(NameValidator.isValidName("Ann!"))
        assertFalse(NameValidator.isValidName("A.B"))
        // × and ÷ lie inside the accented range but are refused.
        assertFalse(NameValidator.isValidName("A×B"))
    }
}
