/*
 * Shows a swipe-to-refresh list of prescriptions with savings figures and acts as the view for a
 * presenter. The presenter is attached in onStart and detached in onDestroyView. While attached,
 * it can drive the view methods here, which toggle the spinner, the list's visibility, the savings
 * header and the empty-state flag. Dependencies and the currency formatter are set up in onAttach,
 * before onViewCreated needs them to build the adapter. Item taps from the adapter are sent either
 * to the presenter or straight to the navigator.
 */
package com.fentero.patient.ui.retailtomail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.navigation3.ViewBindingDelegateFactory
import app.navigation4.Navigator2
import app.ui.binding.OpportunitiesListBinding as OpportunitiesListFragmentBinding
import app.ui.host.AppBarPresenter
import app.ui.hide as hideView
import app.ui.show as showView
import app.ui.util.FragmentHelper
import dagger.Lazy
import com.fentero.core.data.local.prescription.Prescription
import com.weltenia.medcopharmacy.R
import kotlin.properties.ReadWriteProperty as ViewBindingProperty
import prescription.refill.OpportunitiesListPresenter
import prescription.refill.OpportunitiesListView
import pricing.CurrencyFormatter
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

class OpportunitiesListFragment : Fragment(), OpportunitiesAdapter.OpportunityItemListener,
  OpportunitiesListView {

  /**
   * Backs binding. Binding is assigned in onCreateView, and every view callback below reads it, so
   * those callbacks are only valid between onCreateView and onDestroyView.
   */
  private val bindingDelegate: ViewBindingProperty<OpportunitiesListFragment,
    OpportunitiesListFragmentBinding> = ViewBindingDelegateFactory.create()
  var binding: OpportunitiesListFragmentBinding by bindingDelegate

  @Inject lateinit var presenter: OpportunitiesListPresenter
  @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
  @Inject lateinit var navigator: Navigator2
  @Inject lateinit var featureFlagsHolder: CheckoutActions
  @Inject lateinit var appFeatureFlags: FeatureFlags

  /**
   * Reads the Lazy on each access. Dagger creates the app bar presenter on the first get and
   * returns that same instance afterwards.
   */
  val appBar get() = lazyAppBarHelper.get() as AppBarPresenter

  private lateinit var opportunitiesListAdapter: OpportunitiesAdapter
  /**
   * This is not injected. It is set in onAttach with a US locale and must exist before
   * onViewCreated passes it to the adapter.
   */
  lateinit var currencyFormatter: CurrencyFormatter

  override fun onPrescriptionInfoClick(prescription: Prescription) {
    navigator.navigateToPrescriptionInfo(prescription)
  }

  /**
   * The empty state is drawn by the adapter, not by a separate view, so the RecyclerView has to be
   * visible for that state to appear.
   */
  override fun showNoOpportunities() {
    binding.recyclerViewOpportunities.showView()
    opportunitiesListAdapter.shouldShowNoOpportunities = true
  }

  override fun showLoading() {
    binding.swipeRefresh.isRefreshing = true
  }

  override fun hideLoading() {
    binding.swipeRefresh.isRefreshing = false
  }

  override fun hideOpportunities() {
    binding.recyclerViewOpportunities.hideView()
  }

  override fun onHomeDeliveryClick(prescription: Prescription) {
    presenter.onHomeDeliveryClick(prescription)
  }

  /**
   * Uses an expression body, so it returns whatever the presenter's handler returns.
   */
  override fun onOpportunityClick(prescription: Prescription) = presenter.onOpportunityClick(prescription)

  override fun showSavings(annualSavings: BigDecimal, monthlySavings: BigDecimal) {
    binding.recyclerViewOpportunities.showView()
    opportunitiesListAdapter.setSavings(annualSavings, monthlySavings)
  }

  override fun onAttach(context: Context) {
    // Injects before super.onAttach. If the safe call finds no activity presenter, nothing is
    // injected, and the first read of a lateinit field throws.
    FragmentHelper.getActivityPresenter(this)?.injectOpportunitiesListFragment(this)
    currencyFormatter = CurrencyFormatter(context.resources, Locale.US)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    state: Bundle?
  ): View {
    binding = OpportunitiesListFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Detaches while binding is still set. Clearing the adapter removes the RecyclerView's
    // reference to an adapter that holds this fragment as its listener.
    presenter.detach()
    binding.recyclerViewOpportunities.adapter = null
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // By onStart the view and adapter already exist, because onViewCreated runs first, so any
    // callback triggered by attaching can reach them.
    presenter.attach(this)
  }

  override fun onViewCreated(view: View, state: Bundle?) {
    super.onViewCreated(view, state)
    binding.swipeRefresh.setOnRefreshListener {
      presenter.refresh()
    }
    binding.swipeRefresh.setColorSchemeResources(R.color.tempermint)
    binding.recyclerViewOpportunities.layoutManager = LinearLayoutManager(activity)
    // The home-delivery flag is read once here, so a changed value only takes effect when the view
    // is recreated.
    opportunitiesListAdapter =
      OpportunitiesAdapter(this, currencyFormatter, appFeatureFlags.isOrderNowInHomeDeliveryEnabled)
    binding.recyclerViewOpportunities.adapter = opportunitiesListAdapter
    appBar.showNavigation()
    appBar.collapse()

    setupAppBar()
  }

  private fun setupAppBar() {
    val title = getString(R.string.rtm_list_title)
    appBar.setTitle(title)
    appBar.prepareAnimation()
  }

  override fun setPrescriptionsList(prescriptions: List<Prescription>) {
    binding.recyclerViewOpportunities.showView()
    // Replacing the list makes the RecyclerView visible again, even if hideOpportunities hid it
    // earlier.
    opportunitiesListAdapter.prescriptions = prescriptions
  }

  override fun showNoSavings() {
    binding.recyclerViewOpportunities.showView()
    opportunitiesListAdapter.clearSavings()
  }

  /**
   * This only clears the adapter flag. It leaves the RecyclerView's visibility unchanged.
   */
  override fun hideNoOpportunities() {
    opportunitiesListAdapter.shouldShowNoOpportunities = false
  }

  companion object {
    private val TAG = OpportunitiesListFragment::class.java.simpleName
  }
}
