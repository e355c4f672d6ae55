/*
 * Shows an outside-of-plan dialog whose body text depends on the isHomeDelivery navigation
 * argument. onViewCreated first shows the home-delivery message and a disclaimer. It then gives
 * the flag to the presenter as an EnabledFlag interactor and attaches the view. The presenter can
 * switch the body through showRetailMessage or showHomeDeliveryMessage and closes the dialog
 * through closeDialog. Both the close icon and the primary button call presenter.onLoad.
 * onDestroyView detaches the presenter.
 */
package com.fentero.patient.ui.zalnotro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.GenericInfoDialogBinding as DialogGenericWarningBinding
import com.weltenia.medcopharmacy.R
import app.lazy.Component
import app.lazy.ComponentLazy
import ui.dialogs.BaseDialogFragment
import app.ui.common.DisplayUnits
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import app.zalnotro.EligibilityView
import app.zalnotro.EnabledFlag
import app.zalnotro.ZalnoTroDetailBasePresenter
import app.zalnotro.ZalnoTroOutsideOfPlanDialogArgs
import delegates.viewBinding as viewBindingGeneric

class ZalnoTroOutsideOfPlanDialogFragment : BaseDialogFragment(), EligibilityView {

    @Inject lateinit var presenter: ZalnoTroDetailBasePresenter

    val navArgs: ZalnoTroOutsideOfPlanDialogArgs by navArgs()
    private val viewModel by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }
    /**
     * GenericInfoDialogBinding is imported under the alias DialogGenericWarningBinding, and this
     * delegate holds the layout inflated in onCreateView.
     */
    private var binding by viewBindingGeneric<DialogGenericWarningBinding>()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so presenter is set first. The host activity must
        // implement Component.ComponentProvider or the cast throws.
        viewModel.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGenericWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val announcementText = getString(R.string.price_a_med_outside_of_plan_dialog_header)
        binding.run {
            iconClose.setOnClickListener(::onCloseClicked)
            textHeadline.text = getString(R.string.price_a_med_outside_of_plan_dialog_header)
            // The home-delivery text is the default until the presenter calls one of the show
            // methods.
            textContent.text =
                getString(R.string.price_a_med_outside_of_plan_dialog_home_delivery_message)
            // getDimension returns the text_body resource in pixels. The DisplayUnits.pxToDp
            // result is assigned to textSize, which a TextView reads as sp.
            textSubContent.textSize =
                DisplayUnits.pxToDp(
                    requireContext(),
                    requireContext().resources.getDimension(R.dimen.text_body)
                )
            textSubContent.text = getString(R.string.price_a_med_outside_of_plan_dialog_disclaimer)
            buttonPrimary.setOnClickListener(::onSecondaryClicked)
            buttonPrimary.text = getString(R.string.common_close)
            // Only the close button stays visible in the button row.
            buttonSecondary.visibility = View.GONE
        }
        view.announceForAccessibility(announcementText)
        // The interactor is set before attachView, so it is already in place once the presenter
        // holds this view.
        presenter.interactor = EnabledFlag(navArgs.isHomeDelivery)
        presenter.attachView(this)
    }

    private fun onCloseClicked(view: View) {
        // The close icon and the primary button both go to onLoad and do not dismiss directly.
        presenter.onLoad()
    }

    private fun onSecondaryClicked(view: View) {
        presenter.onLoad()
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun showRetailMessage() {
        // Replaces the default body text with the retail wording.
        binding.textContent.setText(R.string.price_a_med_outside_of_plan_dialog_retail_message)
    }

    override fun showHomeDeliveryMessage() {
        // Puts back the same home-delivery text that onViewCreated sets first.
        binding.textContent.setText(R.string.price_a_med_outside_of_plan_dialog_home_delivery_message)
    }
}
