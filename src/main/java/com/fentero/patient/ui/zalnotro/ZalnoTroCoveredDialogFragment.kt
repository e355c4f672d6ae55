package com.fentero.patient.ui.zalnotro

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.GenericSuccessDialogBinding
import app.lazy.Component
import app.lazy.ComponentLazy
import ui.dialogs.BaseDialogFragment
import app.analytics.FeatureFlags
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import app.zalnotro.ZalnoTroCoveredDialogFragmentArgs
import app.zalnotro.ScreenPresenter
import app.zalnotro.ScreenView
import titles.ViewTitles
import com.dynatrace.android.callback.Callback as ClickTracer
import com.weltenia.medcopharmacy.R

/**
 * A dialog displayed when a Price-a-Med medication is covered.
 *
 * Use the [ZalnoTroCoveredDialogFragmentArgs] class to pass arguments.
 */
class ZalnoTroCoveredDialogFragment : BaseDialogFragment(), ScreenView {

    private var binding: GenericSuccessDialogBinding by viewBinding()

    // region Injected Properties

    @Inject lateinit var presenter: ScreenPresenter
    @Inject lateinit var appFeatureFlags: FeatureFlags

    // endregion

    // region Private Properties

    private val viewModel: ZalnoTroComponent by ComponentLazy(ZalnoTroComponent::class) {
        // The host activity must implement Component.ComponentProvider; any other host fails this cast on
        // first access.
        requireActivity() as Component.ComponentProvider
    }
    val args: ZalnoTroCoveredDialogFragmentArgs by navArgs()

    // endregion

    // region ScreenView Methods

    override fun close() = dismiss()

    // endregion

    // region Fragment Methods

    /**
     * @inheritdoc
     */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any base-class
        // attach code runs.
        viewModel.inject(this)
        super.onAttach(context)
    }

    /**
     * @inheritdoc
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GenericSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * @inheritdoc
     */
    override fun onDestroyView() {
        // Detaching before the base teardown stops the presenter from calling close() on a view
        // that is being destroyed.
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

        binding.iconClose.setOnClickListener(::onCloseClicked)
        ViewTitles.setTitle(view, getString(R.string.price_a_med_details_coverage_covered))

        binding.textHeadline.setText(getString(R.string.price_a_med_details_coverage_covered))

        // Retail pharmacies always get the retail message, whatever the pharmacy name or feature
        // flag.
        if (args.isRetailPharmacy)
            binding.textContent.setText(getString(R.string.price_a_med_details_coverage_covered_message))
        else {
            // The generic home-delivery text is used when the name is empty or whitespace-only, or
            // the flag is off. The name is formatted in only when both checks pass.
            if (args.pharmacyName.isBlank() || !appFeatureFlags.isPharmacyNameEnabled())
                binding.textContent.setText(getString(R.string.price_a_med_details_coverage_covered_home_delivery_pharmacy_message))
            else
                binding.textContent.text = getString(
                    R.string.price_a_med_details_coverage_covered_home_delivery_message,
                    args.pharmacyName
                )
        }

        binding.buttonPrimary.setOnClickListener(::onDoneClicked)
        binding.buttonPrimary.setText(getString(R.string.common_close))

        // Attached last, so presenter callbacks find the listeners and texts already set.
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
        // The finally block keeps enterClick and exitClick paired even if the handler throws.
        try {
            handleClose()
        } finally {
            ClickTracer.onClick_EXIT()
        }
    }
    private fun handleClose() {
        presenter.onCloseClicked()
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
    /**
     * The close icon and the primary button both go through presenter.onCloseClicked.
     */
    private fun handleDone() {
        presenter.onCloseClicked()
    }

    // endregion

}
