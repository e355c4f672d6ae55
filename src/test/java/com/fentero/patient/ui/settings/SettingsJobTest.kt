/*
 * Tests the account settings screens under Robolectric, against the backend that StandInProgram
 * starts once for the whole class, so what one test saves is what later tests find there. Each
 * test signs in and shows a screen with AppHost.show, or taps its way there from the drawer. It
 * acts through view bindings or, for Compose screens, through the view model or the semantics
 * tree. It then waits with until or StandInProgram.pump until the backend's state, read through
 * standIn, and the program's repositories agree. root, nodes and texts read Compose content out of
 * view hierarchies and dialogs, which findViewById cannot reach.
 */
package com.fentero.patient.ui.settings

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cart.StandInProgram
import app.injection.AppComponent2
import app.profile2.ProfileRepository
import app.ui.binding.AccountSettingsFragmentBinding
import app.ui.binding.EditEmailAddressBinding
import app.ui.binding.FactorConfirmationSuccessBinding
import app.ui.binding.FactorSetupBinding
import app.ui.binding.FactorVerificationFragmentBinding
import app.ui.binding.PhoneNumberEditBinding
import app.ui.binding.PreferredCommunicationMethodBinding
import app.ui.binding.TwoStepVerificationSettingsBinding
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences.PreferredCommunicationChannelOptions
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait.until
import com.fentero.patient.BoundedWait.value
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.mfa.FactorVerificationFragment
import com.fentero.patient.ui.settings.communicationPreferences.EditPhoneNumberFragment
import com.fentero.patient.ui.settings.communicationPreferences.PreferredCommunicationMethodFragment
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesFragment
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesViewModel
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.PushNotificationsInstructionsFragment
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.PushSettingsAction
import com.fentero.patient.ui.settings.email.ChangeEmailAddressFragment
import com.fentero.patient.ui.settings.mfa.FactorConfirmationSuccessDialogFragment
import com.fentero.patient.ui.settings.mfa.FactorSetupFragment
import com.fentero.patient.ui.settings.mfa.TwoStepVerificationSettingsFragment
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragment
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditIntent
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditViewModel
import com.weltenia.medcopharmacy.R
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class SettingsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun before() = StandInProgram.start()
        @JvmStatic @AfterClass fun after() = StandInProgram.stop()
    }

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Cast to the generated implementation to reach its providers and its factory methods, such as
     * patientSessionStore and createApiClient.
     */
    private val component = app.appComponent as AppComponent2.AppComponentImpl
    /**
     * Cast to ProfileRepository for the getProfile and fetchPersonPreferences calls.
     */
    private val profiles = component.profileRepositoryProvider.get() as ProfileRepository
    /**
     * A getter, so each read takes the backend's current state rather than a snapshot.
     */
    private val standIn get() = StandInProgram.standIn.state()

    /** The main activity, with the program signed in as the stand-in's member (profile loaded). */
    private fun signedIn(): ExpressScriptsActivity = AppHost.startMainActivity().also { StandInProgram.signIn(app) }

    /**
     * value returns what fetchPersonPreferences hands its callback; the cast fails if nothing
     * arrives.
     */
    private fun communicationPreferences() =
        value<CommunicationPreferencesResponse> { profiles.fetchPersonPreferences(it) } as CommunicationPreferencesResponse

    /**
     * Signed in, with the account settings screen beneath, which leaves the member's preferences in the screens' shared
     * cache (what its presenter's showCommunicationPreferences does once they are loaded); it stays alive, as in the
     * graph's back stack.
     */
    private fun settingsBeneath(): ExpressScriptsActivity {
        val main = signedIn()
        val settings = AccountSettingsFragment()
        // Added headless, with no container. commitNow ensures it is attached before
        // showCommunicationPreferences is called on it.
        main.supportFragmentManager.beginTransaction().add(settings, "settings").commitNow()
        val loaded = communicationPreferences()
        settings.showCommunicationPreferences(loaded.email, loaded.voiceNumber, loaded.textNumber, loaded.preferences)
        return main
    }

    @Test
    fun preferredNameSavedInItsEditScreenReadsBackFromTheStandIn() {
        val edit = AppHost.show(signedIn(), PreferredNameEditFragment())
        // What the screen's first-name field and save button send (its Compose content calls the view model's onIntent).
        val viewModel = ViewModelProvider(edit)[PreferredNameEditViewModel::class.java]
        // The host draws no Compose frames, so the screen's content does not collect its state: the test does.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        // Sent in the order the screen would send them: the new first name, then save.
        viewModel.onIntent(PreferredNameEditIntent.ChangeFirstNameValue("Dee"))
        viewModel.onIntent(PreferredNameEditIntent.SaveButtonClick)

        // Waits until loading is over and the profile repository reads the new name back.
        until { !viewModel.uiState.value.showLoading && profiles.getProfile()?.loggedInPersonPreferences?.firstName == "Dee" }
        assertEquals("Dee", profiles.getProfile()?.loggedInPersonPreferences?.firstName)
        // The backend's own profile JSON holds the same value.
        assertEquals("Dee", standIn.profile().getJSONObject("loggedInPersonPreferences").getString("firstName"))
    }

    @Test
    fun preferredChannelChosenInSettingsIsSavedOnTheStandIn() {
        val method = AppHost.show(settingsBeneath(), PreferredCommunicationMethodFragment())
        PreferredCommunicationMethodBinding.bind(method.requireView()).run {
            // Texting is chosen first, then saved.
            textTexting.performClick()
            buttonSave.performClick()
        }
        // The backend stores the choice as the string TEXT under
        // orderPrescriptionCommunicationsChannel; read back through the repository, it is the TEXT
        // option of preferredCommunicationChannel.
        until { standIn.communicationPreferences().getJSONObject("preferences").getString("orderPrescriptionCommunicationsChannel") == "TEXT" }
        assertEquals(PreferredCommunicationChannelOptions.TEXT, communicationPreferences().preferences.preferredCommunicationChannel)
    }

    @Test
    fun newEmailSavedInItsScreenIsTheMembersEmailOnTheStandIn() {
        val email = AppHost.show(settingsBeneath(), ChangeEmailAddressFragment())
        EditEmailAddressBinding.bind(email.requireView()).run {
            editTextNewEmail.setText("dee.rivers@example.test")
            buttonSaveNewEmail.performClick()
        }
        until { standIn.communicationPreferences().getString("email") == "dee.rivers@example.test" }
        // Read back through the repository, the saved address is the member's email.
        assertEquals("dee.rivers@example.test", communicationPreferences().email)
    }

    @Test
    fun anEmailAddressWithoutItsDomainIsRefusedOnTheScreen() {
        val email = AppHost.show(settingsBeneath(), ChangeEmailAddressFragment())
        EditEmailAddressBinding.bind(email.requireView()).run {
            editTextNewEmail.setText("dee.rivers@")
            buttonSaveNewEmail.performClick()
            // Checked right after the click, with no waiting: the screen itself refuses the
            // address that has no domain.
            assertEquals(email.getString(R.string.change_email_address_invalid_email), layoutNewEmail.error.toString())
        }
    }

    @Test
    fun newPhoneNumberSavedInItsScreenIsTheMembersVoiceNumberOnTheStandInAndTheSpinnerGoes() {
        val main = settingsBeneath()
        val phone = AppHost.show(main, EditPhoneNumberFragment())
        PhoneNumberEditBinding.bind(phone.requireView()).run {
            editPhoneNumber.setText("8005550199")
            buttonSave.performClick()
        }
        // Waits for both conditions: the number saved on the backend and the phone screen removed.
        until { standIn.communicationPreferences().getString("voiceNumber") == "8005550199" && !phone.isAdded }
        assertEquals("8005550199", standIn.communicationPreferences().getString("voiceNumber"))
        // No loading dialog is left on the activity once the screen has closed.
        assertTrue(main.supportFragmentManager.fragments.none { it is LoadingDialogFragment })
    }

    @Test
    fun pushNotificationsTurnedOffInTheirScreenAreOffOnTheStandIn() {
        val push = AppHost.show(signedIn(), NotificationPreferencesFragment())
        val viewModel = ViewModelProvider(push)[NotificationPreferencesViewModel::class.java]
        // Collecting keeps the state flow running, since no Compose frame collects it here.
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        // Push starts out on; waiting for that first keeps the later off from being mistaken for a
        // state that has not loaded yet.
        until { viewModel.state.value.pushEnabled }
        assertTrue(viewModel.state.value.pushEnabled)
        // What the screen's switch and save send (its Compose content calls the view model's handleIntent).
        viewModel.handleIntent(PushSettingsAction.SaveNotificationPreference(false))
        // The screen shows what the stand-in answers: off only once it holds every category off.
        until { !viewModel.state.value.pushEnabled }
        // Off only once the backend has answered the save.
        assertFalse(viewModel.state.value.pushEnabled)
    }

    /**
     * A member who declined the system's prompt before turns push notifications on: the instructions open over the
     * screen, outlive a rotation, and their "Open settings" still reaches the screen beneath.
     */
    @Test
    fun pushNotificationInstructionsOutliveARotationAndStillReachTheirScreen() {
        val push = AppHost.show(signedIn(), NotificationPreferencesFragment())
        // Marks the system prompt as declined before the screen acts, so showPermissionDialog
        // opens the instructions.
        push.sharedPreferenceManager.setNotificationPermissionDenied(true)
        // What the screen does when the member turns them on (its Compose content hands the switch's event to it).
        push.showPermissionDialog()
        val openSettings = app.getString(R.string.notifications_instructions_button_title)
        // True once a showing dialog's Compose content holds the text of the Open settings button.
        val shown = { ShadowDialog.getShownDialogs().any { it.isShowing && openSettings in texts(it.window!!.decorView) } }
        // Runs the program for up to 5 s, stopping as soon as shown() holds.
        StandInProgram.pump(5_000, shown)
        assertTrue(shown())
        // Recreating the activity plays the rotation. The old fragments are gone, so they must be
        // found again in the new activity.
        val main = AppHost.mainController.recreate().get()
        StandInProgram.pump(2_000)
        // single() fails unless the screen and its instructions both came back, exactly once each.
        val again = AppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<NotificationPreferencesFragment>().single()
        val instructions = again.childFragmentManager.fragments.filterIsInstance<PushNotificationsInstructionsFragment>().single()
        val viewModel = ViewModelProvider(again)[NotificationPreferencesViewModel::class.java]
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        // The node whose text is the button's title, searched in the instructions' unmerged
        // semantics tree.
        var node = nodes(root(instructions.requireView()).semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == openSettings } }
        // The text node may not carry the click itself, so the search climbs to the nearest
        // ancestor that does; !! fails if it reaches the root without finding one.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        // Invoking the action stands for the member's tap. bannerDismissed turning true shows that
        // the tap reached the NotificationPreferencesFragment beneath.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        StandInProgram.pump(1_000) { viewModel.state.value.bannerDismissed }
        assertTrue(viewModel.state.value.bannerDismissed)
    }

    /**
     * A depth-first search for the first ViewRootForTest, the view that hosts Compose content.
     * runCatching drops both kinds of dead end: a leaf that is not a ViewGroup fails the cast, and
     * a group with no match makes firstNotNullOf throw.
     */
    private fun root(view: View): ViewRootForTest = view as? ViewRootForTest
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun biometricSignInTurnedOnInAccountSettingsIsRememberedAndPromptedThenForgotten() {
        // Strong biometrics and a secure keyguard are set before the screen is shown, and the
        // switch is then required to be visible.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        val settings = AppHost.show(signedIn(), AccountSettingsFragment())
        val switch = AccountSettingsFragmentBinding.bind(settings.requireView()).switchBiometricLogin
        assertTrue(switch.isShown)

        // Turning the switch on opens an alert and leaves the member signed in.
        switch.performClick()
        until { settings.parentFragmentManager.fragments.any { it is AlertDialogFragment } }
        assertTrue(component.patientSessionStore().isLoggedIn())
        assertTrue(settings.parentFragmentManager.fragments.any { it is AlertDialogFragment })

        // The second click turns it off, and patientSessionStore then reports the member signed
        // out.
        switch.performClick()
        assertFalse(component.patientSessionStore().isLoggedIn())
    }

    @Test
    fun twoStepSettingsShowTheFactorsTheMemberEnrolledOnTheStandIn() {
        val twoStep = AppHost.show(signedIn(), TwoStepVerificationSettingsFragment())
        TwoStepVerificationSettingsBinding.bind(twoStep.requireView()).run {
            // Waits for the enrolled email and mobile number to load into their rows.
            until { textAddEmail.text.toString() == "dana.rivers@example.test" && textAddMobile.text.isNotEmpty() }
            assertEquals("dana.rivers@example.test", textAddEmail.text.toString())
            // The mobile number appears in the formatted form (555) 010-0199.
            assertEquals("(555) 010-0199", textAddMobile.text.toString())
        }
        // Its app bar shows the back arrow, not the drawer's menu.
        assertEquals(twoStep.getString(R.string.navigation_accessibility_back_icon), twoStep.requireActivity().findViewById<View>(R.id.iconMenu)!!.contentDescription)
    }

    /**
     * Text codes set up from the two-step settings reached from account settings: the member enters a new mobile number,
     * mistypes the code the stand-in texted (the screen says it is incorrect, and the member stays signed in on it), types
     * it right, sees the confirmation, and the backend sends their codes by text to that number from now on; Done shows
     * the two-step settings again, and one back leaves them for account settings. (JUnit runs it after the two-step
     * settings test above, which reads the member's first number: its fixed order goes by name hashes.)
     */
    @Test
    fun textCodesSetUpInTwoStepSettingsAreConfirmedAndTheMembersFactorOnTheStandIn() {
        val main = signedIn()
        // The current screen, read afresh on each call as navigation moves on.
        val shown = { AppHost.navHost(main).childFragmentManager.primaryNavigationFragment }
        val settings = AppHost.show(main, AccountSettingsFragment())
        AccountSettingsFragmentBinding.bind(settings.requireView()).textTwoStepVerification.performClick()
        until { shown() is TwoStepVerificationSettingsFragment }
        TwoStepVerificationSettingsBinding.bind(shown()!!.requireView()).run {
            // The mobile row is tapped only after the factors have loaded.
            until { textAddMobile.text.isNotEmpty() }
            layoutAddMobile.performClick()
        }
        until { shown() is FactorSetupFragment }
        FactorSetupBinding.bind(shown()!!.requireView()).run {
            factorTextInputEditText.setText("8005550123")
            buttonSendCode.performClick()
        }
        until { shown() is FactorVerificationFragment }
        // The code the backend issued for the new number.
        val texted = StandInProgram.standIn.signIn().lastIssuedCode()
        FactorVerificationFragmentBinding.bind(shown()!!.requireView()).run {
            // A wrong code that always differs from the issued one: 111111 when the issued code is
            // 000000, and 000000 otherwise.
            editTextCode.setText(if (texted == "000000") "111111" else "000000")
            buttonPrimary.performClick()
            until { textErrorMessage.isShown }
            // Allows up to a second for the screen to leave; the assertion below requires that it
            // stayed.
            StandInProgram.pump(1_000) { shown() !is FactorVerificationFragment }
            assertEquals(main.getString(R.string.mfa_verify_error_incorrect), textErrorMessage.text.toString())
            // After the wrong code, the member is still on the verification screen and still
            // signed in.
            assertTrue(shown() is FactorVerificationFragment && component.createApiClient().isUserLoggedIn())
            editTextCode.setText(texted)
            buttonPrimary.performClick()
        }
        val confirmation = { AppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<FactorConfirmationSuccessDialogFragment>() }
        // Waits for the confirmation dialog on the nav host's child manager.
        until { confirmation().isNotEmpty() }

        assertEquals(main.getString(R.string.mfa_confirmation_success_dialog_text_title_text),
            FactorConfirmationSuccessBinding.bind(confirmation().single().requireView()).headlineText.text.toString())
        // The backend now holds sms as the factor and the new number as its phone.
        assertEquals("sms", standIn.mfaFactor())
        assertEquals("8005550123", standIn.mfaPhone())

        // The primary button is Done, which returns to the two-step settings.
        FactorConfirmationSuccessBinding.bind(confirmation().single().requireView()).primaryButton.performClick()
        until { shown() is TwoStepVerificationSettingsFragment }
        // One back press, after which account settings must be the screen shown.
        main.onBackPressedDispatcher.onBackPressed()
        until { shown() !is TwoStepVerificationSettingsFragment }
        assertTrue(shown() is AccountSettingsFragment)
    }

    /**
     * The node and all its descendants in preorder, each parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Text from every Compose root under view, found by recursing through view groups; plain views
     * such as TextViews add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Account settings > Communication preferences > Health data privacy > "What is health information?" from the
     * drawer: the sheet opens with its explanations (each of its messages holds the parts it shows bold; one that
     * did not crashed the sheet as it opened).
     */
    @Test
    fun whatIsHealthInformationOpensItsSheetFromHealthDataPrivacy() {
        val main = signedIn()
        // Waits up to 5 s for the view to be shown, then clicks it; !! fails if it never appeared.
        fun tap(id: Int) {
            StandInProgram.pump(5_000) { main.findViewById<View>(id)?.isShown == true }
            main.findViewById<View>(id)!!.performClick()
        }
        // The drawer's menu, then account settings, communication preferences, health data privacy
        // and its help link, each waited for in turn.
        tap(R.id.iconMenu)
        tap(R.id.menuButtonAccountSettings)
        tap(R.id.textManageCommunicationPreferences)
        tap(R.id.textHealthDataPrivacy)
        tap(R.id.helpLink)
        // All Compose text in the dialogs now showing, read afresh on each call.
        val sheet = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) } }
        val message = main.getString(R.string.personal_health_information_opt_in_info_sheet_message_2)
        // Waits for the second message; the assertion then requires the first as well, and its
        // failure message lists everything the sheet held.
        StandInProgram.pump(5_000) { message in sheet() }

        assertTrue(sheet().toString(), sheet().containsAll(listOf(main.getString(R.string.personal_health_information_opt_in_info_sheet_message_1), message)))
    }
}
