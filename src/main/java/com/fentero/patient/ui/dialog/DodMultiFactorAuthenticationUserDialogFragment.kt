/*
 * Reuses the generic error dialog layout to tell the user about a multi-factor sign-in
 * requirement. It fills the layout with its own strings and wires its controls to the injected
 * CoverageDetailsState presenter. The close icon, the secondary button and system back all call
 * presenter.onStart, and the primary button calls presenter.onStop. The presenter calls back
 * through the PhoneActionView methods.
 */
package com.fentero.patient.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltenia.medcopharmacy.R
import app.ui.binding.DialogGenericErrorBinding
import delegates.viewBinding as bindingDelegate
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.navigation4.Navigator2
import app.presentation.CoverageDetailsState
import app.presentation.PhoneActionView
import app.ui.util.getActivityPresenter
import app.ui.util.openUrl
import app.ui.hide

class DodMultiFactorAuthenticationUserDialogFragment : BaseDialogFragment(), PhoneActionView {

	/**
	 * Opens the given URL through the host activity; if the fragment is detached, nothing happens.
	 */
	override fun showPhone(url: String) {
		activity?.also {
			it.openUrl(url)
		}
	}

	/**
	 * A retry from the presenter simply closes this dialog.
	 */
	override fun onRetry() {
		dismiss()
	}

	@Inject
	lateinit var presenter: CoverageDetailsState

	@Inject
	lateinit var navigator: Navigator2

	private var binding: DialogGenericErrorBinding by bindingDelegate()

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach, and the navigator it supplies is needed right
		// after for the back handler.
		getActivityPresenter()?.injectDodMultiFactorAuthenticationUserDialogFragment(this)
		super.onAttach(context)
		// System back is routed to the same presenter call as the close controls, so the presenter
		// alone decides how back is handled.
		navigator.registerOnBackPressedCallback(this) {
			presenter.onStart()
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DialogGenericErrorBinding.inflate(inflater, container, false)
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
		with(binding) {
			textHeadline.text = getString(R.string.dod_mfa_user_title)
			textContent.text = getString(R.string.dod_mfa_user_description)

			// The generic layout's third text line has no use here, so it is hidden.
			textSubContent.hide()
			buttonPrimary.text = getString(R.string.dod_mfa_user_ds_logon_button_text)
			buttonSecondary.text = getString(R.string.common_close)

			iconClose.setOnClickListener {
				presenter.onStart()
			}

			buttonSecondary.setOnClickListener {
				presenter.onStart()
			}
			buttonPrimary.setOnClickListener {
				presenter.onStop()
			}
		}
		// Reads the title aloud to accessibility services once the dialog content is ready.
		view.announceForAccessibility(view.resources.getString(R.string.dod_mfa_user_title))
	}
}
