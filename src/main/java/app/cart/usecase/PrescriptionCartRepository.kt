/*
 * Combines cached prescriptions with the cart repository's items and republishes changes to its
 * own observers. At construction it registers observers on both the prescription cache and the
 * cart item notifier, and a change in either calls notifyIfIdle, which notifies only when neither
 * source is loading. Readers get the merged view through peek or prescriptionsWithCartItems, where
 * each prescription carries its matching cart item or null. The load methods refresh prescriptions
 * for the profile's members and touch the cart only for a profile that is not retail only.
 */
package app.cart.usecase

import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.cart.CartItem

import app.callbacks.ResultCallback

import app.core.error.Outcome

import app.navigation3.CartItems
import app.navigation3.Observable
import app.navigation3.Observer
import app.navigation3.WeakReferenceRegistry

import app.prescription2.PrescriptionManager

import app.profile2.ProfileRepository

import app.refill.findCartItemForPrescription

import cart2.CartRepository

/**
 * This class merges a list of prescriptions with the current set of cart items to
 * produce a mapped list of prescriptions and cart items.
 */
class PrescriptionCartRepository (
    private val profileRepository: ProfileRepository,
    private val prescriptionRepository: PrescriptionManager,
    private val cartRepository: CartRepository
) : Observable {

    /**
     * Both inner observers ignore the emitted value and only ask for an idle notification. Keeping
     * them in fields keeps them reachable for as long as this object is.
     */
    private val prescriptionObserver: Observer = object : Observer {
        override fun onChanged(result: Any?) {
            onRepositoryChanged(this@PrescriptionCartRepository)
        }
    }
    private val cartObserver: Observer = object : Observer {
        override fun onChanged(result: Any?) {
            onRepositoryChanged(this@PrescriptionCartRepository)
        }
    }

    /**
     * Holds this object's own observers, such as the cart review presenter.
     */
    override val observers = WeakReferenceRegistry()

    init {
        prescriptionRepository.cacheObservable.registerObserver(prescriptionObserver)
        cartRepository.getCartItemsNotifier().registerObserver(cartObserver)
    }

    /**
     * Passes each prescription through withCartItem with its matching cart item. When the cart has
     * no items loaded, every prescription gets null, and a null input list returns null.
     */
    fun attachCartItems(prescriptions: List<Prescription>?): List<Prescription>? {
        return prescriptions?.map {
            with(it) {
                withCartItem(
                    if (cartRepository.cartItems != null) {
                        cartRepository.cartItems!!.findCartItemForPrescription(
                            this
                        )
                    } else {
                        null
                    }
                )
            }
        }
    }

    val cartItems: List<CartItem>?
        get() = cartRepository.cartItems

    val prescriptionsWithCartItems: List<Prescription>?
        get() = attachCartItems(prescriptionRepository.getCachedPrescriptions())

    private fun onRepositoryChanged(repository: PrescriptionCartRepository) {
        repository.notifyIfIdle()
    }

    fun notifyIfIdle() {
        if (!this.isBusy) {
            this.notifyObservers()
        }
    }

    /**
     * Returns null while either source is busy, so observers never see a partly updated merge. A
     * Value gets cart items attached, with a null mapping turned into an empty list; any other
     * outcome passes through unchanged.
     */
    override fun peek(): Outcome<CartItems<Prescription>>? {
        if (this.isBusy) return null
        return when (val outcome = prescriptionRepository.cacheObservable.peek() as Outcome<CartItems<Prescription>>?) {
            is Outcome.Value -> {
                val prescriptions = attachCartItems(outcome.value) ?: emptyList()
                Outcome.value(CartItems(prescriptions))
            }
            else -> outcome
        }
    }

    /**
     * Invalidates both caches without reloading either or notifying observers.
     */
    fun resetState() {
        prescriptionRepository.invalidateCache()
        cartRepository.invalidateCartItems()
    }

    val isBusy: Boolean
        get() = prescriptionRepository.isPending || cartRepository.isLoading()

    /**
     * Prescriptions are refreshed for the profile's members through refreshIfStale. The cart is
     * refreshed or re-announced only for a non-null profile that is not retail only.
     */
    fun loadInitialData() {
        prescriptionRepository.refreshIfStale(profileRepository.getMembers())

        val profile = profileRepository.getProfile()

        if (profile != null && !profile.isRetailOnly()) {
            cartRepository.notifyOrRefresh()
        }
    }

    /**
     * Calls refreshPrescriptions and reload in place of refreshIfStale and notifyOrRefresh, with
     * the same profile check.
     */
    fun reloadData() {
        prescriptionRepository.refreshPrescriptions(profileRepository.getMembers())

        val profile = profileRepository.getProfile()

        if (profile != null && !profile.isRetailOnly()) {
            cartRepository.reload()
        }
    }

    /**
     * Fetches a prescription by rx number; the passed callback's value is forwarded
     * after observers have been notified.
     */
    fun refillPrescription(
        rxNumber: String, callback: ResultCallback<Any?>
    ) {
        // The value is cast to a nullable Prescription inside the mapping, then passed through
        // refreshPrescription before the caller sees it.
        prescriptionRepository.fetchPrescriptionsByRxNumber(
            rxNumber,
            callback.mapValue { refreshPrescription(this@PrescriptionCartRepository, it as Prescription?) },
            profileRepository.getMembers()
        )

        // Same profile gate as the load methods: a null or retail-only profile leaves the cart
        // untouched.
        val profile = profileRepository.getProfile()

        if (profile != null && !profile.isRetailOnly()) {
            cartRepository.notifyOrRefresh()
        }
    }

    /**
     * Returns the prescription unchanged, so it acts inside mapValue as a pass-through whose only
     * side effect is the idle notification.
     */
    private fun refreshPrescription(
        repository: PrescriptionCartRepository,
        prescription: Prescription?
    ): Prescription? {
        repository.notifyIfIdle()
        return prescription
    }
}
