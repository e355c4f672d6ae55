/*
 * Shows two prescription-permission choices, ask every time and automatic fill, as a pair of
 * mutually exclusive checkmarks with a save button, and delegates taps to an injected presenter.
 * onAttach injects the fields, gets the fragment-scoped cache under the same key string the
 * communication-method screen uses, and sets presenter.interactor to a
 * PrescriptionPermissionRepositoryImpl over it. The checkmarks are drawn once in onViewCreated
 * from interactor.permissions. After that they change only when the presenter calls
 * showPrivacyNotice or showConsentDialog. The presenter is attached in onStart but detached in
 * onDestroyView.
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
import com.fentero.core.data.remote.profile.Preferences.PrescriptionPermissionOptions
import app.ui.binding.PrescriptionPermissionsBinding as PrescriptionPermissionsFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.communication.preferences.PreferencesBasePresenter
import app.communication.preferences.PrescriptionPermissionRepositoryImpl
import app.communication.preferences.PrivacyView
import app.profile2.ProfileRepository
import dagger.Lazy
import app.ui.disable
import app.ui.enable
import app.ui.hide
import app.ui.show

class PrescriptionPermissionsFragment : Fragment(), PrivacyView {

    @Inject
    lateinit var presenter: PreferencesBasePresenter

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Assigned in onAttach from fragmentScopedCacheManager, and read only there to build the
     * interactor.
     */
    lateinit var communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>

    var binding: PrescriptionPermissionsFragmentBinding by viewBinding()

    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectPrescriptionPermissionsFragment(this)
        super.onAttach(context)

        communicationPreferencesCache = fragmentScopedCacheManager.getCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY")
        presenter.interactor = PrescriptionPermissionRepositoryImpl(communicationPreferencesCache, profileRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PrescriptionPermissionsFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops presenter callbacks before the view is torn
        // down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This pairs with detachView in onDestroyView rather than in onStop, so the view stays
        // attached through a stop while its views still exist.
        presenter.attachView(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are set, so the initial checkmarks come from the interactor
        // and not from any tap.
        updateCheckmarks()

        // The ask-every-time row calls submit, the headerText row calls loadData, and save calls
        // the presenter's onResume, each with no argument taken from the view.
        binding.everytimeText.setOnClickListener { selectEverytime(it) }
        binding.headerText.setOnClickListener { selectAutomaticFill(it) }
        binding.buttonSave.setOnClickListener { saveSelection(it) }

        setupHeader()
    }

    override fun disableSaveButton() {
        binding.buttonSave.disable()
    }

    override fun onRetry() {
        binding.buttonSave.enable()
    }

    private fun selectEverytime(view: View) {
        presenter.submit()
    }

    private fun selectAutomaticFill(view: View) {
        presenter.loadData()
    }

    private fun saveSelection(view: View) {
        presenter.onResume()
    }

    override fun leaveScreen() {
        navigator.finishPatient()
    }

    override fun onBackPressed() {
        // These callbacks each map to one dialogManager call and leave the checkmarks and buttons
        // unchanged.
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
        appBar.setTitle(getString(R.string.communication_preferences_prescription_permissions_label))
    }

    /**
     * This and showConsentDialog each show one checkmark and hide the other, so at most one is
     * visible after either call.
     */
    override fun showPrivacyNotice() {
        binding.checkmarkEverytime.show()
        binding.checkmarkAutomaticallyFill.hide()
    }

    /**
     * Example: AUTOMATIC_FILL goes through showConsentDialog, leaving checkmarkAutomaticallyFill
     * visible and checkmarkEverytime hidden. A null or any other value hides both.
     */
    fun updateCheckmarks() {
        when (presenter.interactor.permissions) {
            PrescriptionPermissionOptions.ASK_ALWAYS -> {
                showPrivacyNotice()
            }

            PrescriptionPermissionOptions.AUTOMATIC_FILL -> {
                showConsentDialog()
            }

            else -> {
                binding.checkmarkEverytime.hide()
                binding.checkmarkAutomaticallyFill.hide()
            }
        }

        // Save is disabled whichever branch ran. In this class only onRetry enables it again.
        binding.buttonSave.disable()
    }

    override fun showConsentDialog() {
        binding.checkmarkAutomaticallyFill.show()
        binding.checkmarkEverytime.hide()
    }
}
