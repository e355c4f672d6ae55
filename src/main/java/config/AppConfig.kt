package config

import com.fentero.core.data.remote.idcard.SybeTroSide
import com.fentero.core.data.remote.idcard.SybeTroStatus

/**
 * One environment of the app and the URLs it talks to. The environment in force is [current],
 * chosen at start by `MyApplication.configureEnvironment` through [setEnvironment].
 *
 * The setting `backend.url` (system property, else environment variable `BACKEND_URL`), when set,
 * points every base URL at that backend (e.g. the local stand-in, `http://127.0.0.1:8089`) in place
 * of the environment's own; it is read on each access.
 */
class AppConfig(
    val name: String,
    private val environmentBaseUrl: String,
    private val environmentSsoBaseUrl: String,
    private val environmentDraveRioBaseUrl: String,
    private val environmentTokenizationBaseUrl: String,
) {

    /** Base of the patient and member APIs; ends in `/`. */
    val baseUrl: String
        get() = backendUrl()?.let { "$it/api/patient/v1/" } ?: environmentBaseUrl

    /** Base the SSO keys are appended to. */
    val ssoBaseUrl: String
        get() = backendUrl()?.let { "$it/api/patient/v1/" } ?: environmentSsoBaseUrl

    /** Base of the savings-card (DraveRio) API. */
    val draveRioBaseUrl: String
        get() = backendUrl()?.let { "$it/" } ?: environmentDraveRioBaseUrl

    /** Base of the card tokenization service. */
    val tokenizationBaseUrl: String
        get() = backendUrl()?.let { "$it/paymetrics/" } ?: environmentTokenizationBaseUrl

    fun ssoUrl(): String = ssoBaseUrl

    /** Root of the member web site (the patient API's host), which the app's web pages sit under. */
    val siteUrl: String
        get() = baseUrl.substringBefore("/api/").trimEnd('/') + "/"

    /** The Medicare prescription payment plan pages: its status page takes the SSO key appended. */
    val paymentStatusUrl: String
        get() = ssoBaseUrl

    val planInfoUrl: String
        get() = "${siteUrl}medicare-prescription-payment-plan"

    val planSummaryUrl: String
        get() = "${siteUrl}medicare-prescription-payment-plan/fact-sheet"

    /** A page of the member web site, opened in the browser. */
    class WebPage(private val path: String) {
        val url: String
            get() = current.siteUrl + path
    }

    companion object {
        const val BACKEND_URL_PROPERTY = "backend.url"
        const val BACKEND_URL_ENV = "BACKEND_URL"

        // The tree names no host for the production environment; `.invalid` never resolves.
        val PROD = AppConfig(
            name = "PROD",
            environmentBaseUrl = "https://patient.invalid/api/patient/v1/",
            environmentSsoBaseUrl = "https://patient.invalid/api/patient/v1/",
            environmentDraveRioBaseUrl = "https://patient.invalid/",
            environmentTokenizationBaseUrl = "https://patient.invalid/paymetrics/",
        )

        /** The member web site's cart, which the web view dialog opens (leaving it drops the cached cart). */
        val CART_PAGE = WebPage("cart")

        @Volatile
        var current: AppConfig = PROD
            private set

        val urls: AppConfig
            get() = current

        val endpoints: AppConfig
            get() = current

        /** The environment in force; the screens' other name for [current]. */
        val instance: AppConfig
            get() = current

        val OVER_THE_COUNTER_FAQ = WebPage("over-the-counter/faq")

        /** The member web site's address book, which the address book route opens in the web view. */
        fun addressBookUrl(): String = WebPage("address-book").url

        /** The over-the-counter cart page, which the cart button opens in the web view dialog (see [CART_PAGE]). */
        fun termsUrl(): String = CART_PAGE.url

        /** The member web site's prior authorization cases, which the menu opens in the web view when its flag is on. */
        fun prideVanUrl(): String = WebPage("prior-authorization").url

        fun setEnvironment(config: AppConfig) {
            current = config
        }

        /**
         * Address of one side of a digital ID card image (card [index] from 1, of the cards GET
         * idCard/cards lists), which the image loader fetches.
         */
        fun idCardImageKey(status: SybeTroStatus, index: UInt, side: SybeTroSide): String =
            "${urls.baseUrl}idCard/cards/${status.value}/$index/${side.value}"

        /** The `backend.url` setting without a trailing `/`, or null when not set. */
        fun backendUrl(): String? =
            (System.getProperty(BACKEND_URL_PROPERTY) ?: System.getenv(BACKEND_URL_ENV))
                ?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
    }
}
