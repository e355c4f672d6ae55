package app.navigation3

/**
 * The password rules a check found broken; none broken means the password is valid.
 */
data class ValidationResult(val errors: List<PasswordValidator.PasswordRule>) {
    val isValid: Boolean
        get() = errors.isEmpty()
}
