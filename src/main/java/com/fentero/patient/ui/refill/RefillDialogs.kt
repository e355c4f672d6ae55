package com.fentero.patient.ui.refill

import androidx.fragment.app.Fragment
import com.fentero.core.data.local.refill.PaymentMethod
import app.navigation.ScreenDirections
import com.fentero.patient.ui.dialog.DialogManager
import java.time.LocalDate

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

/**
 * The delivery-date-scheduled dialog (the drug and its new delivery date), a destination of the
 * navigation host. Pending for the same reason (ScreenDirections is pending).
 */
fun DialogManager.showConfirmation(drugName: String, deliveryDate: LocalDate?) =
    navigate(findNavController(), ScreenDirections.showDeliveryDateScheduledDialog(drugName, deliveryDate))
