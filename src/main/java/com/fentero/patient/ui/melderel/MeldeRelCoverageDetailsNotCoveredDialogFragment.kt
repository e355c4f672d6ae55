/*
 * Shows a dialog titled with a not-covered coverage message, with a close button and a close icon
 * that both pass the click to an injected presenter. The activity presenter injects the fragment
 * in onAttach. onCreateView inflates and stores the binding, and onViewCreated wires clicks and
 * accessibility and then attaches to the presenter. onDestroyView detaches it again. As a
 * Dismissable, the fragment lets the presenter close it through dismissDialog.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import accessibility.applyA11yForDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltenia.medcopharmacy.R
import app.ui.binding.RequestRxCoverageNotCoveredDialogBinding as RequestAnRxCoverageDetailsNotCoveredDialogFragmentBinding
import app.ui.util.getActivityPresenter
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.melderel.Dismissable
import app.melderel.NotCoveredPresenterBase

class MeldeRelCoverageDetailsNotCoveredDialogFragment : BaseDialogFragment(), Dismissable {

    var binding: RequestAnRxCoverageDetailsNotCoveredDialogFragmentBinding by viewBinding()

    @Inject
    lateinit var presenter: NotCoveredPresenterBase

    override fun dismissDialog() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenter is set for every later lifecycle
        // callback; if getActivityPresenter() returns null nothing is injected, and the first read
        // of the lateinit presenter throws UninitializedPropertyAccessException.
        getActivityPresenter()?.injectMeldeRelCoverageDetailsNotCoveredDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return RequestAnRxCoverageDetailsNotCoveredDialogFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Detaches before super so the presenter stops calling back into a view that is being torn
        // down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The button and the icon route to the same presenter call, so either one closes the
            // dialog the same way.
            buttonClose.setOnClickListener {
                presenter.onCloseClicked()
            }

            iconClose.setOnClickListener {
                presenter.onCloseClicked()
            }
        }

        val textTitle = getString(R.string.request_a_new_rx_order_review_coverage_details_not_covered_title)
        view.applyA11yForDialog(textTitle)

        // Attached last, after listeners and accessibility are set, so anything the presenter does
        // on attach meets a fully prepared view.
        presenter.attachView(this)
    }
}
