/*
 * Maps an HTTP method and a request URL to a short fixed name, falling back to the URL itself when
 * nothing fits. The version strings are joined into one regex alternation, and that alternation is
 * spliced into many route patterns while the object initialises. After that, resolve scans the
 * ordered route list and returns the name of the first entry whose method and whole-URL pattern
 * both match. All state is built once during initialisation and only read afterwards. Each call
 * creates its own matcher, so concurrent callers share no mutable matching state.
 */
package app.analytics

import java.util.regex.Pattern

/**
 * The class which helps resolve the endpoint of a server request using a list of server requests and their corresponding url regexp.
 * @property versions the api versions that may appear in a url
 * @property versionPattern the regex which represents a portion of a url
 * @property routes a list of server requests and their corresponding url regexp
 */
object ApiEndpointResolver {
    /**
     * These strings go into the regex unescaped, so any new entry must be regex-safe or quoted.
     * For example, adding "v1.5" would let the "." match any character. The order inside the
     * alternation does not change results, because resolve needs a full match and the engine
     * backtracks into "v1-candidate" when "v1" leaves text unmatched. Only routes that interpolate
     * versionPattern are affected by this list. Literal segments such as "member/v2/auth/factor"
     * and "v1/auth/deviceCredentials" fix their version in the pattern itself.
     */
    private val versions = listOf("v1", "v1-candidate", "v2")
    private val versionPattern = versions.joinToString("|", "(", ")")

    /**
     * Resolves the endpoint url with the given http method with the routes that have been defined.
     * @param httpMethod the http method that is performed on the url
     * @param url the url to map to an endpoint name
     * @return the endpoint name of the first matching route, or the url itself if no route matches.
     */
    fun resolve(httpMethod: String, url: String): String =
        routes.firstOrNull {
            // The method check is an exact, case-sensitive string comparison, so "get" finds no
            // route and the URL is returned as given. matches() must consume the entire URL, so
            // trailing text defeats patterns without a query group. For example, GET
            // ".../api/profile?x=1" does not match getProfile and resolves to itself. The same
            // rule stops ".../prescriptions/latest" from matching the earlier plain
            // "prescriptions" route. Each call is a linear scan that may try every pattern, and
            // the leading ".*" can backtrack over the whole URL.
            it.method == httpMethod && it.urlPattern.matcher(url).matches()
        }?.name ?: url

    /**
     * The first route whose method and pattern both match wins, so order matters where patterns
     * overlap. ".*" also matches "/", so a wildcard can span several path segments. For example, a
     * GET on "otc/x/productDetails/ndc/1/pricingType/a/quantity/2?p=1" also matches the earlier
     * getSelbeToProducts pattern and resolves to that name. Entries with a trailing
     * "(\\?.+=.+(&\\?.+=.+)?)" group need at least one "key=value" query, so a bare
     * ".../drugs/search" resolves to no name. This list must stay below versionPattern: object
     * properties initialise in declaration order, and an earlier read would put "null" into every
     * pattern. Names need not be unique; getDeliveryOptionList is used for both a GET and a POST.
     */
    private val routes = listOf(
        Route("GET", Pattern.compile(".*member/v2/auth/factor"), "getEnrolledFactors"),
        Route("POST", Pattern.compile(".*member/v2/auth/factor"), "getMfaEnrolledStatus"),
        Route("POST", Pattern.compile(".*member/v2/auth/sendChallenge"), "sendChallenge"),
        Route("POST", Pattern.compile(".*member/v2/auth/verifyChallenge"), "verifyChallenge"),
        Route("PUT", Pattern.compile(".*member/v2/auth/profile"), "getMfaProfile"),
        Route("POST", Pattern.compile(".*okta/authenticate"), "oktaAuthenticate"),
        Route("POST", Pattern.compile(".*okta/token/refresh"), "oktaRefreshToken"),
        Route("POST", Pattern.compile(".*okta/token"), "oktaToken"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/auth/login"), "authLogin"),
        Route("POST", Pattern.compile(".*member/v1/auth/login"), "login"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/auth/logout"), "logout"),
        Route("POST", Pattern.compile(".*member/v2/auth/logout"), "logoutV2"),
        Route("POST", Pattern.compile(".*member/v2/auth/ohi"), "reportOhiV2"),
        Route("PUT", Pattern.compile(".*member/v2/auth/recoveraccount"), "recoverAccountV2"),
        Route("POST", Pattern.compile(".*v1/auth/deviceCredentials"), "getDeviceCredentials"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/auth/ssoLogin"), "ssoLogin"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/auth/paytientSso"), "paytientSso"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/auth/valvarex/ssoToken"), "ssoTokenForValvarexWeb"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/profile"), "getProfile"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/profile/communicationPreferences/email"), "changeEmailAddress"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/profile/communicationPreferences/voiceNumber"), "changePhoneNumber"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/profile/communicationPreferences/textNumber"), "changeTextNumber"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/profile/communicationPreferences"), "getCommunicationPreferences"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/profile/communicationPreferences"), "changeCommunicationPreferences"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/profile/preferences"), "changePersonPreferences"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions/autoRefill/.*/.*/nextAvailableRefillDateRange"), "getNextAvailableRefillDateRange"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions"), "getPrescriptions"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions/latest"), "getPrescriptionsLatest"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions/autoRefill"), "updateAutoRefill"),
        Route("DELETE", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions/autoRefill/.*"), "unenrollAutoRefill"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions/autoRefill/consent"), "saveAutoRefillConsent"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/orders"), "getOrders"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/orders"), "placeOrder"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/cancel"), "cancelOrder"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/latest/.*/deliveryOption"), "updateDeliveryOption"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/details"), "getOrderDetails"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/details/latest"), "getOrderDetailsLatest"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/.*/order(\\?.+=.+(&\\?.+=.+)?)"), "getOrderSummary"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/options"), "getRefillData"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/options/shippingMethods"), "getShippingMethods"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/shippingAddress"), "updateOrderShippingAddress"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/protocols/release"), "releaseOrder"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/protocols/shippingAddress"), "verifyOrderShippingAddress"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/protocols/billing"), "verifyOrderPayment"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/protocols/billing/authLimitExceeded"), "verifyAuthLimitExceeded"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/orders/latest/.*/deliveryOptions"), "getDeliveryOptionList"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/otc/.*(\\?.+=.+(&\\?.+=.+)?)"), "getSelbeToProducts"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/otc/.*/productDetails/ndc/.*/pricingType/.*/quantity/.*"), "getSelbeToProductDetails"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/persons/.*/addresses$"), "getAddressList"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/persons/.*/addresses$"), "addAddress"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/persons/.*/addresses/.*"), "updateAddress"),
        Route("DELETE", Pattern.compile(".*mobilepatient/$versionPattern/api/persons/.*/addresses/.*"), "deleteAddress"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/persons/.*/addresses/validate"), "validateAddress"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/paymentMethods"), "getPaymentMethods"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/paymentMethods"), "addPaymentMethod"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/paymentMethods/.*"), "updatePaymentMethod"),
        Route("DELETE", Pattern.compile(".*mobilepatient/$versionPattern/api/paymentMethods/.*"), "deletePaymentMethod"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/account/balance"), "getAccountBalance"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/account/enrollment"), "getAccountEnrollments"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/account/payBalance"), "payBalance"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/account/coverages"), "getCoverages"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/account/coverages(\\?.+=.+(&\\?.+=.+)?)"), "updateCoverages"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/feedback"), "submitCustomerFeedback"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/adherence/template"), "createAdherenceTemplate"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/adherence/template"), "getAdherenceTemplates"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/adherence/drugs"), "getAdherenceDrugs"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/adherence/template/.*"), "updateAdherenceTemplate"),
        Route("DELETE", Pattern.compile(".*mobilepatient/$versionPattern/api/adherence/template/.*"), "deleteAdherenceTemplate"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/adherence/template/results"), "postAdherenceTemplateResults"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/idCard"), "getIDCard"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/content/banner"), "getImportantMessage"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/wallet/google"), "getIDCardFromWallet"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/cart"), "submitCart"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/cart/items"), "getCartItems"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/cart/items"), "addPrescriptionToCart"),
        Route("DELETE", Pattern.compile(".*mobilepatient/$versionPattern/api/cart/items/.*"), "deleteCartItems"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/cart/review/options"), "getCartOptions"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/cart/review"), "cartReview"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/cart/items"), "updateCartItem"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/cart/review/deliveryOptions"), "getDeliveryOptionList"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/paymentMethods/token"), "getPaymentTokenizationAccessToken"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/paymentMethods/token/.*"), "getPaymentMethodAccessToken"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/drugs/search(\\?.+=.+(&\\?.+=.+)?)"), "zalnoTroDrugSearch"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/drugs/prices"), "zalnoTroDrugPrices"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/drugs/coveredAlternatives"), "zalnoTroAlternativeMedications"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/drugs/prices/mailOnly"), "zalnoTroDrugPricesMailOnly"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/pharmacies/search(\\?.+=.+(&\\?.+=.+)?)"), "zalnoTroPharmacySearch"),
        Route("GET", Pattern.compile(".*member/$versionPattern/auth/validateEmail(\\?.+=.+(&\\?.+=.+)?)"), "registrationValidateEmailAddressV2"),
        Route("GET", Pattern.compile(".*member/$versionPattern/auth/validationOptions(\\?.+=.+(&\\?.+=.+)?)"), "registrationValidationOptionsV2"),
        Route("POST", Pattern.compile(".*member/$versionPattern/auth/newregistrationToken"), "registrationTokenV2"),
        Route("POST", Pattern.compile(".*member/$versionPattern/auth/account"), "createAccountV2"),
        Route("PUT", Pattern.compile(".*member/$versionPattern/auth/account"), "deleteAccount"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions/vaccinations"), "getVaccinationList"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/newRx/drug"), "retrieveNewRxDrugInfo"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prescribers/recent(\\?.+=.+(&\\?.+=.+)?)"), "getRecentPrescribers"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prescribers(\\?.+=.+(&\\?.+=.+)?)"), "getPrescribers"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions/vaccinations/byPersonDisease"), "getVaccinationListByPersonDisease"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions/vaccinations/qr/pdf/.*/.*"), "getVaccinationQrPdf"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/idCard/cards"), "getDigitalIdCards"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/idCard/pdf/.*"), "getIdCardPdf"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/pushnotifications/devices/.*"), "updateFcmToken"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prescriptions/availableCovidTestKits"), "availableCovidTestKits"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prideVan/.*/cases"), "getPriorAuthorizationCases"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prideVan/.*/cases/.*/documents"), "getPriorAuthorizationCaseDocuments"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/prideVan/.*/cases/.*/documents/.*"), "downloadPriorAuthorizationCaseDocument"),
        Route("GET", Pattern.compile(".*mobilepatient/$versionPattern/api/pushnotifications/preferences"), "getNotificationPreferences"),
        Route("PUT", Pattern.compile(".*mobilepatient/$versionPattern/api/pushnotifications/preferences"), "updateNotificationPreferences"),
        Route("POST", Pattern.compile(".*mobilepatient/$versionPattern/api/pushnotifications/preAuth/activities"), "sendNotificationActivity")
    )

    /**
     * This is a plain class, so two Route instances compare by identity, and nothing in resolve
     * depends on equality. method must be spelled exactly as callers pass it, in upper case for
     * every entry in the list. urlPattern is matched against the full URL, not searched within it.
     * name is the value resolve returns. A Pattern can be shared across threads, while resolve
     * creates a new Matcher from it on every call.
     */
    class Route(val method: String, val urlPattern: Pattern, val name: String)
}
