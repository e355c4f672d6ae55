package com.fentero.patient.ui.registration

import app.navigation.RegistrationDirections
import com.fentero.patient.ui.dialog.DialogManager

/**
 * The registration steps' "check your information" dialog, a destination of the registration graph:
 * [flag] says whether it lists the customer service contact information.
 */
fun DialogManager.showCheckInfoDialog(flag: RegistrationCheckInfoDialogFragment.ContactInformationFlag) =
    navigate(findNavController(), RegistrationDirections.toShowRegistrationCheckInfoDialog(flag))

fun DialogManager.showContactInfoDialog(flag: RegistrationCheckInfoDialogFragment.ContactInformationFlag) =
    showCheckInfoDialog(flag)
