package com.fentero.patient.ui.registration

import androidx.navigation.NavController
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import com.weltenia.medcopharmacy.R
import app.navigation2.NavigationHandler

/**
 * Maps each registration step to its action. Every method except popToRegistrationGraph passes the
 * current navController to navigateDirectionsWhenStarted from NavigationHandler.
 */
class RegistrationNavigator constructor(
        navControllerProvider: () -> NavController,
        lifecycleOwner: LifecycleOwner,
        onBackPressedDispatcher: OnBackPressedDispatcher) : NavigationHandler(navControllerProvider, lifecycleOwner, onBackPressedDispatcher) {

    fun navigateToOhiIntro() {
        navigateDirectionsWhenStarted(navController, RegistrationIdTypeDirections.ohiIntro())
    }

    fun navigateToRegistration() {
        navigateDirectionsWhenStarted(navController, RegistrationDirections.registration())
    }

    fun navigateToRegistrationAlt() {
        navigateDirectionsWhenStarted(navController, RegistrationDirections.registrationAlt())
    }

    fun navigateToIntroAlt() {
        navigateDirectionsWhenStarted(navController, RegistrationIdTypeDirections.introAlt())
    }

    fun navigateToMoreAboutYouEditMode() {
        // Edit mode uses RegistrationFragmentDirections with true. The plain step uses
        // MoreAboutYouDirections with false.
        navigateDirectionsWhenStarted(navController, RegistrationFragmentDirections.moreAboutYouEdit(true))
    }

    fun navigateToMoreAboutYou() {
        navigateDirectionsWhenStarted(navController, MoreAboutYouDirections.moreAboutYou(false))
    }

    fun navigateToPasswordEditMode() {
        navigateDirectionsWhenStarted(navController, RegistrationFragmentDirections.passwordEdit(true))
    }

    fun navigateToOptionalStep() {
        navigateDirectionsWhenStarted(navController, RegistrationNameDirections.optionalStep(false))
    }

    fun navigateToOhiFromOhi() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiDirections.ohi())
    }

    fun navigateToOhiFromSetPassword() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiSetPasswordDirections.ohi())
    }

    fun navigateToOhiFromAlreadyRegistered() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiAlreadyRegisteredDirections.ohi())
    }

    /**
     * The Ohi2, Alt, WithId and Confirm classes all return the same toRegistrationOhi action id.
     * These variants differ only in which factory builds it.
     */
    fun navigateToOhi() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiDirections2.ohi())
    }

    fun navigateToOhiAlt() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiAltDirections.ohi())
    }

    fun navigateToOhiWithId() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiWithIdDirections.ohi())
    }

    fun navigateToOhiConfirm() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiConfirmDirections.ohi())
    }

    fun navigateToIntroWithId() {
        navigateDirectionsWhenStarted(navController, RegistrationIdTypeDirections.introWithId())
    }

    /**
     * userId is non-null here, unlike in the already-registered steps.
     */
    fun navigateToUserIdStep(userId: String) {
        navigateDirectionsWhenStarted(navController, PriceSpanFormatter.userIdStep(userId))
    }

    fun navigateToResetPasswordSuccess() {
        navigateDirectionsWhenStarted(navController, RegistrationResetSuccessDirections.resetPasswordSuccess())
    }

    fun navigateToIntroConfirm() {
        navigateDirectionsWhenStarted(navController, RegistrationIdTypeDirections.introConfirm())
    }

    fun navigateToSetPasswordFromOhi() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiDirections.setPassword())
    }

    fun navigateToSetPasswordFromSetPassword() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiSetPasswordDirections.setPassword())
    }

    fun navigateToSetPasswordFromAlreadyRegistered() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiAlreadyRegisteredDirections.setPassword())
    }

    fun navigateToSetPassword() {
        // Uses the same toRegistrationSetPassword id as navigateToSetPasswordStep and the Alt,
        // WithId and Confirm variants.
        navigateDirectionsWhenStarted(navController, RegistrationOhiDirections2.setPassword())
    }

    fun navigateToSetPasswordStep() {
        navigateDirectionsWhenStarted(navController, RegistrationSetPasswordDirections.setPassword())
    }

    fun navigateToSetPasswordAlt() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiAltDirections.setPassword())
    }

    fun navigateToSetPasswordWithId() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiWithIdDirections.setPassword())
    }

    fun navigateToSetPasswordConfirm() {
        navigateDirectionsWhenStarted(navController, RegistrationOhiConfirmDirections.setPassword())
    }

    fun navigateToIntroOther() {
        navigateDirectionsWhenStarted(navController, RegistrationIdTypeDirections.introOther())
    }

    /**
     * Parameters arrive email first, but the factories take firstName first. Both are String?, so
     * swapping them would still compile and would put the email under the firstName key.
     */
    fun navigateToUserAlreadyRegisteredFromOhi(emailAddress: String?, firstName: String?, userId: String?) {
        navigateDirectionsWhenStarted(navController, RegistrationOhiDirections.userAlreadyRegistered(firstName, emailAddress, userId))
    }

    fun navigateToUserAlreadyRegisteredFromSetPassword(emailAddress: String?, firstName: String?, userId: String?) {
        navigateDirectionsWhenStarted(navController, RegistrationOhiSetPasswordDirections.userAlreadyRegistered(firstName, emailAddress, userId))
    }

    fun navigateToUserAlreadyRegisteredFromAlreadyRegistered(emailAddress: String?, firstName: String?, userId: String?) {
        navigateDirectionsWhenStarted(navController, RegistrationOhiAlreadyRegisteredDirections.userAlreadyRegistered(firstName, emailAddress, userId))
    }

    /**
     * Reorders the arguments in the same way. The Ohi2, Alt, WithId and Confirm variants all yield
     * toRegistrationUserIsAlreadyRegistered with the same three keys.
     */
    fun navigateToUserAlreadyRegistered(email: String?, firstName: String?, userId: String?) {
        navigateDirectionsWhenStarted(navController, RegistrationOhiDirections2.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToUserAlreadyRegisteredAlt(email: String?, firstName: String?, userId: String?) {
        navigateDirectionsWhenStarted(navController, RegistrationOhiAltDirections.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToUserAlreadyRegisteredWithId(email: String?, firstName: String?, userId: String?) {
        navigateDirectionsWhenStarted(navController, RegistrationOhiWithIdDirections.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToUserAlreadyRegisteredConfirm(email: String?, firstName: String?, userId: String?) {
        navigateDirectionsWhenStarted(navController, RegistrationOhiConfirmDirections.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToYoureRegistered() {
        navigateDirectionsWhenStarted(navController, RegistrationStatusDirections.youreRegistered())
    }

    fun popToRegistrationGraph() {
        // Pops up to and including the registration graph, removing every screen inside it. This
        // calls navController directly rather than navigateDirectionsWhenStarted. If the graph is
        // not on the back stack, popBackStack returns false and nothing changes.
        navController.popBackStack(R.id.registration_nav_graph, true)
    }

    fun navigateToBlankStep() {
        navigateDirectionsWhenStarted(navController, RegistrationFragmentDirections.blankStep())
    }

    fun navigateToAdditionalInfo() {
        navigateDirectionsWhenStarted(navController, RegistrationInfoDirections.additionalInfo())
    }

    fun navigateToAlreadyRegistered() {
        navigateDirectionsWhenStarted(navController, RegistrationStatusDirections.alreadyRegistered())
    }

    fun navigateFromAnyChanges() {
        // Leaves the any-changes step. navigateToAnyChanges enters it.
        navigateDirectionsWhenStarted(navController, RegistrationAnyChangesDirections.anyChangesNext())
    }

    fun navigateToAnyChanges() {
        navigateDirectionsWhenStarted(navController, RegistrationInfoDirections.anyChanges())
    }

    fun navigateToFragmentSetPasswordStep() {
        navigateDirectionsWhenStarted(navController, RegistrationFragmentDirections.setPasswordStep())
    }

    fun navigateToConfirmId() {
        navigateDirectionsWhenStarted(navController, RegistrationInfoDirections.confirmId())
    }
}
