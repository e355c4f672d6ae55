/*
 * Shows a dialog listing the coverages passed in as navigation arguments and lets the user select
 * one and continue. Dependencies are injected in onAttach, a CoveragePresenter is built from the
 * arguments and those dependencies in onCreate, and the fragment becomes the presenter's view in
 * onStart. The presenter then calls back through the CoverageActions methods to fill the list,
 * show the selected coverage, and show loading, error or alert states. Leaving through the alert's
 * OK button or by cancelling waits for a fragment destruction in the host manager, then notifies
 * the topmost remaining TrappedUserCallback.
 */
package com.fentero.patient.ui.dialog.trapped

import delegates.viewBinding
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.TrappedUserDialogFragmentBinding
import app.analytics.EsiAnalyticsTracker
import app.common.StateHolderList
import app.coverage.CoverageActions
import app.coverage.CoverageBasePresenter
import app.coverage.CoverageDialogArgs
import app.coverage.CoverageInteractorImpl
import app.coverage.CoveragePresenter
import app.logging.Logger
import app.profile2.ProfileRepository
import app.ui.enable
import app.ui.util.FragmentHelper
import account.balance.AccountBalanceViewModel
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.ui.dialog.CoverageAdapter
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject

/**
 * Serves as the presenter's view, the adapter's selection listener and the listener for the alert
 * this fragment shows itself.
 */
class TrappedUserDialogFragment : BaseDialogFragment(), AlertDialogFragment.AlertDialogListener, CoverageActions, CoverageAdapter.CoverageListener {

    /**
     * Supplies the coverages and defaultCoverageGroupId, which are read in both onCreate and
     * onViewCreated.
     */
    private val args by navArgs<CoverageDialogArgs>()

    @set:Inject
    lateinit var esiAnalyticsTracker: EsiAnalyticsTracker
    /**
     * Assigned in onCreate, so any lifecycle callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CoverageBasePresenter
    @set:Inject
    lateinit var dialogManager: DialogManager
    @set:Inject
    lateinit var accountRepository: AccountBalanceViewModel;
    @set:Inject
    lateinit var profileRepository: ProfileRepository
    @set:Inject
    lateinit var cacheManager: CacheManager
    @set:Inject
    lateinit var stateHolderManager: StateHolderList

    private var binding: TrappedUserDialogFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields are set before onCreate reads them;
        // if no activity presenter is found, injection is skipped and onCreate fails on the first
        // uninitialized field.
        FragmentHelper.getActivityPresenter(this)?.injectTrappedUserDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // toList() turns the argument array into a new list, so the interactor and the adapter
        // each receive their own list.
        presenter = CoveragePresenter(CoverageInteractorImpl(args.coverages.toList(), args.defaultCoverageGroupId, accountRepository, profileRepository, cacheManager, stateHolderManager), esiAnalyticsTracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrappedUserDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.showProgress()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the fragment is handed to the presenter again after it returns
        // from the background.
        presenter.set(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonContinue.setOnClickListener { presenter.loadCoverages() }
        binding.trappedUserList.apply {
            layoutManager = LinearLayoutManager(activity)
            // The first list comes straight from the arguments; a later showCoverages call
            // replaces this adapter.
            adapter = CoverageAdapter(this@TrappedUserDialogFragment, args.coverages.toList())
        }
    }

    override fun showLoading() {
        binding.buttonContinue.enable()
    }

    override fun hideLoading() = dialogManager.dismissLoadingDialog()

    override fun showDialog() {
        val activity = activity
        if (activity != null) {
            // The alert is built with id 1 and as not cancellable; its OK button reaches
            // onPositiveClick.
            val alertDialog = AlertDialogFragment.AlertDialogBuilder(activity)
                    .setTitle(R.string.multiple_coverage_update_interstitial_alert_title)
                    .setMessage(R.string.multiple_coverage_update_interstitial_alert_message)
                    .setPositiveButton(R.string.common_ok)
                    .setDialogId(1)
                    .setCancellable(false).build()
            // The alert goes to the same manager that holds this dialog.
            dialogManager.show(parentFragmentManager, alertDialog)
        } else {
            Logger.wtf("Null activity upon showAlertDialog.")
        }
    }

    override fun showError() = dialogManager.showErrorDialog()

    override fun showEmpty() = dialogManager.showLoadingDialog()

    override fun navigateBack() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showSelectedCoverage(coverage: Coverage) {
        // The subtitle string is formatted with the selected coverage's clientName.
        binding.trappedUserMessage.text = binding.trappedUserMessage.resources.getString(R.string.multiple_coverage_update_interstitial_subtitle, coverage.clientName)
    }

    override fun onCoverageSelected(coverage: Coverage) {
        presenter.onCoverageSelected(coverage)
    }

    override fun showCoverages(coverages: List<Coverage>) {
        binding.trappedUserList.apply {
            layoutManager = LinearLayoutManager(activity)
            // Unlike the adapter set in onViewCreated, this one also gets the backgroundTile
            // attribute.
            adapter = CoverageAdapter(this@TrappedUserDialogFragment, coverages).apply {
                setBackgroundTile(R.attr.backgroundTile)
            }
        }
    }

    public override fun onPositiveClick(dialogId: Int) {
        // dialogId is ignored, so a positive click from any alert reporting to this listener
        // dismisses the dialog.
        dismissAndReturn()
    }

    fun dismissAndReturn() {
        dismiss()
        // isAdded is checked after dismiss() is called, and the callbacks are registered only if
        // it is still true.
        if (isAdded) {
            // If the parent is an ordinary fragment, the manager one level above that parent is
            // used; if the parent is a NavHostFragment or there is no parent, this dialog's own
            // parentFragmentManager is used.
            val fragmentManager = if (parentFragment !is NavHostFragment) { parentFragment?.parentFragmentManager } else { null } ?: parentFragmentManager
            // The true flag makes the registration recursive, so destructions in nested child
            // managers also trigger it.
            fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    // Unregistering first makes the callback run only once; f is not inspected, so
                    // the first destruction reported triggers it.
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    // Notify the topmost remaining fragment, or else a callback among its children
                    val topFragment = fm.fragments.findLast { it !is LoadingDialogFragment && (it as Any) != this@TrappedUserDialogFragment }
                    // For example, with fragments [A, B, loading dialog, this dialog] the search
                    // picks B; if B does not implement the callback, B's child fragments are
                    // searched instead.
                    if (topFragment is TrappedUserCallback) {
                        topFragment.onClosed()
                    } else {
                        topFragment?.childFragmentManager?.fragments?.findLast { it is TrappedUserCallback && it !is LoadingDialogFragment && (it as Any) != this@TrappedUserDialogFragment }
                                ?.let { (it as TrappedUserCallback).onClosed() }
                    }
                }
            }, true)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        if (isAdded) {
            // Uses the same manager choice and search as dismissAndReturn, but calls onCancelled
            // and does not call dismiss().
            val fragmentManager = if (parentFragment !is NavHostFragment) { parentFragment?.parentFragmentManager } else { null } ?: parentFragmentManager
            fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    // Notify the topmost remaining fragment, or else a callback among its children
                    val topFragment = fm.fragments.findLast { it !is LoadingDialogFragment && (it as Any) != this@TrappedUserDialogFragment }
                    if (topFragment is TrappedUserCallback) {
                        topFragment.onCancelled()
                    } else {
                        topFragment?.childFragmentManager?.fragments?.findLast { it is TrappedUserCallback && it !is LoadingDialogFragment && (it as Any) != this@TrappedUserDialogFragment }
                                ?.let { (it as TrappedUserCallback).onCancelled() }
                    }
                }
            }, true)
        }
        // The parent implementation runs only after the callbacks have been registered.
        super.onCancel(dialog)
    }

    /**
     * onClosed follows the alert's OK button and onCancelled follows a cancel; each is called on
     * at most one fragment.
     */
    interface TrappedUserCallback {
        fun onClosed()
        fun onCancelled()
    }

    companion object
}

// The layout's view id under the name this screen uses.
private val TrappedUserDialogFragmentBinding.buttonContinue get() = continueButton
