/*
 * Checks a password against a set of rule singletons, each answering one yes/no question from the
 * password, the email and the first and last names. validate runs every rule in ALL_RULES and
 * returns the ones whose validate gave false, wrapped in a ValidationResult. An empty password
 * skips the checks and returns defaultRules instead, a longer list made of different rules, so a
 * blank field reports every listed requirement as unmet. Several rules delegate to a helper that
 * answers the opposite question, and NonReverseSequence reuses the two sequence rules on a
 * reversed string.
 */
package app.navigation3

/**
 * Validates password against security rules and returns violations.
 */
object PasswordValidator {

    /**
     * Each password rule is a singleton object that implements this interface.
     * The rule will check a single thing about the password and return true if it's valid.
     */
    interface PasswordRule {
        /**
         * Returns true when the password passes this rule, and the validator's filterNot treats
         * false as a violation. Every rule receives all four strings, even when it reads only the
         * password.
         */
        fun validate(
            password: String,
            email: String,
            firstName: String,
            lastName: String,
        ): Boolean

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object ConfirmPasswordNotMatch : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean = TODO("Not yet implemented")
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object UnknownCharacters : PasswordRule {
            /**
             * Whitelist of ASCII letters, digits and the same symbols MustContainSymbol accepts,
             * including space and double quote. The star lets an empty string match, and any
             * letter such as é makes the match fail.
             */
            private val ALLOWED_PATTERN: Regex = Regex("^[a-zA-Z0-9\\\\`'\\-~!&<>@#$%^()_=+\\[\\]{};:,./?| \"]*$")
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean = containsDisallowedChars(password).not()

            /**
             * True when any character lies outside ALLOWED_PATTERN, so "Pässword1!" returns true
             * and the rule fails.
             */
            fun containsDisallowedChars(password: String): Boolean = password.matches(ALLOWED_PATTERN).not()
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object LengthViolation : PasswordRule {
            /**
             * count() counts UTF-16 chars, so a character outside the Basic Multilingual Plane,
             * such as an emoji, adds two toward the bounds.
             */
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean = isWithinLengthLimits(password)

            /**
             * Password must be from 8 to 127 characters long
             */
            fun isWithinLengthLimits(password: String) = password.count() in 8..127
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object MustContainLowercaseLetter : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean {
                // Scans the alphabet and stops at the first letter found in the password. Only
                // ASCII a-z count, so a lone ñ does not satisfy the rule.
                val allowedChars = "abcdefghijklmnopqrstuvwxyz"
                for (i in allowedChars.indices) {
                    if (password.contains(allowedChars[i])) {
                        return true
                    }
                }
                return false
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object MustContainUppercaseLetter : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean {
                // Same scan over A-Z only, so an accented capital such as É does not satisfy it.
                val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                for (i in allowedChars.indices) {
                    if (password.contains(allowedChars[i])) {
                        return true
                    }
                }
                return false
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object MustContainNumber : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean {
                // Same scan over the ASCII digits 0-9 only.
                val allowedChars = "0123456789"
                for (i in allowedChars.indices) {
                    if (password.contains(allowedChars[i])) {
                        return true
                    }
                }
                return false
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object MustContainSymbol : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean {
                // This set matches the symbols in ALLOWED_PATTERN. A space counts, so "Pass word1"
                // satisfies this rule.
                val allowedChars = "\\`'-~!&<>@#\$%^()_=+[]{};:,./?| \""
                for (i in allowedChars.indices) {
                    if (password.contains(allowedChars[i])) {
                        return true
                    }
                }
                return false
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object NonRepeatingTwoChar : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean = isAlternatingTwoChar(password).not()

            /**
             * True when the password is two distinct characters alternating over its whole length,
             * which the rule reports as a violation. Example: "abab" and "ab" give true, while
             * "abac" and "aabb" give false. Empty input gives true and a single character gives
             * false.
             */
            fun isAlternatingTwoChar(password: String): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                if (password.length < 2) {
                    return false
                }
                val firstChar = password[0]
                val secondChar = password[1]

                // Identical first two characters return false here and are left to NonRepeating,
                // so "aaaa" passes this rule.
                if (firstChar == secondChar) {
                    return false
                }

                for (i in 2 until password.length) {
                    // Even indexes must repeat the first character and odd indexes the second.
                    if (i % 2 == 0) {
                        if (password[i] != firstChar) {
                            return false
                        }
                    } else {
                        if (password[i] != secondChar) {
                            return false
                        }
                    }
                }
                return true
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object NonRepeating : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean = isRepeatingChar(password).not()

            /**
             * True when every character equals the first, as in "aaaa". Empty input gives true and
             * one character gives false. "aaab" returns false when the loop reaches index 3.
             */
            fun isRepeatingChar(password: String): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                if (password.length < 2) {
                    return false
                }
                val firstChar = password[0]

                for (i in 1 until password.length) {
                    if (firstChar != password[i]) {
                        return false
                    }
                }
                return true
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object CannotContainEmail : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean = containsEmail(password, email).not()

            /**
             * Matches the whole email anywhere in the password, in any letter case. An empty
             * password returns true, which makes the rule fail.
             */
            fun containsEmail(password: String, email: String): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                return password.contains(email, ignoreCase = true)
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object CannotContainNameOrUsername : PasswordRule {
            /**
             * Passes only when none of the six checks finds a match, and the && chain stops at the
             * first hit. The first three checks look anywhere in the password, the last three only
             * at its start.
             */
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean = containsEmailLocalPart(password, email).not() &&
                    containsFirstName(password, firstName).not() &&
                    containsLastName(password, lastName).not() &&
                    containsNameCombination(password, firstName, lastName).not() &&
                    containsReversedFirstLast(password, firstName, lastName).not() &&
                    containsReversedLastFirst(password, firstName, lastName).not()

            /**
             * Matches the first name anywhere in the password, ignoring case.
             */
            fun containsFirstName(password: String, firstName: String): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                return password.contains(firstName, ignoreCase = true)
            }

            fun containsLastName(password: String, lastName: String): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                return password.contains(lastName, ignoreCase = true)
            }

            fun containsEmailLocalPart(password: String, email: String): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                // Takes the text before the first @, or the whole string when it has no @.
                val localPart = email.substringBefore("@")
                return password.contains(localPart, ignoreCase = true)
            }

            fun containsNameCombination(password: String, firstName: String, lastName: String): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                // Tests only a prefix: with first "Ab" and last "Cd", both "abcd9" and "CdAb!"
                // match.
                return password.startsWith("$firstName$lastName", ignoreCase = true) ||
                        password.startsWith("$lastName$firstName", ignoreCase = true)
            }

            fun containsReversedFirstLast(password: String, firstName: String, lastName: String): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                // An empty first name returns false, because otherwise the prefix would shrink to
                // the last name alone.
                if (firstName.isEmpty()) {
                    return false
                }
                val reversedFirstName = firstName.reversed()
                // With first "Ab" and last "Cd", the prefix tested is "bACd", compared without
                // regard to case.
                return password.startsWith("$reversedFirstName$lastName", ignoreCase = true)
            }

            fun containsReversedLastFirst(password: String, firstName: String, lastName: String): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                // An empty last name returns false, because otherwise the prefix would shrink to
                // the first name alone.
                if (lastName.isEmpty()) {
                    return false
                }
                val reversedLastName = lastName.reversed()
                // With first "Ab" and last "Cd", the prefix tested is "dCAb".
                return password.startsWith("$reversedLastName$firstName", ignoreCase = true)
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object NonReverseSequence : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean {
                if (password.isEmpty()) {
                    return true
                }
                // Trimming keeps outer spaces from hiding a run, and reversing turns a descending
                // run into an ascending one, so " cba " is checked as "abc".
                // An all-space password trims to empty, and both sub-rules fail on empty.
                val trimmedPassword = password.trim().reversed()
                // An ascending run such as "abc" reverses to "cba" and passes this rule. A string
                // with inner spaces, such as "c b a", keeps them and also passes.
                return NonSequenceDigit.validate(trimmedPassword, email, firstName, lastName) &&
                        NonSequenceChar.validate(trimmedPassword, email, firstName, lastName)
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object NonSequenceDigit : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean {
                if (password.isEmpty()) {
                    return false
                }
                val digitSequence = "01234567890"
                // Fails only when the whole password is a run inside this string, so "345" fails
                // but "a345" passes. The trailing 0 makes "890" and "90" runs too, and any single
                // digit such as "7" also fails.
                return digitSequence.indexOf(password) == -1
            }
        }

        /**
         * A singleton object that implements the PasswordRule interface.
         */
        data object NonSequenceChar : PasswordRule {
            override fun validate(
                password: String,
                email: String,
                firstName: String,
                lastName: String,
            ): Boolean {
                if (password.isEmpty()) {
                    return false
                }

                val lowercaseSequence = "abcdefghijklmnopqrstuvwxyz"
                val uppercaseSequence = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"

                // Runs the same whole-string test for each letter case: "cde", "CDE" and any
                // single letter such as "q" fail, while mixed case such as "cDe" passes.
                return lowercaseSequence.indexOf(password) == -1 &&
                        uppercaseSequence.indexOf(password) == -1
            }
        }

        /** The password rule informers' names for the rules they show (one row per group). */
        companion object {
            /**
             * Aliases typed as PasswordRule that point at the same singletons, so a comparison
             * through either name gives the same result.
             */
            val LENGTH_VIOLATION: PasswordRule = LengthViolation
            val CANNOT_CONTAIN_EMAIL: PasswordRule = CannotContainEmail
            val CANNOT_CONTAIN_NAME_OR_USERNAME: PasswordRule = CannotContainNameOrUsername
            val NON_REPEATING: PasswordRule = NonRepeating
            val NON_REPEATING_TWO_CHAR: PasswordRule = NonRepeatingTwoChar
            val NON_SEQUENCE_CHAR: PasswordRule = NonSequenceChar
            val NON_SEQUENCE_DIGIT: PasswordRule = NonSequenceDigit
            val NON_REVERSE_SEQUENCE: PasswordRule = NonReverseSequence
            val CONFIRM_PASSWORD_NOT_MATCH: PasswordRule = ConfirmPasswordNotMatch
        }
    }

    /**
     * The rules validate runs, iterated in the order listed here, since setOf keeps insertion
     * order. UnknownCharacters appears here but not in defaultRules, and the repeat and sequence
     * rules appear only there.
     */
    private val ALL_RULES: Set<PasswordRule> = setOf(
        PasswordRule.UnknownCharacters,
        PasswordRule.LengthViolation,
        PasswordRule.MustContainLowercaseLetter,
        PasswordRule.MustContainUppercaseLetter,
        PasswordRule.MustContainNumber,
        PasswordRule.MustContainSymbol,
        PasswordRule.CannotContainEmail,
        PasswordRule.CannotContainNameOrUsername,
    )

    /**
     * Returns the default validation result with all rules but not fulfiled.
     */
    fun defaultRules(): ValidationResult {
        // These are the rules reported for an empty password, in this order. UnknownCharacters is
        // not among them, so a blank field never lists it.
        val rules = listOf<PasswordRule>(
            PasswordRule.LengthViolation,
            PasswordRule.MustContainLowercaseLetter,
            PasswordRule.MustContainUppercaseLetter,
            PasswordRule.MustContainNumber,
            PasswordRule.MustContainSymbol,
            PasswordRule.NonRepeating,
            PasswordRule.NonRepeatingTwoChar,
            PasswordRule.NonSequenceChar,
            PasswordRule.NonReverseSequence,
            PasswordRule.NonSequenceDigit,
            PasswordRule.CannotContainEmail,
            PasswordRule.CannotContainNameOrUsername,
        )
        return ValidationResult(rules)
    }

    /**
     * Validates password against security rules and returns the rules that failed/didn't pass.
     *
     * @return a [ValidationResult] holding each rule that has been violated
     */
    fun validate(password: String, emailAddress: String, firstName: String, lastName: String): ValidationResult {
        // An empty password never reaches the rules here. Their own empty-string branches are hit
        // only by direct calls, or in the sequence rules through NonReverseSequence's trimming.
        if (password.isEmpty()) {
            return defaultRules()
        }

        // filterNot keeps the rules whose validate returned false, so a password that meets every
        // rule yields an empty list. Example: "password" with an unrelated email and names fails
        // MustContainUppercaseLetter, MustContainNumber and MustContainSymbol.
        val failedRules = ALL_RULES.filterNot { it.validate(password, emailAddress, firstName, lastName) }
        return ValidationResult(failedRules)
    }
}
