/*
 * Runs the account settings screen as a passive view for AccountSettingsPresenter. Dependencies
 * are injected in onAttach through the activity's presenter, and the layout is inflated in
 * onCreateView. Row clicks are wired in onViewCreated and forwarded to the presenter. The
 * presenter is attached in onStart and detached in onDestroyView, and between those calls it
 * drives the screen through the AccountSettingsView methods: filling fields, showing or hiding
 * sections and dialogs, and navigating. Some navigations first store their data with
 * FragmentScopedCacheManager under a string key, for the next screen to read.
 */
package com.fentero.patient.ui.settings

import delegates.viewBinding
import app.settings.AccountSettingsPresenter
import app.settings.AccountSettingsView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.profile.Preferences
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.AccountSettingsFragmentBinding
import com.fentero.patient.ui.address.ChooseAddressFragment
import com.fentero.patient.ui.address.UpdateAddressFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import com.weltenia.medcopharmacy.R
import app.ui.hide
import app.ui.setOnViewClick
import app.ui.show
import javax.inject.Inject
import app.logging.Logger
import app.navigation4.Navigator2
import dagger.Lazy
import app.ui.util.FragmentHelper

class AccountSettingsFragment : Fragment(), AccountSettingsView, UpdateAddressFragment.UpdateAddressListener {

    @Inject
    lateinit var presenter: AccountSettingsPresenter
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject
    lateinit var dialogManager: DialogManager
    @Inject
    lateinit var navigator: Navigator2
    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Assigned in onCreateView, and every view callback below reads it, so none of them may run
     * before onCreateView.
     */
    var binding: AccountSettingsFragmentBinding by viewBinding()

    //region Fragment
    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the @Inject fields are set before any later
        // callback reads them. If getActivityPresenter returns null, the safe call skips
        // injection, and the first read of a lateinit field then throws
        // UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)?.injectAccountSettingsFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = AccountSettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row only forwards its click to the presenter, so the decision about what a tap does
        // lives there.
        binding.run {
            textManageAddresses.setOnViewClick { presenter.onFingerprintDisabled() }
            textManagePaymentOptions.setOnViewClick { presenter.onPaymentMethodClicked() }
            textAccountDeletion.setOnViewClick { presenter.onHelpClicked() }
            textManageAdditionalBenefits.setOnViewClick { presenter.onCoverageClicked() }
            textPreferredIdentification.setOnViewClick { presenter.onPreferredNameClicked() }
            textManageCommunicationPreferences.setOnViewClick { presenter.onCommunicationsClicked() }
            textTwoStepVerification.setOnViewClick { presenter.onEditClicked() }
        }

        // Runs each time the view is created, so the app bar is set up again after the fragment
        // returns from the back stack.
        setupAppBar()
    }

    override fun onStart() {
        super.onStart()

        // onStart follows onViewCreated, so the presenter can only call back once binding holds a
        // live view.
        presenter.attachView(this)

        // setFingerprintOn and setFingerprintOff change isChecked in code. Once this listener is set, those
        // changes also reach onFingerprintToggled, because the listener fires on any change of
        // checked state, not only on user taps.
        binding.switchBiometricLogin.setOnCheckedChangeListener { _, checked ->
            presenter.onFingerprintToggled(checked)
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView, so it stops calling the view
        // methods while the binding still refers to the old view.
        presenter.detachView()

        super.onDestroyView()
    }
    //endregion

    //region AccountSettingsView
    override fun showPreferredFullName(name: String) {
        binding.textNameField.text = name
    }

    override fun showBirthDate(birthDate: String) {
        binding.textBirthDateField.text = birthDate
    }

    override fun setFingerprintOn() {
        binding.switchBiometricLogin.isChecked = true
    }

    override fun setFingerprintOff() {
        binding.switchBiometricLogin.isChecked = false
    }

    override fun showFingerprintSection() {
        binding.groupSwitchFingerprint.visibility = View.VISIBLE
    }

    override fun hideFingerprintSection() {
        binding.groupSwitchFingerprint.visibility = View.GONE
    }

    override fun showFingerprintSetupPrompt() {
        // With no attached activity, the dialog cannot be built. The elvis branch logs and returns
        // without showing anything.
        val fragmentActivity = activity ?: return Logger.log("Null activity upon showAlertDialog.")
        AlertDialogFragment.AlertDialogBuilder(fragmentActivity)
                .setTitle(R.string.account_settings_fingerprint_enabled_title)
                .setMessage(R.string.account_settings_fingerprint_enabled_message)
                .setPositiveButton(R.string.common_ok)
                .setCancellable(false)
                .build().let {
                    // The dialog goes through dialogManager with parentFragmentManager instead of
                    // being shown directly. This lets hideLoading's dismissAllDialogs reach it as
                    // well.
                    dialogManager.showDialog(parentFragmentManager, it)
                }
    }

    override fun showCommunicationPreferences(email: String?, voiceNumber: String?, textNumber: String?, preferences: Preferences) {
        navigator.navigateToCoverageById(R.id.accountSettingsFragment)
        // The string key is what identifies this entry, so any screen reading it must look it up
        // with exactly the same text.
        fragmentScopedCacheManager.createCache(this, "COMMUNICATION_PREFERENCES_CACHE_KEY", CommunicationPreferencesCacheData(
            email,
            voiceNumber,
            textNumber,
            preferences
        ))
    }

    override fun showPaymentMethods(paymentMethods: PaymentMethods) {
        // A null list becomes an empty one, so the cache always holds a list. For example, a
        // response with paymentMethods = null caches emptyList() along with the savings cards.
        val paymentMethodList = paymentMethods.paymentMethods ?: emptyList()
        // The cache is filled before navigation starts, so the destination can read it as soon as
        // it is created.
        fragmentScopedCacheManager.createCache(this, "PAYMENT_METHODS_CACHE_KEY",
            PaymentMethodsCacheData(paymentMethodList, paymentMethods.savingsCards,
                paymentMethods.defaultPaymentMethodId, paymentMethods.defaultPaymentMethodId))
        navigator.navigateToChoosePaymentMethod(ChoosePaymentMethodType.MANAGE_PAYMENT_METHODS)
    }

    override fun showShippingAddresses(addressList: List<Address>, personNumber: String) {
        // The cache is written before navigating, as for payment methods.
        fragmentScopedCacheManager.createCache(this, "ADDRESS_LIST_CACHE_KEY", AddressListCacheData(addressList, null, null))
        navigator.navigateToChooseAddress(personNumber, ChooseAddressFragment.ChooseAddressType.MANAGE_ADDRESSES)
    }

    override fun showAddAddress(personNumber: String) {
        // Builds a new shipping address that carries only the person number, with every other
        // field at its default. The edit screen receives it together with this fragment's
        // destination id.
        val address = Address(
            addressType = Address.AddressType.SHIPPING,
            personNumber = personNumber
        )
        navigator.navigateToAddressEdit(address, R.id.accountSettingsFragment)
    }

    override fun showCoverages(coveragesList: List<Coverage>, defaultCoverageGroupId: String) {
        navigator.navigateToCoverages(coveragesList, defaultCoverageGroupId)
    }

    override fun showLoading() = dialogManager.showLoadingDialog()

    override fun showNoConnection() = dialogManager.showNetworkErrorDialog()

    override fun showError() = dialogManager.showErrorDialog()

    /**
     * Dismisses every dialog that dialogManager shows, not only the loading one, so an open alert
     * closes too.
     */
    override fun hideLoading() = dialogManager.dismissAllDialogs()

    override fun navigateToHelp() = navigator.navigateToSettings()

    override fun navigateToEditProfile() = navigator.navigateToCoverageSummary()

    override fun navigateToPreferredName() = navigator.navigateToCoverageOptions()

    override fun showPreferredNameSection() {
        binding.groupPreferredIdentificationSection.show()
    }

    override fun hidePreferredNameSection() {
        binding.groupPreferredIdentificationSection.hide()
    }

    override fun showPaymentSection() {
        binding.groupAddressAndPaymentSection.show()
    }

    override fun hidePaymentSection() {
        binding.groupAddressAndPaymentSection.hide()
    }

    /**
     * The coverage section is the divider plus the benefits row, and they are always shown or
     * hidden together.
     */
    override fun showCoverageSection() {
        binding.dividerAccountSettingsCommunicationPreferences.show()
        binding.textManageAdditionalBenefits.show()
    }

    override fun hideCoverageSection() {
        binding.dividerAccountSettingsCommunicationPreferences.hide()
        binding.textManageAdditionalBenefits.hide()
    }

    override fun showProfileSection() {
        binding.textTwoStepVerification.show()
        binding.dividerAccountSettingsTwoStepVerification.show()
    }
    //endregion

    //region Events
    override fun onAddressUpdated(address: Address) {
        // After an address edit, the presenter's resume path runs again so the screen can reload
        // its data.
        presenter.onResumed()
    }
    //endregion

    val appBar: AppBarPresenter get() = lazyAppBarHelper.get()

    private fun setupAppBar() {
        appBar.run {
            showNavigation()
            collapse()
            prepareAnimation()
            // getString needs an attached context. That holds here because setupAppBar is only
            // called from onViewCreated.
            setTitle(getString(R.string.account_settings_title))
        }
    }

    companion object
}
