/*
 * Shows a four-row list of communication channels (email, phone call, text, do not notify) with
 * one checkmark and forwards taps and saves to an injected presenter. onAttach injects the fields
 * through the activity presenter. It then gets a fragment-scoped cache and sets
 * presenter.interactor to a CommunicationPreferencesStore over that cache and the profile
 * repository, which has to happen before onViewCreated reads interactor.selectedChannel. The
 * presenter is attached in onStart and detached in onStop, so its view callbacks run only while
 * the fragment is started. setPreferredChannel is the one rendering path for the selection: it
 * clears every checkmark and disclaimer, then shows the ones for the chosen channel.
 */
package com.fentero.patient.ui.settings.communicationPreferences

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.remote.profile.Preferences.PreferredCommunicationChannelOptions
import app.ui.binding.PreferredCommunicationMethodBinding as PreferredCommunicationMethodFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.communication.preferences.CommunicationPreferencesStore
import app.communication.preferences.PreferredChannelBasePresenter
import androidx.compose.ui.res.stringResource
import app.ui.theme.MobilePatientAndroidTheme
import ui.composables.InlineInformationBanner
import app.communication.preferences.PreferredMethodView
import app.profile2.ProfileRepository
import dagger.Lazy
import app.ui.disable
import app.ui.enable
import app.ui.hide
import app.ui.show

class PreferredCommunicationMethodFragment : Fragment(), PreferredMethodView {

    @Inject
    lateinit var presenter: PreferredChannelBasePresenter

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Not injected: onAttach assigns it from fragmentScopedCacheManager, so reading it before
     * onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Assigned in onCreateView, so it is usable only from onCreateView onward, including in the
     * presenter callbacks below that touch views.
     */
    var binding: PreferredCommunicationMethodFragmentBinding by viewBinding()
    /**
     * Resolved through the dagger Lazy on each access, so the app bar presenter is created only
     * when setupHeader first needs it.
     */
    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectPreferredCommunicationMethodFragment(this)
        super.onAttach(context)

        // PrescriptionPermissionsFragment uses the same key string when it asks for its cache.
        communicationPreferencesCache = fragmentScopedCacheManager.getCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY")
        // The interactor is replaced on every attach, and it keeps the cache obtained just above.
        presenter.interactor = CommunicationPreferencesStore(cache = communicationPreferencesCache, repository = profileRepository)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        return PreferredCommunicationMethodFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onStart, so the view is already attached when confirmTextChannel runs.
        presenter.confirmTextChannel()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaching before super.onStop stops presenter callbacks from reaching views once the
        // fragment is no longer started.
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Save starts disabled. In this class only onRetry enables it again.
        disableSaveButton()

        // The checkmark is drawn from the channel already held by the interactor, which onAttach
        // supplied.
        setPreferredChannel(presenter.interactor.selectedChannel)

        binding.textEmail.setOnClickListener { selectEmail(it) }
        binding.textPhoneCall.setOnClickListener { selectCall(it) }
        binding.textTexting.setOnClickListener { selectText(it) }
        binding.textDoNotNotify.setOnClickListener { selectNone(it) }
        // The save button goes through selectDoNotNotify, which calls saveChannel. The
        // do-not-notify row uses selectNone, which only selects NONE.
        binding.buttonSave.setOnClickListener { selectDoNotNotify(it) }

        setupHeader()
    }

    override fun disableSaveButton() {
        binding.buttonSave.disable()
    }

    override fun onRetry() {
        binding.buttonSave.enable()
    }

    private fun selectEmail(view: View) {
        presenter.selectChannel(PreferredCommunicationChannelOptions.EMAIL)
    }

    private fun selectCall(view: View) {
        presenter.selectChannel(PreferredCommunicationChannelOptions.CALL)
    }

    private fun selectText(view: View) {
        presenter.selectChannel(PreferredCommunicationChannelOptions.TEXT)
    }

    private fun selectNone(view: View) {
        presenter.selectChannel(PreferredCommunicationChannelOptions.NONE)
    }

    private fun selectDoNotNotify(view: View) {
        presenter.saveChannel()
    }

    override fun leaveScreen() {
        navigator.finishPatient()
    }

    override fun onBackPressed() {
        // The view callbacks from here to showAlert each map to one dialogManager call and touch
        // no view state.
        dialogManager.showLoadingDialog()
    }

    override fun onDoneClicked() {
        dialogManager.showErrorDialog()
    }

    override fun onCancelClicked() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showAlert() {
        dialogManager.showNetworkErrorDialog()
    }

    private fun setupHeader() {
        appBar.showNavigation()
        appBar.clearMenu()
        appBar.prepareAnimation()
        appBar.setTitle(getString(R.string.communication_preferences_method_title))
    }

    override fun showError() {
        navigator.navigateToHealthPlans()
    }

    override fun showLoading() {
        // Together with hideLoading, this toggles the phone call row and its divider. hideLoading
        // also hides the row's checkmark, so a previously selected CALL is not shown while the row
        // is hidden.
        binding.dividerPhoneCall.show()
        binding.textPhoneCall.show()
    }

    override fun hideLoading() {
        binding.dividerPhoneCall.hide()
        binding.textPhoneCall.hide()
        binding.checkmarkPhoneCall.hide()
    }

    /**
     * disclaimerPhoneCallMethod is a Compose host, and its banner content is set again each time
     * this runs. It takes the binding as a parameter, and setPreferredChannel passes the
     * fragment's own binding.
     */
    fun showPhoneCallDisclaimer(binding: PreferredCommunicationMethodFragmentBinding) {

        binding.disclaimerPhoneCallMethod.show()
        binding.disclaimerPhoneCallMethod.setContent {
            MobilePatientAndroidTheme {
                InlineInformationBanner(
                    message = stringResource(R.string.communication_preferences_preferred_communication_phone_call_disclaimer),
                    showIcon = false
                )
            }
        }
    }

    fun hidePhoneCallDisclaimer(binding: PreferredCommunicationMethodFragmentBinding) {
        binding.disclaimerPhoneCallMethod.hide()
    }

    fun showTextDisclaimer(binding: PreferredCommunicationMethodFragmentBinding) {
        binding.disclaimerTextMethod.show()
        binding.disclaimerTextMethod.setContent {
            MobilePatientAndroidTheme {
                InlineInformationBanner(
                    message = stringResource(R.string.communication_preferences_method_text_disclaimer),
                    showIcon = false
                )
            }
        }
    }

    fun hideTextDisclaimer(binding: PreferredCommunicationMethodFragmentBinding) {
        binding.disclaimerTextMethod.hide()
    }

    /**
     * Example: for CALL, all four checkmarks and both disclaimers are hidden first, then
     * checkmarkPhoneCall and the phone disclaimer are shown. For null, the else branch leaves
     * everything hidden.
     */
    override fun setPreferredChannel(selectedItem: PreferredCommunicationChannelOptions?) {
        binding.checkmarkEmail.hide()
        binding.checkmarkPhoneCall.hide()
        hidePhoneCallDisclaimer(binding)
        binding.checkmarkText.hide()
        hideTextDisclaimer(binding)
        binding.checkmarkDoNotNotify.hide()

        when (selectedItem) {
            PreferredCommunicationChannelOptions.EMAIL -> {
                binding.checkmarkEmail.show()
            }

            PreferredCommunicationChannelOptions.CALL -> {
                binding.checkmarkPhoneCall.show()
                showPhoneCallDisclaimer(binding)
            }

            PreferredCommunicationChannelOptions.TEXT -> {
                binding.checkmarkText.show()
                showTextDisclaimer(binding)
            }

            PreferredCommunicationChannelOptions.NONE -> {
                binding.checkmarkDoNotNotify.show()
            }

            else -> {}
        }
    }


}
