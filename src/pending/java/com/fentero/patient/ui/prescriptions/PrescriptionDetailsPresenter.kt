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
    abstract fun trackRefillClick()
    abstract fun trackViewDetails()
    abstract fun reloadPrescription()
    abstract fun changeRefillDate(newRefillDate: LocalDate)
    abstract fun openPrescriptionDetails()
    abstract fun trackRefillEvent()
    abstract fun refreshOnReturn()
    abstract fun onDelayedRefresh()
    abstract fun addToRefillCart()
    abstract fun reorderPrescription()
    abstract fun loadOrderDetails()
    abstract fun loadPrescriptionDetails()
    abstract fun routeConsentRequirement()
    abstract fun loadPrescriptionHistory()
    abstract fun reloadPrescriptionInfo()
    abstract fun showErrorState()
    abstract fun startStateConsentFlow()
    abstract fun showDrugNameDialog()
    abstract fun startDelayedLoad()
    abstract fun loadPrescriptionByRxNumber()
}
