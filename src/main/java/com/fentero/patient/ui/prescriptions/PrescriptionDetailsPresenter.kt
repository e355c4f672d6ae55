package com.fentero.patient.ui.prescriptions

import app.coroutine.DelegatingCoroutineScope
import app.prescription.PrescriptionRefillContract
import java.time.LocalDate

/**
 * Presenter of the prescription detail screen, a coroutine scope of its own for the IO calls. The
 * screen hands it the prescription's model (setModel) before attaching; every action reads the
 * prescription through interactor().
 */
abstract class PrescriptionDetailsPresenter : DelegatingCoroutineScope<PrescriptionView>() {
    private lateinit var model: PrescriptionRefillContract

    fun setModel(value: PrescriptionRefillContract) {
        model = value
    }

    fun interactor(): PrescriptionRefillContract = model

    abstract fun refresh()

    /** The screen, once attached, shows the prescription. */
    override fun onSet() = refresh()
    abstract fun trackRefillClick()
    abstract fun trackViewDetails()
    abstract fun onAddToCartClicked()
    abstract fun onRefillDateSelected(newRefillDate: LocalDate)
    abstract fun onChangeAutoRefillDateClicked()
    abstract fun trackRefillEvent()
    abstract fun onStateConsentAccepted()
    abstract fun onHidePrescriptionClicked()
    abstract fun addToRefillCart()
    abstract fun onOrderNowClicked()
    abstract fun onOrderPlacedClicked()
    abstract fun onStopAutoRefill()
    abstract fun onConsentOverflowClicked()
    abstract fun onRemoveFromCartClicked()
    abstract fun reloadPrescriptionInfo()
    abstract fun onNotCoveredActionClicked()
    abstract fun onStartAutoRefillsClicked()
    abstract fun onDetailsActionClicked()
    abstract fun onUnhidePrescriptionClicked()
    abstract fun loadPrescriptionByRxNumber()

    // The screen's names for the actions above.
    fun onManageOnValvarexClicked() = addToRefillCart()
    fun onDraveRioStatusClicked() = trackViewDetails()
    fun onNavigateBack() = reloadPrescriptionInfo()
    fun onDoctorPhoneNumberClicked() = trackRefillClick()
    fun onStateConsentDeclined() = trackRefillEvent()
}
