package app.navigation3

object NameValidator {

    /**
     * Custom check to allow for alphabet diacritics in names, not just English
     * Most of chars can be found in the range U+00C0 to U+00FF, though some appear after that.
     */
    private val NAME_PATTERN = Regex(
        "^(?:(?![×÷\$&+,:;=?@#|<>.^*()%!~\"/£€_{}])[ a-zA-ZÀ-ÿœÞßþø0-9'-])+\$",
        RegexOption.IGNORE_CASE,
    )

    fun isValidName(name: String): Boolean {
        if (name.isEmpty()) return false

        // The lookahead rejects × and ÷, even though the À-ÿ range would admit them.
        return NAME_PATTERN.matches(name)
    }
}
