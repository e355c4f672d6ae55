/*
 * Shows a dialog about coverage limits and lets a presenter decide which of its sections appear.
 * The dependency graph is injected in onAttach, before the superclass runs. In onViewCreated, the
 * navigation arguments are packed into a ZalnoTroEligibilityState and handed to the presenter, and
 * only then is this fragment attached as its view callbacks; onDestroyView detaches it again.
 * Between those calls, the presenter drives the overridden callbacks. Each callback shows or hides
 * one binding group, except onRetry, which dismisses the dialog. Both clickable controls go
 * through tracing wrappers to presenter.loadData().
 */
package com.fentero.patient.ui.zalnotro

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.PriceCoveredWithLimitationsDialogBinding as PriceAMedCoveredWithLimitationsDialogFragmentBinding
import app.lazy.Component
import app.lazy.ComponentLazy
import ui.dialogs.BaseDialogFragment
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import app.zalnotro.ZalnoTroCoveredWithLimitationsDialogFragmentArgs
import app.zalnotro.ZalnoTroEligibilityState
import app.zalnotro.ZalnoTroInteractorPresenter
import app.zalnotro.ZalnoTroViewCallbacks
import titles.ViewTitles
import com.dynatrace.android.callback.Callback as ClickTracer
import app.ui.hide
import app.ui.show
import com.weltenia.medcopharmacy.R

/**
 * A [BaseDialogFragment] displayed when a Price-a-Med medication is
 * covered with limitations.
 */
class ZalnoTroCoveredWithLimitationsDialogFragment : BaseDialogFragment(), ZalnoTroViewCallbacks {

    // region Injected Properties

    @Inject lateinit var presenter: ZalnoTroInteractorPresenter

    // endregion

    // region Private Properties

    private val viewModel: ZalnoTroComponent by ComponentLazy(ZalnoTroComponent::class) {
        // The cast fails on first access unless the host activity implements
        // Component.ComponentProvider; that first access is the inject call in onAttach.
        requireActivity() as Component.ComponentProvider
    }
    val args: ZalnoTroCoveredWithLimitationsDialogFragmentArgs by navArgs()
    /**
     * This is a resource id, not text; onViewCreated resolves it with getString when setting the
     * view title.
     */
    val rulesApplyMessage get() = R.string.price_a_med_details_coverage_rules_apply

    /**
     * Assigned in onCreateView. Every callback below reads it, so callbacks must only run while
     * the view exists, the window bounded by attachView and detachView.
     */
    var binding: PriceAMedCoveredWithLimitationsDialogFragmentBinding by viewBinding()

    // endregion

    override fun onShowPrices() {
        binding.groupLimitedQuantity.hide()
    }

    override fun onShowAlternatives() = binding.run {
        // Null when the arguments carry no retailRefillLimit, because the safe call stops there.
        val refillsRemaining = args.retailRefillLimit?.refillsRemaining

        groupLimitedFills.show()

        // region Set the number of fills remaining text.
        if (refillsRemaining == null || refillsRemaining == 0) {
            // Null and zero share this fixed message. For example, a missing limit or
            // refillsRemaining 0 lands here, while 3 reaches the else branch and formats "3" into
            // the detail string.
            textLimitedFillsMessage.setText(getString(R.string.price_a_med_details_coverage_with_limitations_limited_fills_detail_null))
        } else {
            textLimitedFillsMessage.text = getString(
                R.string.price_a_med_details_coverage_with_limitations_limited_fills_detail,
                refillsRemaining.toString()
            )
        }
        // endregion
    }

    override fun onShowDetails() {
        binding.groupClinicalReviewRequired.hide()
    }

    override fun onShowTerms() {
        binding.groupClinicalReviewRequired.show()
    }

    override fun onShowCovered() {
        binding.groupLimitedFills.hide()
    }

    /**
     * Unlike the other callbacks, this one closes the dialog instead of toggling a group.
     */
    override fun onRetry() {
        dismiss()
    }

    override fun onDismiss() {
        binding.groupStepTherapyRequired.hide()
    }

    override fun onAddToCart() {
        binding.groupPriorAuthorizationRequired.show()
    }

    override fun onOpenSearch() {
        binding.groupPriorAuthorizationRequired.hide()
    }

    override fun onNotAvailable() {
        binding.groupLimitedQuantity.show()
    }

    override fun onClose() {
        binding.groupLimitedDaysSupply.show()
    }

    override fun onPrescriptionSelected() {
        binding.groupStepTherapyRequired.show()
    }

    override fun onBackPressed() {
        binding.groupLimitedDaysSupply.hide()
    }

    // region Fragment Methods

    /**
     * @inheritdoc
     */
    override fun onAttach(context: Context) {
        // Injection runs first so the lateinit presenter is assigned before it is needed; reading
        // it earlier would throw UninitializedPropertyAccessException.
        viewModel.inject(this)
        super.onAttach(context)
    }

    /**
     * @inheritdoc
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PriceAMedCoveredWithLimitationsDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * @inheritdoc
     */
    override fun onDestroyView() {
        // Detaching before the superclass tears down the view stops the presenter from reaching
        // callbacks that touch the binding.
        presenter.detachView()
        super.onDestroyView()
    }

    // endregion

    // region Lifecycle Methods

    /**
     * @inheritdoc
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both controls end in presenter.loadData(): the text button through onCloseClicked and
        // the icon through onDoneClicked.
        binding.buttonClose.setOnClickListener(::onCloseClicked)
        binding.iconClose.setOnClickListener(::onDoneClicked)
        ViewTitles.setTitle(view, getString(rulesApplyMessage))

        // The arguments are positional, so their order must match the ZalnoTroEligibilityState
        // constructor. Two values of the same type could be swapped without a compile error.
        presenter.setEligibilityState(with(args) {
            ZalnoTroEligibilityState(
                limitedDaysSupply,
                limitedFills,
                limitedQuantity,
                priorAuthorizationRequired,
                clinicalReviewRequired,
                retailRefillLimit,
                stepTherapyRequired
            )
        })

        // Attaching after setEligibilityState means the presenter already holds the state when it
        // gains its view.
        presenter.attachView(this)
    }

    // endregion

    // region Click Handlers

    /**
     * Handles the close dialog click.
     * @param view the button that was clicked.
     */
    private fun onCloseClicked(view: View) {
        ClickTracer.onClick_ENTER(view)
        // The finally block pairs every onClick_ENTER with onClick_EXIT, even if loadData throws.
        try {
            handleClose()
        } finally {
            ClickTracer.onClick_EXIT()
        }
    }
    private fun handleClose() {
        presenter.loadData()
    }

    /**
     * Handles the close dialog click.
     * @param view the button that was clicked.
     */
    private fun onDoneClicked(view: View) {
        ClickTracer.onClick_ENTER(view)
        try {
            handleDone()
        } finally {
            ClickTracer.onClick_EXIT()
        }
    }
    private fun handleDone() {
        presenter.loadData()
    }

    // endregion

}
