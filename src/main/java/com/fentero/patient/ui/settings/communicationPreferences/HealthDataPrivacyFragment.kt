/*
 * A settings screen where the patient picks how personal health data may be shared: email and
 * text, email only, text only, or none. In onAttach, the fragment injects itself, gets a
 * fragment-scoped cache and gives the presenter a repository built on that cache. In
 * onViewCreated, it draws the stored choice and sends each row tap to the presenter. The presenter
 * is attached in onStart and detached in onDestroyView, and in between it drives the screen back
 * through the PhiAuthorizationView methods. Two views in the binding host Compose content: the
 * disclaimer banner and the bottom sheet.
 */
package com.fentero.patient.ui.settings.communicationPreferences

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.remote.profile.Preferences.PhiAuthorizationIndicator
import app.ui.binding.HealthDataPrivacyBinding as HealthDataPrivacyFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R

import dagger.Lazy

import app.ui.util.FragmentHelper

import app.ui.theme.MobilePatientAndroidTheme

import app.navigation3.ViewBindingDelegateFactory

import app.ui.host.AppBarPresenter

import app.navigation4.Navigator2 as Navigator

import app.communication.preferences.PersonalHealthDataInfoBottomSheet
import app.communication.preferences.PhiAuthorizationPresenter
import app.communication.preferences.PhiAuthorizationView
import androidx.compose.ui.res.stringResource
import ui.composables.InlineInformationBanner
import app.communication.preferences.HealthDataPrivacyRepository

import app.profile2.ProfileRepository

import app.ui.hide
import app.ui.show
import app.ui.disable
import app.ui.enable
import app.ui.setOnViewClick

import javax.inject.Inject

class HealthDataPrivacyFragment : Fragment(), PhiAuthorizationView {

    @Inject lateinit var presenter: PhiAuthorizationPresenter<PhiAuthorizationView>
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject lateinit var dialogManager: DialogManager
    @Inject lateinit var navigator: Navigator

    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    /**
     * Set in onAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>

    /**
     * Resolved through dagger's Lazy on first access, so the app bar presenter is not created
     * until setupToolbar needs it.
     */
    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * Assigned in onCreateView, and most methods below read it, so they must run only while the
     * view exists.
     */
    var binding: HealthDataPrivacyFragmentBinding
            by ViewBindingDelegateFactory.create()

    // Whether the personal health data info bottom sheet is currently shown
    private val showDataInfoSheet = mutableStateOf(false)

    override fun onBackPressed() { dialogManager.showLoadingDialog() }

    override fun onDoneClicked() { dialogManager.showErrorDialog() }

    override fun onCancelClicked() { dialogManager.dismissLoadingDialog() }

    override fun showNetworkError() { dialogManager.showNetworkErrorDialog() }

    override fun onAttach(context: Context) {
        // Injection must come before the lines that read fragmentScopedCacheManager,
        // profileRepository and presenter. If the activity presenter is null, nothing is injected
        // and those lateinit reads throw.
        FragmentHelper.getActivityPresenter(this)?.injectHealthDataPrivacyFragment(this)
        super.onAttach(context)
        // The cache is scoped to this fragment under a fixed key, so it is handed back for this
        // fragment's scope.
        communicationPreferencesCache = fragmentScopedCacheManager
            .getCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY")
        // The interactor must be set here because onViewCreated reads the stored choice from it
        // before the presenter is attached.
        presenter.interactor = HealthDataPrivacyRepository(communicationPreferencesCache, profileRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the root detached, because the fragment manager adds the returned
        // view to the container itself.
        binding = HealthDataPrivacyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before the view is torn down stops the presenter from calling methods that
        // touch the binding after it is gone.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onCancel()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first selection comes straight from the interactor. A null result falls into the
        // else branch, which shows no checkmark and hides the disclaimer.
        setPhiAuthorization(presenter.interactor.getHealthDataPrivacy())

        with(binding) {
            // The save button starts disabled, and only a presenter call to onRetry enables it.
            disableSaveButton()

            // Each row only reports its indicator. The presenter decides whether to redraw through
            // setPhiAuthorization.
            textYesBoth.setOnClickListener { presenter.onIndicatorSelected(PhiAuthorizationIndicator.EMAIL_AND_TEXT) }
            textYesEmailOnly.setOnClickListener { presenter.onIndicatorSelected(PhiAuthorizationIndicator.EMAIL) }
            textYesTextOnly.setOnClickListener { presenter.onIndicatorSelected(PhiAuthorizationIndicator.TEXT) }
            textNegative.setOnClickListener { presenter.onIndicatorSelected(PhiAuthorizationIndicator.NONE) }

            helpLink.setOnViewClick { presenter.loadPhiAuthorization() }

            saveButton.setOnClickListener { presenter.onSave() }
        }

        setupToolbar()
    }

    override fun disableSaveButton() {
        binding.saveButton.disable()
    }

    override fun onRetry() {
        binding.saveButton.enable()
    }

    override fun closeScreen() {
        navigator.navigateUp()
    }

    private fun setupToolbar() {
        appBar.apply {
            showNavigation()
            clearMenu()
            prepareAnimation()
            setTitle(getString(R.string.communication_preferences_health_data_privacy_label))
        }
    }

    override fun showPersonalHealthDataInfoBottomSheet() {
        // The flag is set before setContent so that the first composition shows the sheet. The
        // sheet's dismiss callback sets it back to false, and calling this method again reopens
        // the sheet. The strategy disposes the composition when the view tree's lifecycle is
        // destroyed.
        showDataInfoSheet.value = true
        binding.personalHealthInfoBottomSheet.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MobilePatientAndroidTheme {
                    Surface {
                        if (showDataInfoSheet.value) {
                            PersonalHealthDataInfoBottomSheet { showDataInfoSheet.value = false }
                        }
                    }
                }
            }
        }
    }

    override fun showError() { navigator.openErrorScreen() }

    override fun setPhiAuthorization(option: PhiAuthorizationIndicator?) {
        // Clearing every checkmark first keeps at most one visible. For example, going from EMAIL
        // to NONE hides checkmarkYesEmailOnly here, then shows checkmarkNo and hides the
        // disclaimer.
        hideCheckmarks()
        with(binding) {
            when (option) {
                PhiAuthorizationIndicator.EMAIL_AND_TEXT -> {
                    checkmarkYesEmailAndText.show()
                    // All three yes options show the email disclaimer, while NONE and null hide
                    // it.
                    showDisclaimer(binding)
                }
                PhiAuthorizationIndicator.EMAIL -> {
                    checkmarkYesEmailOnly.show()
                    showDisclaimer(binding)
                }
                PhiAuthorizationIndicator.TEXT -> {
                    checkmarkYesTextOnly.show()
                    showDisclaimer(binding)
                }
                PhiAuthorizationIndicator.NONE -> {
                    checkmarkNo.show()
                    hideDisclaimer(binding)
                }
                else -> {
                    hideDisclaimer(binding)
                }
            }
        }
    }

    fun hideCheckmarks() {
        with(binding) {
            checkmarkYesEmailAndText.hide()
            checkmarkYesEmailOnly.hide()
            checkmarkYesTextOnly.hide()
            checkmarkNo.hide()
        }
    }

    /**
     * Each call shows the view and replaces its Compose content with an icon-less information
     * banner.
     */
    fun showDisclaimer(binding: HealthDataPrivacyFragmentBinding) {
        binding.disclaimerDataPrivacy.apply {
            show()
            setContent {
                MobilePatientAndroidTheme {
                    InlineInformationBanner(
                        message = stringResource(R.string.communication_preferences_health_data_privacy_text_email_disclaimer),
                        showIcon = false
                    )
                }
            }
        }
    }

    fun hideDisclaimer(binding: HealthDataPrivacyFragmentBinding) {
        binding.disclaimerDataPrivacy.hide()
    }
}
