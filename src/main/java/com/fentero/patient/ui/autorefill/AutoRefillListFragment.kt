/*
 * Shows the auto refill list and implements the view that AutoRefillViewModel drives. onAttach
 * injects dependencies and builds the adapter. onStart registers the scroll observer and attaches
 * the presenter, onStop unregisters the observer, and onDestroyView detaches the presenter. The
 * presenter's calls fill the adapter, toggle the empty view and refresh spinners, open dialogs
 * through DialogManager, and navigate. Consent answers come back through the dialog listener
 * callbacks and are passed to the presenter.
 */
package com.fentero.patient.ui.autorefill

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.AutoRefillListBinding as AutoRefillListFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.Navigator2
import app.profile2.ProfileRepository
import app.bottomsheet.AutoRefillListView
import app.bottomsheet.AutoRefillViewModel

class AutoRefillListFragment : Fragment(), AutoRefillListView,
  AlertDialogFragment.AlertDialogListener, AutoRefillsAdapter.AutoRefillItemClickListener {

  override fun onStop() {
    // Mirrors the registration in onStart, so the observer only scrolls the list while the
    // fragment is started and its view exists.
    autoRefillsListAdapter.unregisterAdapterDataObserver(scrollToTopObserver)
    super.onStop()
  }

  override fun onStart() {
    super.onStart()
    autoRefillsListAdapter.registerAdapterDataObserver(scrollToTopObserver)
    // The observer is registered first, so data changes after the presenter attaches already
    // trigger a scroll to the top.
    presenter.attachView(this)
  }

  override fun onAttach(context: Context) {
    // Injection must run before the adapter is built, because the adapter needs profileRepository,
    // a lateinit field filled here. If no activity presenter is found, reading that field on the
    // next line throws.
    val activityPresenter = FragmentHelper.getActivityPresenter(this)
    activityPresenter?.injectAutoRefillListFragment(this)
    autoRefillsListAdapter = AutoRefillsAdapter(this, profileRepository)
    super.onAttach(context)
  }

  /**
   * Assigned in onCreateView; every view method below reads it, so they depend on the view having
   * been created.
   */
  private var binding: AutoRefillListFragmentBinding by viewBinding()

  @Inject
  lateinit var navigator: Navigator2

  @Inject
  lateinit var presenter: AutoRefillViewModel

  /**
   * Resolved on each read through appBar, the first time in setupAppBar.
   */
  @Inject
  lateinit var lazyAppBarHelper: dagger.Lazy<AppBarPresenter>

  @Inject
  lateinit var dialogManager: DialogManager

  @Inject
  lateinit var profileRepository: ProfileRepository

  private val appBar: AppBarPresenter
    get() = lazyAppBarHelper.get()

  /**
   * Built once in onAttach and reused across view recreations; onDestroyView only detaches it from
   * the RecyclerView.
   */
  public lateinit var autoRefillsListAdapter: AutoRefillsAdapter

  private val scrollToTopObserver = ScrollToTopObserver()

  /**
   * Only the consent dialog is handled; a positive click on any other dialog id does nothing.
   */
  public override fun onPositiveClick(dialogId: Int) {
    if (dialogId == CONSENT_REFILL_DIALOG_ID) {
      presenter.refreshRefills()
    }
  }

  public override fun onNeutralClick(dialogId: Int) = super.onNeutralClick(dialogId)

  /**
   * Cancelling consent reloads the refills, while consenting refreshes them.
   */
  override fun onNegativeClick(dialogId: Int) {
    if (dialogId == CONSENT_REFILL_DIALOG_ID) {
      presenter.loadRefills()
    }
  }

/*------------------View Methods------------------*/

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = AutoRefillListFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    presenter.detachView()
    // The adapter outlives the view, so the RecyclerView's reference to it is dropped here.
    binding.recyclerViewAutoRefills.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.run {
      recyclerViewAutoRefills.let {
        it.isNestedScrollingEnabled = false
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = autoRefillsListAdapter
      }
      refreshAutoRefillsList.let {
        // Pulling down on either refresh layout resets the presenter's state.
        it.setOnRefreshListener { presenter.resetState() }
      }
      refreshEmptyView.let {
        it.setOnRefreshListener { presenter.resetState() }
      }
      refreshAutoRefillsList.setColorSchemeResources(R.color.tempermint)
      refreshEmptyView.setColorSchemeResources(R.color.tempermint)
    }
    setupAppBar()
  }

  private fun setupAppBar() {
    appBar.run {
      showNavigation()
      collapse()
      setTitle(getString(R.string.auto_refills_title))
      prepareAnimation()
    }
  }

  override fun showGroupedRefills(eligiblePrescriptions: List<Prescription>, enrolledPrescriptions: List<Prescription>) {
    autoRefillsListAdapter.eligiblePrescriptions = eligiblePrescriptions
    autoRefillsListAdapter.enrolledPrescriptions = enrolledPrescriptions
  }

  /**
   * Fills the error text and makes the empty-view refresh layout visible; hideNoNetwork hides that
   * layout again.
   */
  override fun showLoading() {
    binding.textError.text = getString(R.string.prescription_list_error_message)
    binding.refreshEmptyView.visibility = View.VISIBLE
  }

  override fun clearList() {
    // Stops the spinners on both refresh layouts; showNoNetwork starts both.
    binding.refreshAutoRefillsList.isRefreshing = false
    binding.refreshEmptyView.isRefreshing = false
  }

  override fun showEmptyState() {
    binding.recyclerViewAutoRefills.visibility = View.GONE
  }

  override fun hideEmptyState() {
    binding.recyclerViewAutoRefills.visibility = View.VISIBLE
  }

  override fun showNoNetwork() {
    binding.refreshAutoRefillsList.isRefreshing = true
    binding.refreshEmptyView.isRefreshing = true
  }

  override fun hideNoNetwork() {
    binding.refreshEmptyView.visibility = View.GONE
  }

  override fun showError(prescriptionDrugName: String) {
    // The drug name is formatted into the message. The dialog id routes the user's answer to
    // onPositiveClick or onNegativeClick.
    val dialog = AlertDialogFragment.AlertDialogBuilder(requireContext())
      .setDialogId(CONSENT_REFILL_DIALOG_ID)
      .setTitle(R.string.auto_refills_state_law_consent_title)
      .setMessage(getString(R.string.auto_refills_state_law_consent_description, prescriptionDrugName))
      .setPositiveButton(R.string.auto_refills_state_law_consent_consent_button)
      .setNegativeButton(R.string.common_cancel)
      .setCancellable(true)
      .build()

    dialogManager.showDialog(parentFragmentManager, dialog)
  }

  override fun showMessage(personNumber: String) {
    // The editor receives a SHIPPING Address that carries only the person number, with its other
    // fields left at their defaults.
    val address = Address(addressType = Address.AddressType.SHIPPING, personNumber = personNumber)
    navigator.navigateToAddressEdit(address)
  }

  override fun showPrescriptionDetail(prescription: Prescription) {
    navigator.navigateToPrescriptionOptions(prescription)
  }

  override fun refreshList() {
    dialogManager.showLoadingDialog()
  }

  override fun setPrescriptionEnabled(prescription: Prescription, isRenew: Boolean) {
    dialogManager.showEnrollAutoRefillDialog(prescription, this, isRenew, null)
  }

  override fun showRemoveConfirm(prescription: Prescription) {
    dialogManager.showRemoveAutoRefillDialog(prescription, this, null)
  }

  override fun showEditor(prescription: Prescription) {
    dialogManager.showEditAutoRefillDialog(prescription, this, null)
  }

  override fun hideProgress() {
    // Looking up the parent fragment manager throws when the fragment is detached, so the dialog
    // is shown only while it is added.
    if (isAdded) {
      dialogManager.showDialogType(getParentFragmentManager(), 1)
    }
  }

  override fun dismissDialog() {
    dialogManager.dismissAllDialogs()
  }

  override fun navigateBack() {
    dialogManager.dismissLoadingDialog()
  }

  /**
   * Adapter item callbacks are forwarded to the presenter without any other work.
   */
  override fun onCompleteNowClicked(prescription: Prescription) {
    presenter.onRefillClicked(prescription)
  }

  override fun onStartNowClicked(prescription: Prescription) {
    presenter.onPrescriptionSelected(prescription)
  }

  override fun onPrescriptionClicked(prescription: Prescription) {
    presenter.onPrescriptionInfoClicked(prescription)
  }

  override fun onOverflowClicked(prescription: Prescription) {
    presenter.onConsentRequired(prescription)
  }

  // Scrolls the list back to the top whenever the adapter data changes.
  inner class ScrollToTopObserver: RecyclerView.AdapterDataObserver() {

    public override fun onChanged() {
      super.onChanged()
      // Only onChanged is overridden, so range notifications such as inserts or removals do not
      // scroll the list.
      binding.recyclerViewAutoRefills.scrollToPosition(0)
    }
  }

  companion object {

    val TAG: String = AutoRefillListFragment::class.java.simpleName

    /**
     * Shared by showError and both click handlers to tell the consent dialog apart from other
     * dialogs.
     */
    private const val CONSENT_REFILL_DIALOG_ID = 2
  }
}
