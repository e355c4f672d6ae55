/*
 * Shows a single-action error dialog for a mixed cart, reusing the generic warning layout with the
 * secondary button hidden. Its title and message come from string resources, and part of the
 * message is set in bold. Both remaining buttons send the same action to the injected presenter.
 * The presenter can close the dialog through refresh, which only dismisses it.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation3.BoldTextFormatter
import app.presentation.ActionBaseState
import app.presentation.Refreshable
import app.ui.hide
import ui.binding.DialogGenericWarningBinding
import com.fentero.patient.ui.BaseActivity
import com.weltenia.medcopharmacy.R
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject

class MixedCartErrorDialogFragment : BaseDialogFragment(), Refreshable {

    @Inject
    lateinit var presenter: ActionBaseState

    private var binding: DialogGenericWarningBinding by viewBinding()

    /**
     * Refreshing never reloads content; it just closes the dialog.
     */
    override fun refresh() {
        dismiss()
    }

    /**
     * The component injects presenter before super.onAttach, and only when the activity is a
     * BaseActivity with a component. Without that, onStart throws on the uninitialized presenter.
     */
    override fun onAttach(context: Context) {
        (activity as? BaseActivity)?.component?.injectMixedCartErrorDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGenericWarningBinding.inflate(inflater, container, false)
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
            // The secondary button is hidden so that only the OK and negative buttons remain on
            // the shared layout.
            buttonSecondary.hide()

            positiveButton.text = getString(R.string.common_ok)
            positiveButton.setOnClickListener { presenter.onAction() }

            titleText.text = getString(R.string.cart_cash_pricing_mixed_cart_error_messaging_title)
            // BoldTextFormatter receives the full subtitle and a second string, which is bolded
            // within the message.
            messageText.text = BoldTextFormatter.format(
                root.context,
                getString(R.string.cart_cash_pricing_mixed_cart_error_messaging_subtitle),
                getString(R.string.cart_cash_pricing_mixed_cart_error_bolded_or)
            )
            // The negative button triggers the same presenter action as OK, so both ways out of
            // the dialog behave the same.
            negativeButton.setOnClickListener { presenter.onAction() }
        }
    }
}
