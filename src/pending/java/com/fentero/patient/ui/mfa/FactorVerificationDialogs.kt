package com.fentero.patient.ui.mfa

import androidx.fragment.app.Fragment
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.dialog.GenericFailureDialogFragment

/**
 * The generic warning, shown in [fragment]'s child fragments so that the fragment, when it is a
 * GenericWarningDialogFragment.Listener, hears the dismissal.
 */
fun DialogManager.showGenericWarning(fragment: Fragment) =
    showDialog(fragment.childFragmentManager, GenericFailureDialogFragment())
