/*
 * Lets the user change a priced prescription's strength and form, member, dose frequency and
 * quantity, then asks the presenter to reload. onAttach injects dependencies and gives the
 * presenter a ZalnoTroStore interactor built from a fragment-scoped cache and the isGeneric
 * argument. The interactor's state is saved to and restored from the instance Bundle. After
 * attach, the presenter fills the screen through the ZalnoTroView callbacks, and user edits go
 * back as presenter.update calls. The presenter is detached when the view is destroyed.
 */
package com.fentero.patient.ui.zalnotro

import delegates.viewBinding
import app.ui.util.suppressAccessibilityForDelay
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.ui.widget.EventWatcherSpinner
import app.lazy.Component
import app.lazy.ComponentLazy
import app.ui.binding.EditPrescriptionBinding as ZalnoTroEditPrescriptionFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.disable
import extensions.doAfterTextChangedInLifecycle
import app.ui.enable
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.show
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import app.navigation4.Navigator2
import app.zalnotro.ZalnoTroEditPrescriptionFragmentArgs as EditPrescriptionFragmentArgs
import app.zalnotro.ZalnoTroBasePresenter2
import app.zalnotro.ZalnoTroStore
import app.zalnotro.ZalnoTroView
import app.lansatra.ZalnoTroRepository
import app.profile2.ProfileRepository
import ui.spinner.HeaderSpinnerAdapter

/**
 * Edit screen for a priced prescription. The presenter fills it through the ZalnoTroView
 * callbacks, and each spinner reports a choice back only when its dropdown closes.
 */
class ZalnoTroEditPrescriptionFragment : Fragment(), ZalnoTroView {

    /**
     * Resolved only on first use through the appBar getter, so the app bar presenter is not
     * created during injection.
     */
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var presenter: ZalnoTroBasePresenter2

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var zalnoTroRepository: ZalnoTroRepository

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Supplies the ZalnoTroCacheData tied to this fragment under a fixed key, so the store reads
     * and writes the same cache each time the fragment attaches.
     */
    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Assigned only inside the matching show callbacks, and replaced on each call; reading one
     * before its callback has run throws UninitializedPropertyAccessException.
     */
    lateinit var strengthAndFormAdapter: HeaderSpinnerAdapter<ZalnoTroDrug>
    lateinit var memberListAdapter: HeaderSpinnerAdapter<Member>
    lateinit var frequencyAdapter: HeaderSpinnerAdapter<ZalnoTroDrug.FrequencyOfUse>

    val args: EditPrescriptionFragmentArgs by navArgs()

    var binding: ZalnoTroEditPrescriptionFragmentBinding by viewBinding()

    /**
     * The host activity must implement Component.ComponentProvider, or the cast throws
     * ClassCastException when the component is first read in onAttach.
     */
    private val component by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }

    private val appBar: AppBarPresenter get() = lazyAppBarHelper.get()

    /**
     * Builds a new list from the enum on every read, in declaration order, and this order is the
     * order of the frequency dropdown.
     */
    val frequencyOfUseList: List<ZalnoTroDrug.FrequencyOfUse>
        get() = ZalnoTroDrug.FrequencyOfUse.values().toList()

    override fun onAttach(context: Context) {
        // Injection must run first, because the lines below read the injected repositories, cache
        // manager and presenter.
        component.inject(this)
        val cache = fragmentScopedCacheManager.getCache<ZalnoTroCacheData>(
            this,
            "PRICE_A_MED_DRUG_CACHE_KEY"
        )
        // The interactor is set here, before onCreateView, so that restoreState there has a store
        // to restore into.
        presenter.interactor = ZalnoTroStore(
            profileRepository,
            zalnoTroRepository,
            cache,
            args.isGeneric
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZalnoTroEditPrescriptionFragmentBinding.inflate(inflater, container, false)

        // On first creation there is no Bundle, and the store starts from the cache and args
        // alone.
        savedInstanceState?.let {
            presenter.interactor.restoreState(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before super stops the presenter from calling view methods that read a binding
        // being torn down.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.interactor.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every text change in the quantity field is sent to the presenter as it is typed.
        binding.editQuantity.doAfterTextChangedInLifecycle(viewLifecycleOwner) {
            presenter.updateZipCode(it)
        }

        binding.buttonUpdate.setOnClickListener {
            presenter.loadData()
        }

        // Attach comes after the binding and listeners exist, because the presenter drives the
        // show callbacks, which read binding.
        presenter.attach(this)
        setupToolbar()
    }

    private fun setupToolbar() {
        appBar.setTitle(getString(R.string.price_a_med_edit_prescription_title))
        appBar.prepareAnimation()
        appBar.clearMenu()
    }

    override fun showPerDoseLabels() {
        binding.textQuantity.setText(R.string.price_a_med_quantity_per_dose)
        binding.textFrequency.setText(R.string.price_a_med_dose_frequency)
    }

    override fun showVialLabels() {
        binding.textQuantity.setText(R.string.price_a_med_number_of_packages)
        binding.textFrequency.setText(R.string.price_a_med_package_frequency)
    }

    /**
     * Example: with isGeneric true and an alternative present, the main line shows genericName, or
     * fullName when that is null, and a brand line is added. In every other case only name, or
     * fullName, is shown and the brand line is hidden.
     */
    override fun showMedication(medication: ZalnoTroDrug, isGeneric: Boolean) {
        if (isGeneric && medication.getAlternative() != null) {
            binding.textDrugName.text = medication.genericName ?: medication.fullName
            binding.textBrandName.text = requireContext().getString(
                R.string.price_a_med_details_brand_name,
                medication.name ?: medication.fullName
            )
            binding.textBrandName.show()
        } else {
            binding.textDrugName.text = medication.name ?: medication.fullName
            binding.textBrandName.hide()
        }
    }

    override fun showQuantity(zalnoTroDrug: ZalnoTroDrug) {
        binding.editQuantity.setText(zalnoTroDrug.units)
    }

    override fun showStrengths(strengthList: List<ZalnoTroDrug>, zalnoTroDrug: ZalnoTroDrug) {
        // Each call builds a new adapter from the given list, with a select prompt as its header
        // text.
        strengthAndFormAdapter =
            HeaderSpinnerAdapter(
                requireActivity(),
                strengthList,
                getString(R.string.dose_reminders_create_select),
                ::getStrengthAndFormLabel,
                ::getStrengthAndFormDisplay
            )

        // Accessibility is suppressed for a delay before the adapter and selection change, and the
        // same step is repeated for the member and frequency spinners.
        binding.spinnerStrengthAndForm.suppressAccessibilityForDelay()
        binding.spinnerStrengthAndForm.adapter = strengthAndFormAdapter

        // The preselected drug is located in the new adapter, so the spinner opens on the current
        // choice.
        binding.spinnerStrengthAndForm.setSelection(strengthAndFormAdapter.getPosition(zalnoTroDrug))
        // Choices are reported only when the dropdown closes, so scrolling through items does not
        // trigger updates.
        binding.spinnerStrengthAndForm.setSpinnerEventListener(object :
            EventWatcherSpinner.SpinnerEventListener {
            override fun onClosed(spinner: Spinner) {
                // A selection that is not a ZalnoTroDrug, including null, is ignored instead of
                // throwing.
                val selected = spinner?.selectedItem as? ZalnoTroDrug
                selected?.let { presenter.updateDrug(it) }
            }

            override fun onOpened(spinner: Spinner) = Unit
        })
    }

    override fun showMembers(memberList: List<Member>, selectedMember: Member) {
        memberListAdapter =
            HeaderSpinnerAdapter(
                requireActivity(),
                memberList,
                getString(R.string.dose_reminders_create_select),
                ::getMemberLabel,
                ::getMemberDisplayName
            )
        // Built the same way as the strength spinner, with members shown by the labels below.
        binding.spinnerMember.suppressAccessibilityForDelay()
        binding.spinnerMember.adapter = memberListAdapter
        binding.spinnerMember.setSelection(memberListAdapter.getPosition(selectedMember))
        binding.spinnerMember.setSpinnerEventListener(object :
            EventWatcherSpinner.SpinnerEventListener {
            override fun onClosed(spinner: Spinner) {
                // Any selected item that is not a Member is ignored.
                val selected = spinner?.selectedItem as? Member
                selected?.let { presenter.updateMember(it) }
            }

            override fun onOpened(spinner: Spinner) = Unit
        })
    }

    override fun showFrequencyOfUse(zalnoTroDrug: ZalnoTroDrug) {
        val activity = requireActivity()
        // The label lambdas capture the activity obtained here, so the display names are resolved
        // with that context.
        frequencyAdapter =
            HeaderSpinnerAdapter(
                activity,
                frequencyOfUseList,
                getString(R.string.dose_reminders_create_select),
                { getFrequencyLabel(activity, it) },
                { getFrequencyDropdownLabel(activity, it) }
            )
        binding.spinnerFrequency.suppressAccessibilityForDelay()
        binding.spinnerFrequency.adapter = frequencyAdapter
        // Preselects the drug's current frequency; every enum value is in the list.
        binding.spinnerFrequency.setSelection(frequencyAdapter.getPosition(zalnoTroDrug.frequencyOfUse))
        binding.spinnerFrequency.setSpinnerEventListener(object :
            EventWatcherSpinner.SpinnerEventListener {
            override fun onClosed(spinner: Spinner) {
                // Closes the keyboard that may still be open from the quantity field once a
                // frequency is chosen.
                hideKeyboard()
                val selected = spinner?.selectedItem as? ZalnoTroDrug.FrequencyOfUse
                selected?.let { presenter.updateFrequencyOfUse(it) }
            }

            override fun onOpened(spinner: Spinner) = Unit
        })
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showErrorDialog() {
        dialogManager.showErrorDialog()
    }

    override fun hideErrorDialog() {
        // Dismisses all dialogs shown through dialogManager, not only the error dialog.
        dialogManager.dismissAllDialogs()
    }

    override fun showNoConnection() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * The presenter decides when the update button is enabled; this view only applies the state.
     */
    override fun enableUpdate() {
        binding.buttonUpdate.enable()
    }

    override fun disableUpdate() {
        binding.buttonUpdate.disable()
    }

    /**
     * The closed spinner label and the dropdown row both show strengthAndForm.
     */
    private fun getStrengthAndFormLabel(zalnoTro: ZalnoTroDrug): String =
        zalnoTro.strengthAndForm

    private fun getStrengthAndFormDisplay(zalnoTro: ZalnoTroDrug): String =
        zalnoTro.strengthAndForm

    /**
     * The label and dropdown helpers both return the enum's display name for the given context.
     */
    private fun getFrequencyLabel(
        context: FragmentActivity,
        frequencyOfUse: ZalnoTroDrug.FrequencyOfUse
    ): String =
        frequencyOfUse.getDisplayName(context)

    private fun getFrequencyDropdownLabel(
        context: FragmentActivity,
        frequencyOfUse: ZalnoTroDrug.FrequencyOfUse
    ): String =
        frequencyOfUse.getDisplayName(context)

    /**
     * Example: first name Sam, born 1990, gives "Sam (1990)", for both the label and the dropdown
     * row.
     */
    private fun getMemberLabel(member: Member): String =
        "${member.preferredName.first} (${member.birthDate.year})"

    private fun getMemberDisplayName(member: Member): String =
        "${member.preferredName.first} (${member.birthDate.year})"
}
