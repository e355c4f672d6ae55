package app.orders

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import app.core.error.Outcome
import app.navigation3.CartItems
import app.navigation3.DateFormatter
import app.navigation3.Observable
import app.profile2.ProfileRepository
import app.remote.api.PharmacyService
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderDetailAddress
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderSummary
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.address.AddressTypeRequest
import com.fentero.core.data.remote.cart.ScheduledDeliveryOption
import com.fentero.core.data.remote.order.CancelOrderRequest
import com.fentero.core.data.remote.order.OrderDeliveryOptionsRequest
import com.fentero.core.data.remote.order.OrderDetailsRequest
import com.fentero.core.data.remote.order.OrderResponse
import com.fentero.core.data.remote.order.ReleaseOrderRequest
import com.fentero.core.data.remote.order.UpdateOrderShippingAddressRequest
import com.fentero.core.data.remote.order.VerifyAuthLimitExceededRequest
import com.fentero.core.data.remote.order.VerifyOrderPaymentRequest
import com.fentero.core.data.remote.order.VerifyOrderShippingAddressRequest
import kotlinx.coroutines.delay
import java.time.LocalDate

/**
 * Repository for orders: fetches them from the service, keeps the order list
 * in its cache matched with the profile members, and runs the order actions
 * such as cancel, release, address updates and verifications.
 */

class OrderRepository(private val expressScriptsPatientService: PharmacyService,
                      private val prescriptionListCache: PrescriptionListCache,
                      private val orderListCache: OrderListCache,
                      private val accountBalanceCache: AccountBalanceCache,
                      private val profileRepository: ProfileRepository
                    ) {
    val orderListState: Observable = orderListCache
    val orderListFlow = orderListCache.asFlow()

    @Volatile private var fetching = false
    @Volatile private var loaded = false

    fun fetchDeliveryOptions(
        program: String?,
        addressType: AddressTypeRequest?,
        callback: ResultCallback<Any>
    ) {
        expressScriptsPatientService.fetchDeliveryOptions(
            OrderDeliveryOptionsRequest(program, addressType)
        ).enqueue(callback)
    }

    fun fetchOrderDetails(rxNumber: String, pharmacyNumber: String,
                          callback: ResultCallback<OrderDetails>) {
        // No order number is sent here. fetchOrderDetailsByOrderNumber builds the same request
        // with one.
        expressScriptsPatientService.fetchOrderDetails(
            OrderDetailsRequest(null, rxNumber, pharmacyNumber)
        ).enqueue(callback.mapValue { orderDetails-> OrderDetails.from(orderDetails) })
    }

    suspend fun loadOrderSummary(rxNumber: String?, invoiceNumber: String?) =
        expressScriptsPatientService.fetchVaccinations(rxNumber, invoiceNumber).map { response ->
            CallResult.Success(OrderSummary.from(response!!, profileRepository.getMembers()))
        }

    /** Sends the chosen scheduled delivery option for a prescription. */
    fun scheduleDelivery(rxNumber: String,
                         date1: LocalDate?,
                         date2: LocalDate?,
                         date3: LocalDate?,
                         resourceId: String,
                         callback: EmptyCallback) {
        val option = ScheduledDeliveryOption(date1, date2, date3, resourceId)
        expressScriptsPatientService.selectDeliveryOption(option,rxNumber).enqueue(callback)
    }

    /** The dates a prescription's order can be delivered on: the delivery dates of its options. */
    fun getDeliveryDates(rxNumber: String, callback: ResultCallback<List<LocalDate>>) {
        expressScriptsPatientService.fetchPharmacyContact(rxNumber)
            .enqueue(callback.mapValue { options: List<DeliveryOption> -> options.map { it.deliveryDate } })
    }

    fun fetchOrderByNumber(rxNumber: String,
                           callback: ResultCallback<Any>) {
        expressScriptsPatientService.fetchPharmacyContact(rxNumber).enqueue(callback)
    }

    fun fetchOrderDetailsByOrderNumber(orderNumber: String?,
                                       rxNumber: String,
                                       pharmacyNumber: String,
                                       callback: ResultCallback<OrderDetails>) {
        expressScriptsPatientService.fetchOrderDetailsByOrderNumber(
            OrderDetailsRequest(orderNumber, rxNumber, pharmacyNumber)
        ).enqueue(callback.mapValue { orderDetails -> OrderDetails.from(orderDetails) })
    }

    /**
     * Fetches the orders and matches each one with its member, or with a
     * default member for its person number.
     *
     * Silently no-ops if a fetch is already in progress.
     */
    private fun fetchOrders(
        memberList: List<Member> = emptyList(),
        callback: ResultCallback<List<Order>> = createOrderCallback(memberList)
    ) {
        // Each order gets the first member whose person number matches. Orders with no matching
        // member get Member.default_ for their own person number.
        val ordersCallback = callback.mapValue { rawOrders: List<OrderResponse> ->
            rawOrders.map { order ->
                val owner = memberList.firstOrNull { it.personNumber == order.personNumber }
                    ?: Member.`default`(order.personNumber)
                Order.from(order, owner)
            }
        }

        // A call made while a fetch is in flight returns here, so its callback is never invoked.
        // The mapped callback above is built first but simply discarded.
        if (fetching) return

        // Only the default callback from createOrderCallback or reset() clears this flag. Any
        // other callback would leave later fetches blocked.
        fetching = true

        // clear the cached list before fetching
        invalidateOrderCache()

        expressScriptsPatientService.fetchNotificationSettings()
            .enqueue(ordersCallback)
    }

    /**
     * Notifies the observers if a result other than a failure is cached;
     * otherwise fetches the orders again.
     */
    fun refreshCachedOrders(memberList: List<Member> = emptyList()) {
        val cached = orderListCache.getOrNull()

        // A cached failure counts as "not ready", so it triggers a new fetch. Any cached success
        // only re-notifies observers without a request.
        if (cached != null && cached !is Outcome.Failure) {
            orderListCache.notifyObservers()
            return
        }

        fetchOrders(memberList)
    }

    /** Re-fetches orders without checking the cache first. */
    fun refreshOrders(memberList: List<Member>) {
        fetchOrders(memberList)
    }

    /** Assigns the legal name of the matching member to each order by its person number. */
    private fun attachNames(
        orders: List<Order>,
        members: List<Member>
    ): List<Order> {
        val namesByKey = members.associate { member ->
            member.personNumber to member.legalName
        }

        // Orders whose person number has no member get a null personName. If two members share a
        // person number, associate keeps the last one, while fetchOrders picks the first.
        return orders.map { order ->
            order.copy(
                personName = namesByKey[order.personNumber]
            )
        }
    }

	/** Asks the backend to verify a shipping address for an order. */
	fun verifyOrderShippingAddress(rxNumber: String,
								   pharmacyNumber: String,
								   invoiceNumber: String,
								   addressType: Address.AddressType? = null,
								   orderDetailAddress: OrderDetailAddress? = null,
								   callback: ResultCallback<OrderDetails?>) {
		expressScriptsPatientService.verifyOrderShippingAddress(
			VerifyOrderShippingAddressRequest(
				rxNumber,
				pharmacyNumber,
				invoiceNumber,
				addressType,
				orderDetailAddress
			)
		).enqueue(callback.mapValue {
			orderDetails -> OrderDetails.from(orderDetails)
		})
	}

    /** Asks the backend to verify the auth limit of an order. */
    fun verifyAuthLimitExceeded(rxNumber: String,
                                pharmacyNumber: String,
                                invoiceNumber: String,
                                callback: ResultCallback<OrderDetails?>) {
        expressScriptsPatientService.verifyAuthLimitExceeded(
            VerifyAuthLimitExceededRequest(rxNumber, pharmacyNumber, invoiceNumber)
        ).enqueue(callback.mapValue { orderDetails -> OrderDetails.from(orderDetails) })
    }

    /** Asks the backend to verify the payment of an order. */
    fun verifyOrderPayment(rxNumber: String,
                           pharmacyNumber: String,
                           invoiceNumber: String,
                           paymentMethodId: String?,
                           callback: ResultCallback<OrderDetails?>) {
        expressScriptsPatientService.verifyOrderPayment(
            VerifyOrderPaymentRequest(rxNumber, pharmacyNumber, invoiceNumber, paymentMethodId)
        ).enqueue(callback.mapValue { orderDetails -> OrderDetails.from(orderDetails) })
    }

    /** Cancels an order and invalidates the prescription, order and balance caches. */
    fun cancelOrder(orderNumber: String?,
                    rxNumber: String,
                    pharmacyNumber: String,
                    cancelReason: CancelOrderReason,
                    callback: ResultCallback<OrderDetails?>) {
        expressScriptsPatientService.cancelOrder(
            CancelOrderRequest(orderNumber, rxNumber, pharmacyNumber, cancelReason)
        ).enqueue(callback.mapValue {  orderDetails ->
            OrderDetails.from(orderDetails).also {
                // The three caches are invalidated only inside the success mapping. An error or
                // no-connection result leaves them as they were.
                prescriptionListCache.invalidate()
                orderListCache.invalidate()
                accountBalanceCache.invalidate()
            }
        })
    }

    fun updateShippingAddress(rxNumber: String,
                              pharmacyNumber: String,
                              invoiceNumber: String,
                              addressType: Address.AddressType?,
                              callback: ResultCallback<OrderDetails?>) {
        expressScriptsPatientService.updateOrderShippingAddress(
            UpdateOrderShippingAddressRequest(rxNumber, pharmacyNumber, invoiceNumber, addressType)
        ).enqueue(callback.mapValue { orderDetails -> OrderDetails.from(orderDetails) })
    }

    fun releaseOrder(rxNumber: String, pharmacyNumber: String,
                     callback: ResultCallback<OrderDetails?>) {
        expressScriptsPatientService.releaseOrder(
            ReleaseOrderRequest(rxNumber, pharmacyNumber)
        ).enqueue( callback.mapValue { orderDetails -> OrderDetails.from(orderDetails) })
    }

    fun reset() {
        // Clearing the flag lets a new fetch start even while an earlier request is outstanding.
        // The earlier callback will still write its result to the cache when it arrives.
        fetching = false
        loaded = false
        invalidateOrderCache()
    }

    fun isFetching(): Boolean = fetching

    /** Starts a refresh and waits until the cache holds a result. */
    suspend fun awaitCacheReady(): Outcome<CartItems<Order>> {
        // Called with no member list, so orders fetched from here carry default members and null
        // names.
        refreshCachedOrders()

        var cached = orderListCache.peek()
        // Polls every 10 ms with no timeout until the cache holds a value. A stored failure also
        // ends the wait and is returned. If a fetch was already running, this waits on that
        // fetch's result.
        while (cached == null) {
            delay(10)
            cached = orderListCache.peek()
        }
        return cached
    }

    /** Clears the cached order list and notifies its observers. */
    fun invalidateOrderCache() {
        orderListCache.invalidate()
        orderListCache.notifyObservers()
    }

    /**
     * Default callback of [fetchOrders]: drops orders without a drug name,
     * attaches the member names and stores the result in the cache.
     */
    private fun createOrderCallback(memberList: List<Member>): ResultCallback<List<Order>> {
        return object : ResultCallback<List<Order>>() {

            override fun onError(error: ApiError) {
                // The flag is cleared before the failure is stored. An observer reacting to the
                // failure can therefore start a new fetch straight away.
                fetching = false
                orderListCache.set(Outcome.failure(error))
            }

            override fun onNoConnection() {
                fetching = false
                orderListCache.set(Outcome.failure(ApiError.networkUnavailable()))
            }

            override fun onValue(result: List<Order>) {
                fetching = false

                // isBlank drops empty and whitespace-only drug names. Member names are attached
                // only to the orders that remain.
                val validOrders = result.filter {
                    !it.drugName.isBlank()
                }

                val namedOrders = attachNames(validOrders, memberList)

                // The result is stored before the loaded check, so observers are notified whatever
                // the date check decides.
                orderListCache.set(Outcome.value(CartItems(namedOrders)))

                // marked loaded only when no order passes the placed date check
                if (validOrders.none { DateFormatter.isWithinLastWeek(it.placedDate) }) {
                    loaded = true
                }
            }
        }
    }
}
