/*
 * Turns each registration screen's navigation request into a directions object and hands it to the
 * inherited navigateWhenStarted. It does this through the private navigateDirectionsWhenStarted
 * wrapper; only popToRegistrationGraph and its aliases call the NavController directly. The
 * constructor passes the NavController provider, lifecycle owner and back-press dispatcher
 * straight to NavigationHandler, which supplies navController. Many public methods are aliases
 * that give one destination the name a particular caller uses, so several names reach the same
 * directions. Callers pass user details as email, firstName, userId, and the navigator reorders
 * them into the directions' firstName, email, userId order.
 */
package com.fentero.patient.ui.registration

import androidx.navigation.NavController
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import com.weltenia.medcopharmacy.R
import androidx.navigation.NavDirections
import app.navigation2.NavigationHandler
import app.navigation.ScreenDirections

class RegistrationNavigator constructor(
        navControllerProvider: () -> NavController,
        lifecycleOwner: LifecycleOwner,
        onBackPressedDispatcher: OnBackPressedDispatcher) : NavigationHandler(navControllerProvider, lifecycleOwner, onBackPressedDispatcher) {

    /**
     * A private extension that lets each method below read as one call on navController. It only
     * forwards to the inherited navigateWhenStarted, so any timing rule belongs there, not here.
     */
    private fun NavController.navigateDirectionsWhenStarted(directions: NavDirections) = navigateWhenStarted(directions)

    fun navigateToOhiIntro() {
        navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.ohiIntro())
    }

    /**
     * Builds the same ScreenDirections.registration() as navigateToRegistrationAlt, so the two
     * differ only in name and a change of target has to be made in both.
     */
    fun navigateToRegistration() {
        navController.navigateDirectionsWhenStarted(ScreenDirections.registration())
    }

    fun navigateToRegistrationAlt() {
        navController.navigateDirectionsWhenStarted(ScreenDirections.registration())
    }

    fun navigateToIntroAlt() {
        navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.introAlt())
    }

    /**
     * Edit mode goes through RegistrationFragmentDirections with true, while
     * navigateToMoreAboutYou uses MoreAboutYouAction with false. The two entries differ both in
     * directions class and in the isInEditMode value.
     */
    fun navigateToMoreAboutYouEditMode() {
        navController.navigateDirectionsWhenStarted(RegistrationFragmentDirections.toRegistrationMoreAboutYou(true))
    }

    fun navigateToMoreAboutYou() {
        navController.navigateDirectionsWhenStarted(MoreAboutYouDirections.moreAboutYou(false))
    }

    /**
     * Passes true to RegistrationFragmentDirections.toRegistrationName, whereas
     * navigateToOptionalStep passes false through RegistrationNameDirections.
     */
    fun navigateToPasswordEditMode() {
        navController.navigateDirectionsWhenStarted(RegistrationFragmentDirections.toRegistrationName(true))
    }

    fun navigateToOptionalStep() {
        navController.navigateDirectionsWhenStarted(RegistrationNameDirections.toRegistrationName(false))
    }

    /**
     * These three OHI routes are picked by the screen the user is on. Each takes toRegistrationOhi
     * from that screen's own directions class: OHI, set password or already registered.
     */
    fun navigateToOhiFromOhi() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiDirections.toRegistrationOhi())
    }

    fun navigateToOhiFromSetPassword() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiSetPasswordDirections.toRegistrationOhi())
    }

    fun navigateToOhiFromAlreadyRegistered() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiAlreadyRegisteredDirections.toRegistrationOhi())
    }

    /**
     * These four build argument-free ActionOnlyNavDirections, so on these routes the OHI screen
     * receives an empty arguments bundle.
     */
    fun navigateToOhi() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiDirections2.ohi())
    }

    fun navigateToOhiAlt() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiAltDirections.ohi())
    }

    fun navigateToOhiWithId() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiWithIdDirections.ohi())
    }

    fun navigateToOhiConfirm() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiConfirmDirections.ohi())
    }

    fun navigateToIntroWithId() {
        navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.introWithId())
    }

    /**
     * The userId given here is the only argument handed to
     * RegistrationFragmentDirections.toRegistrationResetPassword.
     */
    fun navigateToUserIdStep(userId: String) {
        navController.navigateDirectionsWhenStarted(RegistrationFragmentDirections.toRegistrationResetPassword(userId))
    }

    fun navigateToResetPasswordSuccess() {
        navController.navigateDirectionsWhenStarted(RegistrationResetSuccessDirections.resetPasswordSuccess())
    }

    fun navigateToIntroConfirm() {
        navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.introConfirm())
    }

    /**
     * As with the OHI routes above, each of these three set-password methods uses the directions
     * class of the screen the user is leaving.
     */
    fun navigateToSetPasswordFromOhi() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiDirections.toRegistrationSetPassword())
    }

    fun navigateToSetPasswordFromSetPassword() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiSetPasswordDirections.toRegistrationSetPassword())
    }

    fun navigateToSetPasswordFromAlreadyRegistered() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiAlreadyRegisteredDirections.toRegistrationSetPassword())
    }

    /**
     * navigateToSetPassword, navigateToSetPasswordStep, navigateToSetPasswordAlt,
     * navigateToSetPasswordWithId and navigateToSetPasswordConfirm each end in an
     * ActionOnlyNavDirections on R.id.toRegistrationSetPassword. Only the directions class used
     * differs, and with it the caller's path.
     */
    fun navigateToSetPassword() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiDirections2.setPassword())
    }

    fun navigateToSetPasswordStep() {
        navController.navigateDirectionsWhenStarted(RegistrationSetPasswordDirections.setPassword())
    }

    fun navigateToSetPasswordAlt() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiAltDirections.setPassword())
    }

    fun navigateToSetPasswordWithId() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiWithIdDirections.setPassword())
    }

    fun navigateToSetPasswordConfirm() {
        navController.navigateDirectionsWhenStarted(RegistrationOhiConfirmDirections.setPassword())
    }

    fun navigateToIntroOther() {
        navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.introOther())
    }

    /**
     * The parameters come in emailAddress, firstName, userId order but go out as firstName,
     * emailAddress, userId. Swapping them would store the email under the firstName key. Nulls are
     * passed through unchanged.
     */
    fun navigateToUserAlreadyRegisteredFromOhi(emailAddress: String?, firstName: String?, userId: String?) {
        navController.navigateDirectionsWhenStarted(RegistrationOhiDirections.toRegistrationUserIsAlreadyRegistered(firstName, emailAddress, userId))
    }

    fun navigateToUserAlreadyRegisteredFromSetPassword(emailAddress: String?, firstName: String?, userId: String?) {
        navController.navigateDirectionsWhenStarted(RegistrationOhiSetPasswordDirections.toRegistrationUserIsAlreadyRegistered(firstName, emailAddress, userId))
    }

    fun navigateToUserAlreadyRegisteredFromAlreadyRegistered(emailAddress: String?, firstName: String?, userId: String?) {
        navController.navigateDirectionsWhenStarted(RegistrationOhiAlreadyRegisteredDirections.toRegistrationUserIsAlreadyRegistered(firstName, emailAddress, userId))
    }

    /**
     * Builds a RegistrationOhiDirections2.UserAlreadyRegisteredDirections, whose arguments Bundle
     * holds the three values under the keys firstName, emailAddress and userId.
     */
    fun navigateToUserAlreadyRegistered(email: String?, firstName: String?, userId: String?) {
        navController.navigateDirectionsWhenStarted(RegistrationOhiDirections2.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToUserAlreadyRegisteredAlt(email: String?, firstName: String?, userId: String?) {
        navController.navigateDirectionsWhenStarted(RegistrationOhiAltDirections.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToUserAlreadyRegisteredWithId(email: String?, firstName: String?, userId: String?) {
        navController.navigateDirectionsWhenStarted(RegistrationOhiWithIdDirections.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToUserAlreadyRegisteredConfirm(email: String?, firstName: String?, userId: String?) {
        navController.navigateDirectionsWhenStarted(RegistrationOhiConfirmDirections.userAlreadyRegistered(firstName, email, userId))
    }

    fun navigateToYoureRegistered() {
        navController.navigateDirectionsWhenStarted(RegistrationStatusDirections.youreRegistered())
    }

    /**
     * With inclusive set to true, popBackStack removes every entry down to and including the
     * registration graph, so the screen below the graph shows next. This runs at once rather than
     * through navigateWhenStarted. If the graph is not on the back stack, nothing is popped, and
     * the false result is discarded.
     */
    fun popToRegistrationGraph() {
        navController.popBackStack(R.id.registration_nav_graph, true)
    }

    fun navigateToBlankStep() {
        navController.navigateDirectionsWhenStarted(RegistrationFragmentDirections.blankStep())
    }

    /**
     * Uses the info directions' action-only move. Its arguments bundle is empty.
     */
    fun navigateToAdditionalInfo() {
        navController.navigateDirectionsWhenStarted(RegistrationInfoDirections.additionalInfo())
    }

    /**
     * This is the no-argument overload, going to the status directions. The three-argument
     * navigateToAlreadyRegistered below goes to the WithId already-registered action instead.
     */
    fun navigateToAlreadyRegistered() {
        navController.navigateDirectionsWhenStarted(RegistrationStatusDirections.alreadyRegistered())
    }

    fun navigateFromAnyChanges() {
        // The any-changes action as the any-changes directions hold it (navigateToAnyChanges takes
        // the info directions' one).
        navController.navigateDirectionsWhenStarted(RegistrationAnyChangesDirections.toRegistrationAnyChanges())
    }

    fun navigateToAnyChanges() {
        navController.navigateDirectionsWhenStarted(RegistrationInfoDirections.anyChanges())
    }

    fun navigateToFragmentSetPasswordStep() {
        navController.navigateDirectionsWhenStarted(RegistrationFragmentDirections.setPasswordStep())
    }

    fun navigateToConfirmId() {
        navController.navigateDirectionsWhenStarted(RegistrationInfoDirections.confirmId())
    }

    // The identification steps' outcomes under the names their fragments call: a matched member
    // goes on to set a password, one that needs verifying answers the OHI question first, a known
    // member goes to the already-registered step. Every variant yields the same action ids.
    fun showNextStep() = navigateToSetPassword()

    /**
     * Both names lead to navigateToOhi, so either one gives the same plain OHI route.
     */
    fun showVerification() = navigateToOhi()

    fun showVerificationStep() = navigateToOhi()

    fun showAlreadyRegistered(emailAddress: String?, firstName: String?, userId: String?) =
        navigateToUserAlreadyRegistered(emailAddress, firstName, userId)

    fun showAlreadyRegisteredStep(emailAddress: String?, firstName: String?, userId: String?) =
        navigateToUserAlreadyRegistered(emailAddress, firstName, userId)

    /**
     * These three are aliases onto the RegistrationOhiWithIdDirections routes.
     */
    fun navigateToNextStep() = navigateToSetPasswordWithId()

    fun navigateToVerification() = navigateToOhiWithId()

    fun navigateToAlreadyRegistered(emailAddress: String?, firstName: String?, userId: String?) =
        navigateToUserAlreadyRegisteredWithId(emailAddress, firstName, userId)

    /**
     * The sponsor-ID outcomes all go through RegistrationOhiAltDirections.
     */
    fun showSponsorIdNextStep() = navigateToSetPasswordAlt()

    fun showSponsorIdVerification() = navigateToOhiAlt()

    fun showSponsorIdAlreadyRegistered(emailAddress: String?, firstName: String?, userId: String?) =
        navigateToUserAlreadyRegisteredAlt(emailAddress, firstName, userId)

    /**
     * The family-ID outcomes all go through RegistrationOhiConfirmDirections.
     */
    fun showFamilyIdNextStep() = navigateToSetPasswordConfirm()

    fun showFamilyIdVerification() = navigateToOhiConfirm()

    fun showFamilyIdAlreadyRegistered(emailAddress: String?, firstName: String?, userId: String?) =
        navigateToUserAlreadyRegisteredConfirm(emailAddress, firstName, userId)

    /** Signed in (or back to sign-in): leave the registration graph for the screen that opened it. */
    fun showLogin() = popToRegistrationGraph()

    /**
     * Like showLogin, each of these pops the whole registration graph. None of them opens a
     * sign-in destination itself, so whatever sits beneath the graph appears next.
     */
    fun showSignIn() = popToRegistrationGraph()

    fun showSignInSuccessStep() = popToRegistrationGraph()

    fun navigateAfterSignIn() = popToRegistrationGraph()

    fun navigateToSignIn() = popToRegistrationGraph()

    fun closeRegistration() = popToRegistrationGraph()

    /** The already-registered screen's login button (its view's onLoadEnd). */
    fun completeLoading() = popToRegistrationGraph()

    /**
     * Reaches set password through RegistrationOhiDirections, the route taken when leaving the OHI
     * screen.
     */
    fun navigateFromOhi() = navigateToSetPasswordFromOhi()

    /**
     * Reaches OHI through RegistrationOhiSetPasswordDirections, the route taken when leaving set
     * password.
     */
    fun showOhiStep() = navigateToOhiFromSetPassword()

    fun showResetPasswordSuccess() = navigateToResetPasswordSuccess()

    // The confirm-ID step's choices under the names its fragment calls (ValidationOptionPresenter
    // picks one per validation option): member ID, SSN, Prime member ID, Rx number, DBN.
    fun showLoadingStep() = navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.toRegistrationMemberId())

    /**
     * These call navigateDirectionsWhenStarted directly, and no other method in this class reaches
     * the ID-type destinations they use.
     */
    fun showRetryStep() = navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.toRegistrationSsn())

    fun showErrorStep() = navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.toRegistrationPrimeMemberId())

    fun hideLoadingStep() = navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.toRegistrationRxNumber())

    fun hideEmptyStateStep() = navController.navigateDirectionsWhenStarted(RegistrationIdTypeDirections.toRegistrationDbn())

    // The additional-information step's cards (SponsorPresenter): the sponsor's ID, the family
    // member's ID.
    fun showEmptyState() = navController.navigateDirectionsWhenStarted(RegistrationDodDirections.toRegistrationDodSponsorId())

    /**
     * Together with showEmptyState, this is the only user of RegistrationDodDirections in this
     * class.
     */
    fun hideEmptyState() = navController.navigateDirectionsWhenStarted(RegistrationDodDirections.toRegistrationDodFamilyId())
}
