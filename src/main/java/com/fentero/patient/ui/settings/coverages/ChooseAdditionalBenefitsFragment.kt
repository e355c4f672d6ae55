/*
 * Hosts a screen for picking one of the coverages passed in the navigation arguments, and reports
 * the outcome through dialogs. Injection runs in onAttach. onCreate then builds the presenter from
 * the argument list, the default group id and the injected repositories, and each onStart attaches
 * this fragment as the presenter's view. The presenter drives the screen through the view
 * callbacks: rendering the list, enabling Continue, and showing loading, error and success
 * dialogs. Row taps come back through onCoverageSelected, and the OK button of the success alert
 * closes the screen.
 */
package com.fentero.patient.ui.settings.coverages

import delegates.viewBinding
import account.balance.AccountBalanceViewModel
import app.coverage.CoverageDialogArgs as ChooseAdditionalBenefitsFragmentArgs
import app.coverage.CoverageInteractorImpl as ChooseAdditionalBenefitsInteractorImpl
import app.coverage.CoverageBasePresenter as ChooseAdditionalBenefitsPresenter
import app.coverage.CoveragePresenter as ChooseAdditionalBenefitsPresenterImpl
import app.coverage.CoverageActions as ChooseAdditionalBenefitsView
import app.analytics.EsiAnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.ui.dialog.CoverageAdapter
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.ChooseCoverageBinding as ChooseCoverageFragmentBinding
import app.ui.enable
import javax.inject.Inject
import app.logging.Logger
import app.navigation4.Navigator2 as Navigator
import app.profile2.ProfileRepository
import dagger.Lazy
import recycler.setOnScrollListenerToHideKeyboardOnScroll
import app.common.StateHolderList
import app.ui.util.getActivityPresenter

class ChooseAdditionalBenefitsFragment : Fragment(), ChooseAdditionalBenefitsView,
    CoverageAdapter.CoverageListener, AlertDialogFragment.AlertDialogListener {

    /**
     * onCreate overwrites this injected instance with a presenter built from this screen's
     * navigation arguments, so the injected one is only in place between onAttach and onCreate.
     */
    @Inject
    lateinit var presenter: ChooseAdditionalBenefitsPresenter

    /**
     * Held as a Dagger Lazy, so the app bar presenter is only obtained the first time
     * appBarPresenter is read, in setupAppBar.
     */
    @Inject
    internal lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var esiAnalyticsTracker: EsiAnalyticsTracker

    @Inject
    lateinit var stateHolderManager: StateHolderList

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var accountRepository: AccountBalanceViewModel

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * Supplies the coverage array and the default group id; onCreate reads both, and each call to
     * showCoverages reads the group id again.
     */
    val navArgs: ChooseAdditionalBenefitsFragmentArgs by navArgs()

    var binding: ChooseCoverageFragmentBinding by viewBinding()

    val appBarPresenter: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that every injected field is set before
        // onCreate reads them to build the presenter.
        getActivityPresenter()?.injectChooseAdditionalBenefitsFragment(this)
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The interactor gets the coverage array converted to a new list, the default group id and
        // the injected repositories, cache manager and state holder list.
        presenter = ChooseAdditionalBenefitsPresenterImpl(
                ChooseAdditionalBenefitsInteractorImpl(
                navArgs.coverages.toList(),
                navArgs.defaultCoverageGroupId,
                accountRepository,
                profileRepository,
                cacheManager,
                stateHolderManager),
                esiAnalyticsTracker)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ChooseCoverageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is detached together with the view, and attach runs again in each onStart.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.coverageRecycler.setOnScrollListenerToHideKeyboardOnScroll(false)
        // Continue asks the presenter to load coverages, and the presenter's later callbacks
        // decide which dialog or list change follows.
        binding.buttonContinue.setOnClickListener { presenter.loadCoverages() }
        setupAppBar()
    }

    private fun setupAppBar() {
        appBarPresenter.clearMenu()
        appBarPresenter.setTitle(getString(R.string.account_settings_additional_benefits))
        appBarPresenter.prepareAnimation()
    }

    /** The presenter's answer to a chosen coverage: Continue becomes available. */
    override fun showLoading() {
        binding.buttonContinue.enable()
    }

    override fun showCoverages(coverages: MutableList<Coverage>) {
        val recycler = binding.coverageRecycler
        // A new layout manager and adapter are created on every call, so a repeat call replaces
        // the whole list rather than updating it.
        recycler.layoutManager = LinearLayoutManager(activity)
        val adapter = CoverageAdapter(this, coverages)
        // The default group id from the arguments is marked as selected each time, whichever row
        // was tapped earlier.
        adapter.setSelectedGroupId(navArgs.defaultCoverageGroupId)
        adapter.setBackgroundTile(R.attr.backgroundTile)
        recycler.adapter = adapter
    }

    /** The coverage is being sent. */
    override fun showEmpty() {
        dialogManager.showLoadingDialog()
    }

    /** The presenter's request ended; its outcome follows. */
    override fun navigateBack() {
        dialogManager.dismissLoadingDialog()
    }

    override fun hideLoading() {
        // Despite its name, this opens the generic error dialog and dismisses nothing;
        // navigateBack is what dismisses the loading dialog.
        dialogManager.showGenericErrorDialog()
    }

    override fun showError() {
        dialogManager.showNetworkErrorDialog()
    }

    private fun close() {
        // In this fragment, this is reached only through onPositiveClick.
        navigator.navigateBack()
    }

    /** The coverage the presenter holds as chosen: the default one until another is tapped. */
    private var selectedCoverage: Coverage? = null

    override fun showSelectedCoverage(item: Coverage) {
        // The coverage is only stored for showDialog, and nothing on screen changes.
        selectedCoverage = item
    }

    /** The chosen coverage became the default. */
    override fun showDialog() {
        // If no coverage has been stored, no alert is shown.
        selectedCoverage?.let { showSuccessAlert(it.groupId, it.clientName) }
    }

    /**
     * The message is formatted with the group id first and the client name second, e.g. group
     * "123" and client "Plan B" fill the string's two arguments in that order. The alert cannot be
     * cancelled, so OK is the only way out, and OK closes this screen through onPositiveClick.
     * Without an activity, only an error is logged.
     */
    fun showSuccessAlert(coverageGroupId: String, clientName: String) {
        activity?.let {
            it.getString(R.string.multiple_coverage_update_success_message,
                    coverageGroupId,
                    clientName).also { message ->
                AlertDialogFragment.AlertDialogBuilder(it)
                        .setTitle(R.string.multiple_coverage_update_success_title)
                        .setMessage(message)
                        .setPositiveButton(R.string.common_ok)
                        .setCancellable(false)
                        .build().also { dialog ->
                            dialogManager.show(parentFragmentManager, dialog)
                        }
            }
        } ?: Logger.error("Null activity upon showAlertDialog.")
    }

    override fun onCoverageSelected(coverage: Coverage) {
        // The coverage is stored before the presenter is told, so a success callback made during
        // that call already finds it.
        selectedCoverage = coverage
        presenter.onCoverageSelected(coverage)
    }

    override fun onPositiveClick(dialogId: Int) {
        // The dialog id is ignored, so any positive click reported to this fragment goes back.
        close()
    }

    fun navigateHome() {
        // Passes true to the navigator's signOutAndGoHome.
        navigator.signOutAndGoHome(true)
    }

}
