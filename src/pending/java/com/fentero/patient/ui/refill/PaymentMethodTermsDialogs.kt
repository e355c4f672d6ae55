package com.fentero.patient.ui.refill

import androidx.fragment.app.Fragment
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.patient.ui.dialog.DialogManager

/**
 * The credit card terms dialog in [fragment]'s child fragments, so that [fragment] (a
 * [PaymentMethodTermsFragment.PaymentMethodTermsListener]) hears accept/decline. Main's
 * DialogManager can't name the pending dialog: move into DialogManager when it lands.
 */
fun DialogManager.showPaymentMethodTermsDialog(fragment: Fragment) =
    showDialog(
        fragment.childFragmentManager,
        PaymentMethodTermsFragment.newInstance(PaymentMethod.PaymentMethodType.CREDIT_CARD)
    )
