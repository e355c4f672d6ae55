/*
 * Shows an e-voucher message in a bottom sheet. Before the base attach runs, the host activity's
 * component injects the presenter, which then gets an interactor built from the navigation
 * argument's message. The presenter is attached on each start and detached when the view is
 * destroyed, and it pushes text back through showMessage.
 */
package com.fentero.patient.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.fentero.patient.ui.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.CouponBottomSheetBinding
import delegates.viewBinding as bindingDelegate
import javax.inject.Inject
import presentation.CouponBottomSheetDialogFragmentArgs
import app.presentation.EvoucherMessageInteractor
import app.presentation.EvoucherPresenterBase
import app.presentation.MessageView

class CouponBottomSheetDialogFragment : BottomSheetDialogFragment(), MessageView {

	/**
	 * Injection has to happen before the presenter is used below; if the activity is not a
	 * BaseActivity, nothing is injected and the lateinit presenter access throws.
	 */
	override fun onAttach(context: Context) {
		(activity as? BaseActivity)?.component?.injectCouponBottomSheetDialogFragment(this)
		super.onAttach(context)
		// args reads the fragment's arguments lazily, so the message is taken from the navigation
		// arguments at attach time.
		presenter.setInteractor(EvoucherMessageInteractor(args.evoucherMessage))
	}

	@Inject
	lateinit var presenter: EvoucherPresenterBase

	var binding: CouponBottomSheetBinding by bindingDelegate()
	val args: CouponBottomSheetDialogFragmentArgs by navArgs()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = CouponBottomSheetBinding.inflate(inflater, container, false)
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

	/**
	 * This writes into the view binding, so it only works between onCreateView and onDestroyView.
	 */
	override fun showMessage(message: String) {
		binding.textBottomSheetMessage.text = message
	}
}
