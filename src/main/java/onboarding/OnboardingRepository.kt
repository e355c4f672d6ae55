package onboarding

/**
 * Records that the user has been through onboarding.
 */
interface OnboardingRepository {
    fun markOnboardingSeen()
}
