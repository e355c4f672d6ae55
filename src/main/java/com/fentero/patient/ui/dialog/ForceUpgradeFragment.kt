/*
 * Full-screen upgrade prompt, built from navigation arguments carrying a ForceUpgrade. The
 * analytics tracker and app bar helper come from the activity component, and the presenter is
 * created by hand in onAttach from those. The download button sends presenter.onAction. The
 * presenter answers through the ValidationView callbacks, which open either the Play Store or an
 * upgrade URL.
 */
package com.fentero.patient.ui.dialog

import app.analytics.CheckoutActions
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import app.ui.binding.ForceUpgradeBinding as ForceUpgradeFragmentBinding
import delegates.viewBinding as bindingDelegate
import dagger.Lazy
import javax.inject.Inject
import app.presentation.CoverageActionState
import app.presentation.ForceUpgradeFragmentArgs
import app.presentation.ForceUpgradeInteractorImpl
import app.presentation.ForceUpgradePresenter
import app.presentation.ValidationView
import app.ui.util.getActivityPresenter
import util.openPlayStore
import app.ui.util.openUrl

class ForceUpgradeFragment : Fragment(), ValidationView {
	/**
	 * Sends the user to the Play Store through the host activity, skipped if detached.
	 */
	override fun showErrors() {
		activity?.also {
			openPlayStore(it)
		}
	}

	/**
	 * Returns openUrl's result, or false when no activity is attached.
	 */
	override fun isValid(upgradeUrl: String) = activity?.openUrl(upgradeUrl, null) ?: false

	/**
	 * Not injected; assigned in onAttach, so touching it earlier throws.
	 */
	lateinit var presenter: CoverageActionState

	@Inject
	lateinit var analyticsTracker: CheckoutActions

	@Inject
	lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
	var binding: ForceUpgradeFragmentBinding by bindingDelegate()
	/**
	 * The first access creates the AppBarPresenter through the Lazy.
	 */
	val appBarView get() = lazyAppBarHelper.get() as AppBarPresenter
	val args: ForceUpgradeFragmentArgs by navArgs()
	/**
	 * Reads the navigation arguments again on each access.
	 */
	val forceUpgrade: ForceUpgrade get() = args.forceUpgrade

	override fun onAttach(context: Context) {
		getActivityPresenter()?.injectForceUpgradeFragment(this)
		super.onAttach(context)
		// This must come after injection, because the presenter takes the injected
		// analyticsTracker. forceUpgrade reads the navigation arguments.
		presenter = ForceUpgradePresenter(analyticsTracker, ForceUpgradeInteractorImpl(forceUpgrade))
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ForceUpgradeFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		presenter.detachView()
		super.onDestroyView()
	}

	override fun onStart() {
		super.onStart()
		presenter.attachView(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.buttonDownloadFromAppStore.setOnClickListener {
			presenter.onAction()
		}

		setupAppBar()
	}

	/**
	 * Refreshes and then resets the host app bar each time the view is created.
	 */
	private fun setupAppBar() {
		appBarView.apply {
			refresh()
			reset()
		}
	}
}
