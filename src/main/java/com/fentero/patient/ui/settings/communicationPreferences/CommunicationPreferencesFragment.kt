/*
 * Shows the communication preferences screen and lets the injected presenter drive it through the
 * CommunicationPreferencesView callbacks. Dependencies are injected and a fragment-scoped cache is
 * fetched in onAttach. onViewCreated then gives the presenter an interactor built from the profile
 * repository and that cache, wires each row and edit icon to a presenter call, and sets up the app
 * bar. The presenter is attached in onStart and detached in onDestroyView. Its callbacks show or
 * hide a row together with its divider, fill the contact fields, or hand off to the navigator.
 */
package com.fentero.patient.ui.settings.communicationPreferences

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import app.ui.binding.CommunicationPreferencesFragmentBinding
import com.weltenia.medcopharmacy.R
import communication.CommunicationPreferencesPresenter
import app.communication.preferences.CommunicationPreferencesStateImpl
import app.communication.preferences.CommunicationPreferencesView
import app.ui.hide
import app.ui.setOnViewClick
import app.ui.show
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.profile2.ProfileRepository
import dagger.Lazy
import app.ui.host.AppBarPresenter
class CommunicationPreferencesFragment :
    Fragment(),
    CommunicationPreferencesView {
    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var presenter: CommunicationPreferencesPresenter

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned in onCreateView. Every callback below reads it, so the presenter must only call
     * them while the view exists.
     */
    private var binding: CommunicationPreferencesFragmentBinding by viewBinding()

    /**
     * Dagger's Lazy returns the same instance on every get(), so this getter only delays creating
     * the app bar presenter until setupAppBar first uses it.
     */
    private val appBarPresenter get() = lazyAppBarHelper.get()

    /**
     * Assigned in onAttach and read in onViewCreated, so it is always set before the interactor is
     * built.
     */
    private lateinit var communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and the cache lookup below. If no activity
        // presenter is found, nothing is injected and reading fragmentScopedCacheManager throws
        // UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)?.injectCommunicationPreferencesFragment(this)

        super.onAttach(context)
        // The preferred-languages fragment passes this same key string to the manager.
        communicationPreferencesCache =
            fragmentScopedCacheManager.getCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val rootView =
            CommunicationPreferencesFragmentBinding.inflate(inflater, container, false)
        binding = rootView
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, so it stops calling methods that
        // touch binding.
        presenter.detach()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Attaching here runs after onViewCreated, so the interactor assigned there is already in
        // place.
        presenter.attach(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A new interactor is created for each view, pairing the profile repository with the cache
        // obtained in onAttach.
        presenter.interactor = CommunicationPreferencesStateImpl(profileRepository, communicationPreferencesCache)

        // The text rows forward taps straight to the presenter; none of these handlers reads the
        // tapped view.
        binding.textPreferredCommunicationMethod.setOnViewClick {
            presenter.onPreferredCommunicationMethodClick()
        }
        binding.textNotifications.setOnViewClick {
            presenter.onNotificationsClick()
        }
        binding.textHealthDataPrivacy.setOnViewClick { presenter.onHealthDataPrivacyClick() }

        binding.textPrescriptionPermissions.setOnViewClick {
            presenter.onPrescriptionPermissionsClick()
        }

        binding.textDocuments.setOnViewClick { presenter.onDocumentsClick() }

        binding.textPreferredLanguages.setOnViewClick { presenter.onPreferredLanguagesClick() }
        // The three edit icons map in order to onFirstAction, onSecondAction and onThirdAction.
        // The clicked view is passed along but never used.
        binding.imageChangeEmail.setOnClickListener { onFirstActionClick(it) }

        binding.imageChangePhone.setOnClickListener { onSecondActionClick(it) }
        binding.imageChangeTexting.setOnClickListener { onThirdActionClick(it) }
        setupAppBar()
    }

    /**
     * Tap on the email edit icon goes through handleFirstAction to presenter.onFirstAction.
     */
    private fun onFirstActionClick(firstView: View) = handleFirstAction(firstView)

    private fun handleFirstAction(view: View) {
        presenter.onFirstAction()
    }

    /**
     * Tap on the phone edit icon goes through handleSecondAction to presenter.onSecondAction.
     */
    private fun onSecondActionClick(view: View) = handleSecondAction(view)

    private fun handleSecondAction(secondView: View) {
        presenter.onSecondAction()
    }

    /**
     * Tap on the texting edit icon goes through handleThirdAction to presenter.onThirdAction.
     */
    private fun onThirdActionClick(thirdView: View) = handleThirdAction(thirdView)

    private fun handleThirdAction(view: View) {
        presenter.onThirdAction()
    }

    /**
     * Shows navigation, clears any menu left by the previous screen, prepares the animation, then
     * sets this screen's title.
     */
    private fun setupAppBar() {
        with(appBarPresenter) {
            showNavigation()
            clearMenu()
            prepareAnimation()
            setTitle(getString(R.string.communication_preferences_title))
        }
    }

    /**
     * Hides the health data privacy row and its divider; showHeader shows them again.
     */
    override fun hideKeyboard() {
        binding.textHealthDataPrivacy.hide()
        binding.dividerPreferencesHealthDataPrivacy.hide()
    }

    /**
     * Shows the four phone contact views: label, field, edit icon and divider. showDivider hides
     * the same four.
     */
    override fun showDisclaimer() {
        binding.textPhoneLabel.show()
        binding.textPhoneField.show()
        binding.imageChangePhone.show()
        binding.dividerContactInformationPhone.show()
    }

    /**
     * This callback and the others that only call navigator leave the screen rather than change
     * its views.
     */
    override fun showBanner() {
        navigator.navigateToReminderSettings()
    }

    /**
     * Shows the documents row and divider; showToggle hides them.
     */
    override fun showDefaultOptions() {
        binding.textDocuments.show()
        binding.dividerPreferencesDocuments.show()
    }

    /**
     * Shows the preferred languages row and divider; showSaveProgress hides them.
     */
    override fun showSettings() {
        binding.textPreferredLanguages.show()
        binding.dividerPreferredLanguages.show()
    }

    override fun showDivider() {
        binding.textPhoneLabel.hide()
        binding.textPhoneField.hide()
        binding.imageChangePhone.hide()
        binding.dividerContactInformationPhone.hide()
    }

    override fun refreshLanguages() {
        navigator.navigateToVaccinations()
    }

    /**
     * Shows the prescription permissions row and divider; showPhoneError hides them.
     */
    override fun showEmailError() {
        binding.textPrescriptionPermissions.show()
        binding.dividerPreferencesPrescriptionPermissions.show()
    }

    override fun showSaveProgress() {
        binding.textPreferredLanguages.hide()
        binding.dividerPreferredLanguages.hide()
    }

    override fun showRetry() {
        navigator.navigateToAccountMenu()
    }

    override fun showHeader() {
        binding.textHealthDataPrivacy.show()
        binding.dividerPreferencesHealthDataPrivacy.show()
    }

    /**
     * Email is non-null here, while setPhone and setLanguage accept null and pass it straight to
     * setText.
     */
    override fun setEmail(email: String) {
        binding.textEmailField.setText(email)
    }

    override fun showTitle() {
        navigator.navigateToPlanDetails()
    }

    override fun showPaperlessOptions() {
        navigator.navigateToPharmacyOptions()
    }

    override fun setPhone(phoneNumber: String?) {
        binding.textPhoneField.setText(phoneNumber)
    }

    override fun showLanguageError() {
        navigator.navigateToAppointments()
    }

    /**
     * Shows the preferred communication method row and divider; showPrescriptionPermission hides
     * them.
     */
    override fun navigateBack() {
        binding.textPreferredCommunicationMethod.show()
        binding.dividerPreferencesPreferredCommunicationMethod.show()
    }

    override fun showConfirmation() {
        navigator.navigateToPriceEstimates()
    }

    override fun showPhoneError() {
        binding.textPrescriptionPermissions.hide()
        binding.dividerPreferencesPrescriptionPermissions.hide()
    }

    /**
     * Writes the given value into the texting field.
     */
    override fun setLanguage(textNumber: String?) {
        binding.textTextingField.setText(textNumber)
    }

    /**
     * Hides the notifications row and divider; showAuthorization shows them.
     */
    override fun showNetworkError() {
        binding.textNotifications.hide()
        binding.dividerNotifications.hide()
    }

    override fun showAuthorization() {
        binding.textNotifications.show()
        binding.dividerNotifications.show()
    }

    override fun showToggle() {
        binding.textDocuments.hide()
        binding.dividerPreferencesDocuments.hide()
    }

    override fun showEmptyState() {
        navigator.navigateToRefillReminders()
    }

    override fun showFooter() {
        navigator.navigateToReviews()
    }

    override fun showPrescriptionPermission() {
        binding.textPreferredCommunicationMethod.hide()
        binding.dividerPreferencesPreferredCommunicationMethod.hide()
    }
}
