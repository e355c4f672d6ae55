/*
 * Adds get-only extension properties that give views of the detail layout and its included layouts
 * the names the detail screen uses. Each getter returns the generated binding field as is, read on
 * every access, so it adds no state and no lookup. Being internal, these names are visible only
 * inside this module.
 */
package com.fentero.patient.ui.prescriptions

import app.ui.binding.ConsentAlertBinding
import app.ui.binding.NotCoveredOptionsBinding
import app.ui.binding.PrescriptionDetailsAutoRefillBinding
import app.ui.binding.PrescriptionDetailsFragmentBinding
import app.ui.binding.PrescriptionDetailsBinding
import app.ui.binding.StopAutoRefillBinding

/*
 * The detail screen reads prescription_details_fragment's views under their layout ids; the tree's
 * bindings of that layout and its includes hold the same views under other field names.
 */

internal val PrescriptionDetailsFragmentBinding.actionRequiredSection get() = actionRequiredLayout
/**
 * A name here and its field always refer to the same view object, so code that mixes both names
 * acts on one view.
 */
internal val PrescriptionDetailsFragmentBinding.buttonHidePrescription get() = hidePrescriptionButton
internal val PrescriptionDetailsFragmentBinding.composeDraveRioStatus get() = draveRioHeaderBanner
internal val PrescriptionDetailsFragmentBinding.textActionRequiredMessage get() = actionRequiredText
internal val PrescriptionDetailsFragmentBinding.layoutAutoRefill get() = autoRefillsSection
internal val PrescriptionDetailsFragmentBinding.layoutConsentAlert get() = consentSection
internal val PrescriptionDetailsFragmentBinding.layoutPrescriptionSummary get() = headerSection
internal val PrescriptionDetailsFragmentBinding.layoutPrescriptionInformation get() = informationSection

/**
 * These names reach the included binding's buttons, texts, the days supply indicator image and the
 * not covered layout.
 */
internal val PrescriptionDetailsBinding.buttonPrescriptionDetailsPrimary get() = buttonPrimary
internal val PrescriptionDetailsBinding.buttonPrescriptionDetailsSecondary get() = buttonSecondary
internal val PrescriptionDetailsBinding.buttonPrescriptionDetailsManageOnValvarex get() = buttonManageOnValvarex
internal val PrescriptionDetailsBinding.imageDaysSupplyRemaining get() = imageDaySupplyRemainingIndicator
internal val PrescriptionDetailsBinding.textRxNumber get() = textMedicationRx
internal val PrescriptionDetailsBinding.textRefillAvailability get() = textNextProcessDate
internal val PrescriptionDetailsBinding.textCashPrice get() = textNonCoveredPriceValue
internal val PrescriptionDetailsBinding.composeDraveRio get() = draveRioSection
internal val PrescriptionDetailsBinding.layoutNotCovered get() = layoutCashNotCovered
internal val PrescriptionDetailsBinding.viewStatusIndicator get() = groupSpecialtyLabel

/**
 * Callers get whatever view type the binding declares for each field, whatever the property name
 * suggests.
 */
internal val NotCoveredOptionsBinding.buttonNotCoveredHelp get() = imageNotCoveredInfoIcon
internal val NotCoveredOptionsBinding.buttonNotCoveredAction get() = imageOrderNonCoveredPriceInfo

/**
 * Only the process-on date is renamed for the auto refill binding.
 */
internal val PrescriptionDetailsAutoRefillBinding.textProcessOnDate get() = textDateProcessOn

internal val ConsentAlertBinding.textConsentTitle get() = textAlertHeader
internal val ConsentAlertBinding.textConsentMessage get() = textAlertMessage

/**
 * Renaming a field in the generated binding breaks only the matching getter here, while screen
 * code keeps its names.
 */
internal val StopAutoRefillBinding.textMemberName get() = memberNameText
internal val StopAutoRefillBinding.textDateOfBirth get() = memberDateOfBirthText
internal val StopAutoRefillBinding.textDaysSupply get() = drugSupplyText
internal val StopAutoRefillBinding.textQuantity get() = drugQuantityText
internal val StopAutoRefillBinding.textLastFilled get() = drugLastFilledText
internal val StopAutoRefillBinding.textRefillsRemaining get() = drugRefillsRemainingText
internal val StopAutoRefillBinding.textRxExpiration get() = drugExpirationText
internal val StopAutoRefillBinding.textDoctorName get() = doctorNameText
internal val StopAutoRefillBinding.textDoctorNumber get() = doctorNumberText
internal val StopAutoRefillBinding.buttonDetailsAction get() = stopAutoRefillsButton
