package com.fentero.patient.ui.mfa

import androidx.fragment.app.Fragment
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.dialog.GenericFailureDialogFragment
import ui.AuthDirections

/**
 * The generic warning, shown in [fragment]'s child fragments so that the fragment, when it is a
 * GenericWarningDialogFragment.Listener, hears the dismissal.
 */
fun DialogManager.showGenericWarning(fragment: Fragment) =
    showDialog(fragment.childFragmentManager, GenericFailureDialogFragment())

/**
 * The two-step verification's success dialog (a destination of the auth graph), carrying the
 * verified [authenticator] and whether biometric setup follows.
 */
fun DialogManager.showVerificationSuccess(
    authenticator: Authenticator,
    shouldSetupBiometric: Boolean,
    isTextConfigured: Boolean,
    isLoginFlow: Boolean,
    isFromIntro: Boolean
) = navigate(
    findNavController(),
    AuthDirections.toShowFactorSetupSuccessDialog(authenticator, shouldSetupBiometric, isTextConfigured, isLoginFlow, isFromIntro)
)
