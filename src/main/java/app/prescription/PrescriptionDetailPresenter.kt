/*
 * Backs the detail screen for one prescription, which is kept in a mutable field. Actions are
 * passed to the injected prescription, order and cart collaborators, mostly keyed by the stored
 * prescription or its rxNumber. Results go back through the callbacks the caller supplies. The
 * member's preferred first name and birth date are looked up once, at construction, from the
 * profile repository using the prescription's person number. The refill range is only stored here
 * and read back.
 */
package app.prescription

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.cart.usecase.CartAddRxUseCase
import app.cart.usecase.CartMedicationUseCase
import app.cart.usecase.PrescriptionCartRepository
import cart2.CartRepository
import app.navigation3.Observable
import app.orders.OrderRepository
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import com.fentero.core.data.local.prescription.NextAvailableRefillDateRange
import com.fentero.core.data.local.prescription.Prescription
import java.time.LocalDate

class PrescriptionDetailPresenter(
    private var prescription: Prescription,
    private val prescriptionRepository: PrescriptionManager,
    private val orderRepository: OrderRepository,
    cartRepository: CartRepository,
    private val getPrescriptionsUseCase: PrescriptionCartRepository,
    private val addPrescriptionToCartUseCase: CartAddRxUseCase,
    private val removePrescriptionFromCartUseCase: CartMedicationUseCase,
    profileRepository: ProfileRepository
) : PrescriptionRefillContract {

    /**
     * Stays null until updateRefillRange supplies a value.
     */
    private var nextAvailableRefillDateRange: NextAvailableRefillDateRange? = null
    private val prescriptionsUseCase: Observable = getPrescriptionsUseCase
    /**
     * `prescription` is a constructor property, so it is already assigned when this initializer
     * calls getPrescription(). A missing preferred name gives "" rather than null.
     */
    private val firstName: String = profileRepository.getPreferredName(getPrescription().memberDetails.personNumber)?.first ?: ""
    /**
     * Takes the first profile member whose person number matches. The result is null when there is
     * no profile, no matching member or no birth date.
     */
    private val birthDate: LocalDate? = profileRepository.getProfile()?.members?.firstOrNull{
            getPrescription().memberDetails.personNumber == it.personNumber
    }?.birthDate

    private val cartIsEmpty = cartRepository.cartItems?.isEmpty() ?: true

    override fun requestRefill(rxNumber: String, callback: ResultCallback<Any?>) {
        getPrescriptionsUseCase.refillPrescription(rxNumber, callback)
    }

    override fun getNextRefillDate(): LocalDate? {
        // Returns the birth date cached at construction, not a date computed from the
        // prescription.
        return birthDate
    }

    override fun updateAddress(rxNumber: String, pharmacyNumber: String, serviceCallback: ResultCallback<Any?>) {
        orderRepository.fetchOrderDetails(rxNumber, pharmacyNumber, serviceCallback.mapValue { it })
    }

    override fun scheduleRefill(
        prescription: Prescription,
        newRefillDate: LocalDate,
        callback: EmptyCallback
    ) {
        prescriptionRepository.changeAutoRefillDate(prescription, newRefillDate, callback)
    }

    override fun fetchRefillRange(callback: ResultCallback<Any?>) {
        // Removes the stored prescription's rxNumber from the cart and reports the removal result
        // to the callback.
        removePrescriptionFromCartUseCase.removeRxFromCart(getPrescription().rxNumber, callback.mapValue { it })
    }

    override fun cancelRefill(prescription: Prescription) {
        // Only replaces the stored prescription. firstName and birthDate keep the values derived
        // from the prescription given to the constructor.
        this.prescription = prescription
    }

    override fun getPrescription(): Prescription {
        return prescription
    }

    override fun clearRefill() {
        // Hides the stored prescription; clearNote calls the matching unhide.
        prescriptionRepository.hidePrescription(getPrescription())
    }

    override fun getRefillRange(): NextAvailableRefillDateRange? {
        return nextAvailableRefillDateRange
    }

    override fun updateRefillRange(range: NextAvailableRefillDateRange?) {
        nextAvailableRefillDateRange = range
    }

    override fun loadPrescriptions(serviceCallback: ResultCallback<Any?>) {
        // Sends the stored prescription's own auto-refill flag unchanged.
        addPrescriptionToCartUseCase.addRxToCart(getPrescription().rxNumber, getPrescription().shouldEnrollInAutoRefill, serviceCallback.mapValue { it })
    }

    override fun loadHistory(serviceCallback: ResultCallback<Any?>) {
        // Unlike loadPrescriptions, this sends the flag from the value returned by
        // setShouldEnrollInAutoRefill. That value is not written back into the field.
        val patchedPrescription = getPrescription().setShouldEnrollInAutoRefill()
        addPrescriptionToCartUseCase.addRxToCart(patchedPrescription.rxNumber, patchedPrescription.shouldEnrollInAutoRefill, serviceCallback.mapValue { it })
    }

    override fun transferPrescription(
        rxNumber: String,
        pharmacyNumber: String,
        serviceCallback: ResultCallback<Any?>
    ) {
        prescriptionRepository.fetchPrescription(rxNumber, pharmacyNumber, serviceCallback)
    }

    override fun requestTransfer(prescription: Prescription, callback: EmptyCallback) {
        prescriptionRepository.requestPrescriptionRefill(prescription, callback)
    }

    override fun getNote(): String {
        // Returns the cached preferred first name, or "" when none was found.
        return firstName
    }

    override fun clearNote() {
        prescriptionRepository.unhidePrescription(getPrescription())
    }


}
