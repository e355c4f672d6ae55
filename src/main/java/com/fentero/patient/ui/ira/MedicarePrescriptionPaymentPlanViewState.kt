/*
 * Immutable state read by the payment-plan screen, with defaults for a fresh screen.
 */
package com.fentero.patient.ui.ira

import app.common.UIEvent
import app.m3p.ExternalLinkAlertDialogStatus
import app.result.None
import app.result.Option
import com.fentero.core.data.local.account.IraEnrollment

/**
 * Defaults mean no dialog status and no enrollment, which the screen logs and replaces with an
 * UNKNOWN one.
 */
data class MedicarePrescriptionPaymentPlanViewState(
    val externalLinkAlertDialogStatus: ExternalLinkAlertDialogStatus = ExternalLinkAlertDialogStatus.HIDDEN,
    val dialogStatus: LikelyToBenefitViewState = LikelyToBenefitViewState.NoneState,
    val userLeftAppToOptIn: Boolean = false,
    val iraEnrollment: Option<IraEnrollment> = None,
    val consumableEvent: UIEvent = UIEvent()
)
