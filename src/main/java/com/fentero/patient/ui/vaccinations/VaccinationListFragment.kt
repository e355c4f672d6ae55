/*
 * Shows the vaccination list as a passive view driven by VaccinationListPresenter. The presenter
 * pushes data, error, empty-state and refresh-indicator changes through the VaccinationListView
 * methods here. The fragment forwards user actions back to it: pull to refresh on any of three
 * refresh layouts, and taps on a row. Dependencies are injected in onAttach, the adapter and
 * refresh listeners are wired in onViewCreated, the presenter is attached in onStart and detached
 * in onDestroyView.
 */
package com.fentero.patient.ui.vaccinations

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import app.ui.binding.VaccinationListFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.navigation3.DateFormatter
import app.ui.util.FragmentHelper
import java.time.LocalDate
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import dagger.Lazy
import app.vaccinations.details.VaccinationListPresenter
import app.vaccinations.details.VaccinationListView
import app.ui.hide
import app.ui.show

class VaccinationListFragment : Fragment(), VaccinationListView, VaccinationListAdapter.OnVaccinationSelectedListener {
	@Inject
	lateinit var presenter: VaccinationListPresenter

	var binding: VaccinationListFragmentBinding by viewBinding()

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
	/**
	 * dagger.Lazy resolves the AppBarPresenter on first use and returns the same instance after
	 * that.
	 */
	private val appBar: AppBarPresenter
		get() = lazyAppBarHelper.get()


	@Inject
	lateinit var dialog: DialogManager

	/**
	 * Called at the end of onViewCreated, after the list and refresh layouts are set up.
	 */
	private fun setupAppBar() {
		// Show navigation and collapse the app bar
		appBar.showNavigation()
		appBar.collapse()
		appBar.setTitle(getString(R.string.vaccination_list_navigation_title))
		appBar.prepareAnimation()
	}

	/**
	 * Row taps go to the presenter rather than to the navigator; in this fragment the navigator is
	 * used only by navigateToVaccinationDetails.
	 */
	override fun onVaccinationSelected(memberVaccination: MemberVaccination) {
		presenter.selectVaccination(memberVaccination)
	}

	override fun showVaccinationsRefresh() {
		binding.refreshVaccinations.show()
	}

	override fun hideVaccinationsRefresh() {
		binding.refreshVaccinations.hide()
	}

	override fun hideEmptyRefresh() {
		binding.emptyLayout.refreshLayout.hide()
	}

	override fun hideErrorRefresh() {
		binding.refreshErrorView.hide()
	}

	override fun showError() {
		binding.textError.setText(R.string.vaccination_list_error_title)

		binding.refreshErrorView.show()
	}

	override fun showEmptyTimestamp() {
		val formattedDate = DateFormatter.formatUsDate(LocalDate.now())
		// Uses the same timestamp string and US date format as the adapter footer, with the date
		// taken at call time.
		binding.emptyLayout.textVaccinationInformationAsOf.text = resources.getString(R.string.vaccination_list_timestamp, formattedDate)
		binding.emptyLayout.refreshLayout.show()
	}

	override fun showVaccinations(memberVaccinations: List<MemberVaccination>) {
		// The adapter is set in onViewCreated, which runs before onStart attaches the presenter;
		// if the RecyclerView held any other adapter, the cast would give null and the list would
		// not be updated.
		val adapter = binding.recyclerViewVaccinations.adapter as? VaccinationListAdapter
		adapter?.vaccinationList = memberVaccinations
	}

	override fun stopRefreshing() {
		// All three refresh layouts are reset together, because any of them may have started the
		// pull-to-refresh gesture.
		binding.refreshVaccinations.isRefreshing = false
		binding.emptyLayout.refreshLayout.isRefreshing = false
		binding.refreshErrorView.isRefreshing = false
	}

	override fun startRefreshing() {
		binding.refreshVaccinations.isRefreshing = true
		binding.emptyLayout.refreshLayout.isRefreshing = true
		binding.refreshErrorView.isRefreshing = true
	}

	override fun navigateToVaccinationDetails(memberVaccination: MemberVaccination) {
		navigator.navigateToVaccinationDetails(memberVaccination)
	}

	override fun onAttach(context: Context) {
		// Inject the fragment
		FragmentHelper.getActivityPresenter(this)?.injectVaccinationListFragment(this)
		super.onAttach(context)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Bind the layout as normal
		binding = VaccinationListFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		// Detaching first means the presenter stops using this view while its views are being
		// destroyed.
		presenter.detachView()
		super.onDestroyView()
	}

	override fun onStart() {
		super.onStart()
		// Attaching in onStart means the presenter sees a view whose binding and adapter already
		// exist.
		presenter.attachView(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A local copy, so the binding delegate is read once for the whole setup block.
		val binding = binding

		// Pull to refresh
		binding.run {
			refreshVaccinations.setOnRefreshListener {
				// All three gestures end in the same presenter.refresh() call through the
				// companion helpers; only the list and error layouts get the custom colour scheme,
				// and the empty layout keeps its default.
				doOnRefresh(this@VaccinationListFragment)
			}
			emptyLayout.refreshLayout.setOnRefreshListener {
				doOnEmptyRefresh(this@VaccinationListFragment)
			}
			refreshErrorView.setOnRefreshListener {
				doOnErrorRefresh(this@VaccinationListFragment)
			}

			refreshVaccinations.setColorSchemeResources(R.color.tempermint)
			refreshErrorView.setColorSchemeResources(R.color.tempermint)

			// ** Vaccinations **
			// Set up the adapter and the layout manager
			recyclerViewVaccinations.adapter = VaccinationListAdapter(this@VaccinationListFragment)
			recyclerViewVaccinations.layoutManager = LinearLayoutManager(context)
		}

		// ** App Bar **
		setupAppBar()
	}

	companion object {
		/**
		 * Each helper only calls presenter.refresh(), so pulling to refresh on the list, empty or
		 * error layout behaves the same.
		 */
		fun doOnEmptyRefresh(vaccinationListFragment: VaccinationListFragment) {
			vaccinationListFragment.presenter.refresh()
		}

		fun doOnRefresh(vaccinationListFragment: VaccinationListFragment) {
			vaccinationListFragment.presenter.refresh()
		}
		fun doOnErrorRefresh(vaccinationListFragment: VaccinationListFragment) {
			vaccinationListFragment.presenter.refresh()
		}
	}
}
