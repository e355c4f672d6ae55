/*
 * Shows the mobile-access-denied message in the generic error dialog layout, with both the close
 * icon and the single primary button sending retry to the injected presenter. The presenter
 * reaches the fragment through LoginView: showError dismisses the dialog, while navigateToHome
 * registers a PopToVisibleListener on a fragment manager. That listener reacts to the next
 * fragment resume it observes, removes itself and tells the top-most LoginViewListener that
 * sign-in succeeded. Injection happens in onAttach, and the presenter is attached in onStart and
 * detached in onDestroyView.
 */
package com.fentero.patient.ui.login

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

import app.ui.binding.DialogGenericErrorBinding
import app.ui.util.getActivityPresenter
import login.MobileAccessDeniedPresenter
import app.ui.hide

import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.weltenia.medcopharmacy.R

import ui.dialogs.BaseDialogFragment

import javax.inject.Inject

class MobileAccessDeniedFragment : BaseDialogFragment(), LoginView {

    private var binding: DialogGenericErrorBinding by viewBinding()

    @Inject
    lateinit var presenter: MobileAccessDeniedPresenter

    private fun retry() {
        presenter.retry()
    }

    override fun navigateToHome() {
        // Skipped when the fragment is no longer added, where parentFragmentManager would throw;
        // registration passes true for recursive, so resumes of nested child fragments also
        // trigger the listener.
        if (isAdded) {
            // Outside a nav host the callbacks go on the parent fragment's manager, if there is one
            ((if (parentFragment !is NavHostFragment) parentFragment?.parentFragmentManager else null)
                ?: parentFragmentManager)
                .registerFragmentLifecycleCallbacks(PopToVisibleListener(), true)
        }
    }

    /**
     * Unregisters itself on its first callback, then takes the top-most fragment that is not a
     * loading dialog. If that fragment is a [LoginView.LoginViewListener] it is notified of the
     * sign-in; otherwise the top-most listener among its child fragments is notified, if any.
     */
    class PopToVisibleListener : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
            // Removed before anything else so it acts only on the first resume it sees, even if
            // notifying a listener causes more resumes.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this)

            // findLast takes the last matching entry in the manager's list, e.g. fragments [Home,
            // LoadingDialogFragment] yield Home.
            val topNavHostFragment = fragmentManager.fragments.findLast {
                it !is LoadingDialogFragment && it != this
            }

            when {
                topNavHostFragment is LoginView.LoginViewListener -> topNavHostFragment.onSignInSuccess()
                // When the top fragment is not a listener itself, its child fragments are searched
                // the same way; if none matches, nobody is notified.
                topNavHostFragment != null -> topNavHostFragment.childFragmentManager.fragments.findLast {
                    it != this && it !is LoadingDialogFragment && it is LoginView.LoginViewListener
                }?.let { (it as LoginView.LoginViewListener).onSignInSuccess() }
            }
        }
    }

    override fun showError() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        getActivityPresenter()?.injectMobileAccessDeniedFragment(this)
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
            textHeadline.setText(getString(R.string.errors_mobile_access_denied_title))
            textContent.setText(getString(R.string.errors_mobile_access_denied_description))
            textSubContent.hide()
            buttonSecondary.hide()
            buttonPrimary.setText(getString(R.string.common_close))
            iconClose.setOnClickListener { retry() }
            buttonPrimary.setOnClickListener { retry() }

            // Focus starts on the primary button so keyboard and accessibility users land on the
            // main action.
            buttonPrimary.requestFocus()
        }

        val announcement = getString(R.string.errors_mobile_access_denied_title) + " " + getString(R.string.errors_mobile_access_denied_description)
        view.announceForAccessibility(announcement)
    }
}
