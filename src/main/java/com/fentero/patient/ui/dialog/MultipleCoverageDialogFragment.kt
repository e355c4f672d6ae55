/*
 * A dialog that cannot be cancelled and lists the coverages passed in its navigation arguments. In
 * onCreate it builds a CoveragePresenter over a CoverageInteractorImpl, using the arguments and
 * the injected dependencies. onStart hands this fragment to that presenter, and the presenter then
 * drives the screen through the MainView callbacks. Row taps reach presenter.onCoverageSelected,
 * and the continue button calls presenter.onStart. When the presenter shows the success alert, its
 * OK button posts an empty "COVERAGE_SELECTED_KEY" result to the parent fragment manager and
 * dismisses this dialog.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import account.balance.AccountBalanceViewModel
import app.analytics.EsiAnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.weltenia.medcopharmacy.R
import app.common.StateHolderList
import app.ui.binding.MultipleCoverageDialogBinding as MultipleCoverageDialogFragmentBinding
import androidx.core.os.bundleOf
import ui.dialogs.BaseDialogFragment
import androidx.core.view.ViewCompat
import app.ui.enable
import app.logging.Logger
import app.navigation4.Navigator2 as AppNavigator
import app.presentation.CoverageBaseAction
import app.presentation.CoverageInteractorImpl
import app.presentation.CoveragePresenter
import app.presentation.MainView
import app.presentation.MultipleCoverageDialogFragmentArgs
import app.profile2.ProfileRepository
import app.ui.util.FragmentHelper
import javax.inject.Inject

class MultipleCoverageDialogFragment : BaseDialogFragment(),
    AlertDialogFragment.AlertDialogListener,
    MainView, CoverageAdapter.CoverageListener {

    /**
     * Shows and dismisses this screen's loading, error and alert dialogs for the presenter
     * callbacks.
     */
    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var stateHolderManager: StateHolderList

    var binding: MultipleCoverageDialogFragmentBinding by viewBinding()

    val args: MultipleCoverageDialogFragmentArgs by navArgs()

    /**
     * Created in onCreate, so any use before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CoverageBaseAction

    @Inject
    lateinit var esiAnalyticsTracker: EsiAnalyticsTracker

    @Inject
    lateinit var accountRepository: AccountBalanceViewModel

    @Inject
    lateinit var profileRepository: ProfileRepository
    @Inject
    lateinit var navigator: AppNavigator

    override fun showHome() {
        // The continue button's click listener, set in onViewCreated, calls presenter.onStart.
        binding.buttonContinue.enable()

    }

    override fun onNeutralClick(dialogId: Int) {
        super<AlertDialogFragment.AlertDialogListener>.onNeutralClick(dialogId)

    }

    override fun onNegativeClick(dialogId: Int) {
        super<AlertDialogFragment.AlertDialogListener>.onNegativeClick(dialogId)

    }

    override fun showItems(coverages: List<Coverage>) {
        // A new layout manager and adapter are set on each call, replacing any earlier list; this
        // fragment is the adapter's listener, so taps come back through onCoverageSelected.
        binding.coverageRecycler.layoutManager = LinearLayoutManager(activity)
        binding.coverageRecycler.adapter = CoverageAdapter(this, coverages)
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun showDialog(coverageGroupId: String, clientName: String) {
        val activity = activity

        if (activity != null) {
            // The alert's text is fixed and it cannot be cancelled, so only its OK button closes
            // it; that click arrives in onPositiveClick with SUCCESS_DIALOG_ID.
            val multipleCoveragesDialog = AlertDialogFragment.AlertDialogBuilder(
                    activity
                )
                .setTitle(R.string.multiple_coverage_update_interstitial_success_title).setMessage(
                    R.string.multiple_coverage_update_interstitial_success_message
                ).setPositiveButton(R.string.common_ok).setDialogId(SUCCESS_DIALOG_ID)
                .setCancellable(false).build()
            val fragmentManager = parentFragmentManager
            dialogManager.showDialog(fragmentManager, multipleCoveragesDialog)
        } else {
            // With no activity there is nothing to build the alert from, so the call only logs.
            Logger.log("Null activity upon showAlertDialog.")
        }
    }

    override fun showRetry() {
        // The bundle is empty, so a listener on this key learns only that the flow finished, not
        // which coverage was chosen.
        parentFragmentManager.setFragmentResult("COVERAGE_SELECTED_KEY", bundleOf())
        dismiss()
    }

    override fun hideDialog() {
        dialogManager.dismissAllDialogs()
    }

    override fun onCoverageSelected(coverage: Coverage) {
        presenter.onCoverageSelected(coverage)
    }

    override fun signOut() {
        navigator.signOutAndGoHome(true)
    }

    override fun showErrorDialog() {
        dialogManager.showErrorDialog()
    }

    override fun refresh() {
        dialogManager.dismissLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach and onCreate, because onCreate reads the
        // injected repositories and cache manager.
        FragmentHelper.getActivityPresenter(this)?.injectMultipleCoverageDialogFragment(
            this
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close this dialog.
        isCancelable = false

        // The coverages and the default coverage group id are read once here; later changes to the
        // arguments are not seen by the interactor.
        val coverages = args.coverages.toList()
        val defaultCGId = args.defaultCoverageGroupId

        presenter = CoveragePresenter(
            CoverageInteractorImpl(
                coverages=coverages,
                defaultCoverageGroupId=defaultCGId,
                accountRepository=accountRepository,
                profileRepository=profileRepository,
                cacheManager=cacheManager,
                stateHolderManager=stateHolderManager
            ), esiAnalyticsTracker
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MultipleCoverageDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is called before the view is torn down, while the binding is still valid.
        presenter.showProgress()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter's view is set again after the fragment returns
        // from the background.
        presenter.set(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonContinue.setOnClickListener {
            presenter.onStart()
        }

        // Accessibility services announce this title when the dialog's pane appears.
        getString(R.string.multiple_coverage_interstitial_title).let {
            ViewCompat.setAccessibilityPaneTitle(view, it)
        }
    }


    override fun onPositiveClick(dialogId: Int) {
        // Only the success alert's id is handled; positive clicks from dialogs with other ids are
        // ignored.
        when (dialogId) {
            SUCCESS_DIALOG_ID -> {
                showRetry()
            }
        }
    }

    companion object {
        /**
         * Separates this fragment's success alert from other alerts whose clicks arrive through
         * the same listener.
         */
        private const val SUCCESS_DIALOG_ID = 1
    }
}

// The layout's view id under the name this dialog uses.
private val MultipleCoverageDialogFragmentBinding.coverageRecycler get() = recyclerViewMultipleCoverage
