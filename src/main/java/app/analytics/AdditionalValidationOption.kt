package app.analytics

/**
 * A role that a member registers under besides the benefits validation option.
 */
enum class AdditionalValidationOption(val code: String) {
    FAMILY_MEMBER("familyMember"),
    SPONSOR("sponsor");

    fun label() = code
}
