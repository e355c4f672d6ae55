/*
 * Shows the account-locked message in the generic error dialog layout and routes its controls to
 * an injected presenter, which calls back through AccountLockedView. The primary button asks the
 * presenter to open help and the close icon asks it to retry, while the secondary button is
 * hidden. On onLockoutAcknowledged the dialog dismisses itself and then asks DialogManager to
 * dismiss all dialogs. Injection happens in onAttach, the presenter is attached on each onStart
 * and detached in onDestroyView, and onViewCreated also shows the app bar navigation and resets
 * the app bar.
 */
package com.fentero.patient.ui.login

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.Lazy
import app.ui.binding.DialogGenericErrorBinding
import app.ui.util.getActivityPresenter
import app.ui.host.AppBarPresenter
import login.AccountLockedPresenter
import login.AccountLockedView
import app.ui.hide

import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R

import ui.dialogs.BaseDialogFragment

import javax.inject.Inject

class AccountLockedFragment : BaseDialogFragment(), AccountLockedView {

    private var binding: DialogGenericErrorBinding by viewBinding()

    @Inject
    lateinit var presenter: AccountLockedPresenter

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    /**
     * Resolved through dagger Lazy, so the app bar presenter is first obtained when onViewCreated
     * uses it.
     */
    val appBar: AppBarPresenter get() = lazyAppBarHelper.get()

    fun retry() {
        presenter.retry()
    }

    fun openHelp() {
        presenter.openHelp()
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun onLockoutAcknowledged() {
        closeDialog()
        dialogManager.dismissAllDialogs()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any later
        // lifecycle step reads them.
        getActivityPresenter()?.injectAccountLockedFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGenericErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            textHeadline.setText(getString(R.string.login_locked_out_title))
            textContent.setText(getString(R.string.login_locked_out_description))
            textSubContent.setText(getString(R.string.login_locked_out_secondary_description))
            buttonPrimary.setText(getString(R.string.login_help))
            buttonSecondary.hide()
            buttonPrimary.setOnClickListener { openHelp() }
            iconClose.setOnClickListener { retry() }
        }

        // Screen readers hear the title and description as one announcement, joined by a space.
        val announcement = getString(R.string.login_locked_out_title) + " " + getString(R.string.login_locked_out_description)
        view.announceForAccessibility(announcement)

        appBar.showNavigation()
        appBar.reset()
    }
}
