package com.fentero.patient.ui.registration

import androidx.navigation.NavController
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import com.weltenia.medcopharmacy.R
import app.navigation2.NavigationHandler

/**
 * Maps each registration step to its action. Every method except popToRegistrationGraph passes the
 * current navController to navigateWhenStarted from NavigationHandler.
 */
class RegistrationNavigator constructor(
        navControllerProvider: () -> NavController,
        lifecycleOwner: LifecycleOwner,
        onBackPressedDispatcher: OnBackPressedDispatcher) : NavigationHandler(navControllerProvider, lifecycleOwner, onBackPressedDispatcher) {

    fun navigateToOhiIntro() {
        navController.navigateWhenStarted(RegistrationIdTypeDirections.ohiIntro())
    }

    fun navigateToRegistration() {
        navController.navigateWhenStarted(RegistrationDirections.registration())
    }

    fun navigateToRegistrationAlt() {
        navController.navigateWhenStarted(RegistrationDirections.registrationAlt())
    }

    fun navigateToIntroAlt() {
        navController.navigateWhenStarted(RegistrationIdTypeDirections.introAlt())
    }

    fun navigateToMoreAboutYouEditMode() {
        // Edit mode uses RegistrationFragmentDirections with true. The plain step uses
        // MoreAboutYouDirections with false.
        navController.navigateWhenStarted(RegistrationFragmentDirections.moreAboutYouEdit(true))
    }

    fun navigateToMoreAboutYou() {
        navController.navigateWhenStarted(MoreAboutYouDirections.moreAboutYou(false))
    }

    fun navigateToPasswordEditMode() {
        navController.navigateWhenStarted(RegistrationFragmentDirections.passwordEdit(true))
    }

    fun navigateToOptionalStep() {
        navController.navigateWhenStarted(RegistrationNameDirections.optionalStep(false))
    }

    fun navigateToOhiFromOhi() {
        navController.navigateWhenStarted(RegistrationOhiDirections.ohi())
    }

    fun navigateToOhiFromSetPassword() {
        navController.navigateWhenStarted(RegistrationOhiSetPasswordDirections.ohi())
    }

    fun navigateToOhiFromAlreadyRegistered() {
        navController.navigateWhenStarted(RegistrationOhiAlreadyRegisteredDirections.ohi())
    }

    /**
     * The Ohi2, Alt, WithId and Confirm classes all return the same toRegistrationOhi action id.
     * These variants differ only in which factory builds it.
     */
    fun navigateToOhi() {
        navController.navigateWhenStarted(RegistrationOhiDirections2.ohi())
    }

    fun navigateToOhiAlt() {
        navController.navigateWhenStarted(RegistrationOhiAltDirections.ohi())
    }

    fun navigateToOhiWithId() {
        navController.navigateWhenStarted(RegistrationOhiWithIdDirections.ohi())
    }

    fun navigateToOhiConfirm() {
        navController.navigateWhenStarted(RegistrationOhiConfirmDirections.ohi())
    }

    fun navigateToIntroWithId() {
        navController.navigateWhenStarted(RegistrationIdTypeDirections.introWithId())
    }

    /**
     * userId is non-null here, unlike in the already-registered steps.
     */
    fun navigateToUserIdStep(userId: String) {
        navController.navigateWhenStarted(PriceSpanFormatter.userIdStep(userId))
    }

    fun navigateToResetPasswordSuccess() {
        navController.navigateWhenStarted(RegistrationResetSuccessDirections.resetPasswordSuccess())
    }

    fun navigateToIntroConfirm() {
        navController.navigateWhenStarted(RegistrationIdTypeDirections.introConfirm())
    }

    fun navigateToSetPasswordFromOhi() {
        navController.navigateWhenStarted(RegistrationOhiDirections.setPassword())
    }

    fun navigateToSetPasswordFromSetPassword() {
        navController.navigateWhenStarted(RegistrationOhiSetPasswordDirections.setPassword())
    }

    fun navigateToSetPasswordFromAlreadyRegistered() {
        navController.navigateWhenStarted(RegistrationOhiAlreadyRegisteredDirections.setPassword())
    }

    fun navigateToSetPassword() {
        // Uses the same toRegistrationSetPassword id as navigateToSetPasswordStep and the Alt,
        // WithId and Confirm variants.
        navController.navigateWhenStarted(RegistrationOhiDirections2.setPassword())
    }

    fun navigateToSetPasswordStep() {
        navController.navigateWhenStarted(RegistrationSetPasswordDirections.setPassword())
    }

    fun navigateToSetPasswordAlt() {
        navController.navigateWhenStarted(RegistrationOhiAltDirections.setPassword())
    }

    fun navigateToSetPasswordWithId() {
        navController.navigateWhenStarted(RegistrationOhiWithIdDirections.setPassword())
    }

    fun navigateToSetPasswordConfirm() {
        navController.navigateWhenStarted(RegistrationOhiConfirmDirections.setPassword())
    }

    fun navigateToIntroOther() {
        navController.navigateWhenStarted(RegistrationIdTypeDirections.introOther())
    }

    /**
     * Parameters arrive email first, but the factories take firstName first. Both are String?, so
     * swapping them would still compile and would put the email under the firstName key.
     */
    fun navigateToUserAlreadyRegisteredFromOhi(emailAddress: String?, firstName: String?, userId: String?) {
        navController.navigateWhenStarted(RegistrationOhiDirections.userAlreadyRegistered(firstName, emailAddress, userId))
    }

    fun navigateToUserAlreadyRegisteredFromSetPassword(emailAddress: String?, firstName: String?, userId: String?) {
        navController.navigateWhenStarted(RegistrationOhiSetPasswordDirections.userAlreadyRegistered(firstName, emailAddress, userId))
    }

    fun navigateToUserAlreadyRegisteredFromAlreadyRegistered(emailAddress: String?, firstName: String?, userId: String?) {
        navController.navigateWhenStarted(RegistrationOhiAlreadyRegisteredDirections.userAlreadyRegistered(firstName, emailAddress, userId))
    }

    /**
     * Reorders the arguments in the same way. The Ohi2, Alt, WithId and Confirm variants all yield
     * toRegistrationUserIsAlreadyRegistered with the same three keys.
     */
    fun navigateToUserAlreadyRegistered(email: String?, firstName: String?, userId: String?) {
        navController.navigateWhenStarted(RegistrationOhiDirections2.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToUserAlreadyRegisteredAlt(email: String?, firstName: String?, userId: String?) {
        navController.navigateWhenStarted(RegistrationOhiAltDirections.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToUserAlreadyRegisteredWithId(email: String?, firstName: String?, userId: String?) {
        navController.navigateWhenStarted(RegistrationOhiWithIdDirections.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToUserAlreadyRegisteredConfirm(email: String?, firstName: String?, userId: String?) {
        navController.navigateWhenStarted(RegistrationOhiConfirmDirections.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToYoureRegistered() {
        navController.navigateWhenStarted(RegistrationStatusDirections.youreRegistered())
    }

    fun popToRegistrationGraph() {
        // Pops up to and including the registration graph, removing every screen inside it. This
        // calls navController directly rather than navigateWhenStarted. If the graph is
        // not on the back stack, popBackStack returns false and nothing changes.
        navController.popBackStack(R.id.registration_nav_graph, true)
    }

    fun navigateToBlankStep() {
        navController.navigateWhenStarted(RegistrationFragmentDirections.blankStep())
    }

    fun navigateToAdditionalInfo() {
        navController.navigateWhenStarted(RegistrationInfoDirections.additionalInfo())
    }

    fun navigateToAlreadyRegistered() {
        navController.navigateWhenStarted(RegistrationStatusDirections.alreadyRegistered())
    }

    fun navigateFromAnyChanges() {
        // Leaves the any-changes step. navigateToAnyChanges enters it.
        navController.navigateWhenStarted(RegistrationAnyChangesDirections.anyChangesNext())
    }

    fun navigateToAnyChanges() {
        navController.navigateWhenStarted(RegistrationInfoDirections.anyChanges())
    }

    fun navigateToFragmentSetPasswordStep() {
        navController.navigateWhenStarted(RegistrationFragmentDirections.setPasswordStep())
    }

    fun navigateToConfirmId() {
        navController.navigateWhenStarted(RegistrationInfoDirections.confirmId())
    }
}
