/*
 * Turns deep links into navigation. An intent is parsed into a DeepLink for the navigator, and SSO
 * links come back through handleDeepLink, which logs in with the link's token, refreshes the
 * profile, then routes to the destination or to settings when terms are not accepted.
 * routeDestination opens the main graph, then one screen or dialog per destination. Invoice links
 * wait for the order cache and choose summary or details by rx count. These network paths show a
 * loading dialog that their finishing callbacks dismiss.
 */
package app.navigation4

import android.content.Intent
import app.auth.LoginSessionManager
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import app.core.error.Outcome
import app.orders.OrderRepository
import app.profile2.ProfileRepository
import app.refill.exhaustive
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.profile.AutoRefillIndicator
import com.fentero.core.data.local.profile.Profile
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.ui.dialog.DialogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeepLinkHandler(
    private val authRepository: LoginSessionManager,
    private val orderRepository: OrderRepository,
    private val profileRepository: ProfileRepository,
    private val dialogManager: DialogManager,
    private val navigator: Navigator2,
    private val coroutineScope: CoroutineScope
) {

    fun handleIntent(intent: Intent) {
        // A null result means no recognised link, and nothing happens.
        val link = DeepLink.from(intent)
        if (link != null) {
            navigator.navigateToDeepLink(link)
        }
    }

    fun handleDeepLink(deepLink: DeepLink, ssoLoginErrorCallback: (ApiError) -> Unit) {
        // Only SSO links start a login; any other type reports a default ApiError to the callback.
        if (deepLink is DeepLink.SSODeepLink) {
            ssoLogin(deepLink, ssoLoginErrorCallback)
        } else {
            ssoLoginErrorCallback.invoke(ApiError())
        }
    }

    fun routeDeepLink(deepLink: DeepLink) {
        val destination = deepLink.destination
        routeDestination(destination)
    }

    fun loadOrderDetails(
        invoiceNumber: String, rxNumber: String, pharmacyNumber: String
    ) {
        // All three outcomes dismiss the caller's loading dialog; only a value navigates, to the
        // order return screen.
        orderRepository.fetchOrderDetailsByOrderNumber(invoiceNumber, rxNumber, pharmacyNumber,
            object : ResultCallback<OrderDetails>() {
                override fun onValue(result: OrderDetails) {
                    dialogManager.dismissLoadingDialog()
                    navigator.navigateToOrderReturn(result)
                }

                override fun onError(error: ApiError) {
                    dialogManager.dismissLoadingDialog()
                    dialogManager.showGenericErrorDialog()
                }

                override fun onNoConnection() {
                    dialogManager.dismissLoadingDialog()
                    dialogManager.showNetworkErrorDialog()
                }
            })
    }

    fun openInvoice(invoiceNumber: String, rxCount: String, rxNumbers: List<String>) {
        dialogManager.showLoadingDialog()
        // The invoice screen opens before rxCount is parsed, so a non-numeric count leaves the
        // user there with only the dialog dismissed.
        navigator.navigateToInvoice(invoiceNumber)
        val rxCountValue: Int
        try {
            rxCountValue = rxCount.toInt()
        } catch (e: NumberFormatException) {
            dialogManager.dismissLoadingDialog()
            return
        }

        coroutineScope.launch {
            dialogManager.showLoadingDialog()
            // Suspends until the order cache is ready; a non-value result only closes the dialog.
            when (val ordersResult = orderRepository.awaitCacheReady()) {
                is Outcome.Value -> {
                    val orders = ordersResult.value.filter { it.invoiceNumber == invoiceNumber }

                    if (orders.isEmpty()) {
                        dialogManager.dismissLoadingDialog()
                        return@launch
                    }

                    // Two or more prescriptions open the summary for the first rx number. Exactly
                    // one opens details with the first matching order's pharmacy number. Zero or a
                    // negative count closes the dialog. For example, rxCount "2" with ["123",
                    // "456"] loads the summary for "123".
                    if (rxCountValue >= 2) {
                        loadOrderSummary(rxNumbers.first(), invoiceNumber)
                    } else if (rxCountValue == 1) {
                        val rxNumber = rxNumbers.first()
                        loadOrderDetails(invoiceNumber, rxNumber, orders.first().pharmacyNumber)
                    } else {
                        dialogManager.dismissLoadingDialog()
                    }
                }

                else -> {
                    dialogManager.dismissLoadingDialog()
                }
            }
        }
    }

    fun loadOrderSummary(rxNumber: String, invoiceNumber: String) {
        coroutineScope.launch {
            when (val orderSummaryResult = orderRepository.loadOrderSummary(rxNumber, invoiceNumber)) {
                is CallResult.Success -> {
                    // A null value or any other result navigates nowhere.
                    orderSummaryResult.value?.let { navigator.navigateToOrderSummaryDetails(it) }
                }

                else -> {}
            }
            // Runs after every result, so the dialog closes whether or not navigation happened.
            dialogManager.dismissLoadingDialog()
        }
    }

    fun openDeepLink(deepLink: DeepLink) {
        navigator.navigateToDeepLinkHome(deepLink)
    }

    fun ssoLogin(deepLink: DeepLink.SSODeepLink, ssoLoginErrorCallback: (ApiError) -> Unit) {
        dialogManager.showLoadingDialog()
        // On success the dialog stays up until checkTermsAndRoute finishes; a lost connection
        // shows the network dialog without calling the error callback.
        authRepository.loginWithLtpa(
            deepLink.ltpaToken2,
            object : ResultCallback<Any?>() {
                override fun onValue(result: Any?) {
                    checkTermsAndRoute(deepLink)
                }

                override fun onError(error: ApiError) {
                    dialogManager.dismissLoadingDialog()
                    ssoLoginErrorCallback.invoke(error)
                }

                override fun onNoConnection() {
                    dialogManager.dismissLoadingDialog()
                    dialogManager.showNetworkErrorDialog()
                }
            })
    }

    fun routeDestination(destination: DeepLink.Destination) {
        // Every destination, Dashboard included, first lands in the main graph.
        navigator.navigateToMainGraph()
        // Calling exhaustive on the result makes this when an expression, so the compiler requires
        // a branch for every Destination.
        when (destination) {
            DeepLink.Destination.ClaimsBalances -> dialogManager.openClaimsBalances()
            DeepLink.Destination.PharmacyLocator -> dialogManager.openPharmacyLocator()
            DeepLink.Destination.PaymentInvoicingHistory -> dialogManager.openPaymentInvoicingHistory()
            DeepLink.Destination.VaccinationList -> navigator.navigateToAccountOptions()
            DeepLink.Destination.CartReview -> navigator.navigateToRevealAnimation()
            // Nothing further to open.
            DeepLink.Destination.Dashboard -> {}
            DeepLink.Destination.Prescriptions -> navigator.navigateToOrderSetup()
            DeepLink.Destination.Orders -> navigator.navigateToOrderList()
            is DeepLink.Destination.OrdersWithInvoice -> {
                // split never returns an empty list, so openInvoice always gets a first number;
                // "123, 456" becomes ["123", "456"].
                val rxNumbers = destination.rxNumbers.split(",").map(String::trim)
                openInvoice(destination.invoiceNumber, destination.rxCount, rxNumbers)
            }

            DeepLink.Destination.PayABill -> {
                // Skipped with no loaded profile, and for red-light or retail-only profiles.
                profileRepository.getProfile()?.let { profile ->
                    if (!profile.isRedLight && !profile.isRetailOnly()) {
                        navigator.navigateToAutoRefillList(true)
                    }
                }
            }

            DeepLink.Destination.Account -> navigator.navigateToAccountSettingsAlt()
            DeepLink.Destination.AutoRefillManagement -> {
                // Skipped with no loaded profile or when auto refill is NOT_ALLOWED.
                profileRepository.getProfile()?.let { profile ->
                    if (profile.autoRefillIndicator != AutoRefillIndicator.NOT_ALLOWED) {
                        navigator.navigateToRecentOrders()
                    }
                }
            }
        }.exhaustive
    }

    fun checkTermsAndRoute(deepLink: DeepLink.SSODeepLink) {
        // Each outcome closes the dialog left open by ssoLogin; a link without accepted terms goes
        // to the settings screen instead of its destination.
        profileRepository.refreshProfile(object : ResultCallback<Profile>() {
            override fun onValue(result: Profile) {
                dialogManager.dismissLoadingDialog()
                if (deepLink.termsOfUseAccepted) {
                    routeDeepLink(deepLink)
                } else {
                    navigator.navigateToDeepLinkSettings(deepLink)
                }
            }

            override fun onError(error: ApiError) {
                dialogManager.dismissLoadingDialog()
                dialogManager.showGenericErrorDialog()
            }

            override fun onNoConnection() {
                dialogManager.dismissLoadingDialog()
                dialogManager.showNetworkErrorDialog()
            }
        })
    }
}
