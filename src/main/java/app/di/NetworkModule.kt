/*
 * Builds the networking objects the component asks for, and each method returns a new instance on
 * every call. Moshi and the interceptors feed okHttpClient, and that client plus Moshi feed the
 * private retrofit helper, which binds a base URL, the client and a Moshi converter. The service
 * and DraveRio Retrofits read their base URLs from AppConfig.current at the moment they are built,
 * so a change to the configuration affects only clients built afterwards. The tokenization client
 * instead takes its base URL from TokenizationConfig and runs on a bare OkHttpClient. None of the
 * app's interceptors therefore see its requests.
 */
package app.di

import android.app.Application
import android.content.Context
import app.analytics.CheckoutActions
import app.network2.AuthErrorInterceptor
import app.network2.SessionInterceptor
import app.remote.api.AuthService
import app.remote.api.DraveRioApi
import app.remote.api.MemberApi
import app.remote.api.PaymetricsTokenizationClient
import app.remote.api.PaymetricsTokenizationService
import app.remote.api.PharmacyService
import app.remote.api.RetrofitApiService
import app.state.CartStateStore
import com.fentero.core.data.local.BigDecimalAdapter
import com.fentero.core.data.local.refill.ShippingTypeAdapter
import com.fentero.core.data.local.refill.PaymentModeAdapter
import com.fentero.core.data.local.vaccinations.VaccinationDiseaseAdapter
import com.fentero.core.data.local.reminders.FrequencyTypeAdapter
import com.fentero.core.data.local.profile.MembershipTypeAdapter
import com.fentero.core.data.local.profile.AutoRefillIndicatorAdapter
import com.fentero.core.data.local.order.OrderActionRequiredAdapter
import com.fentero.core.data.local.order.OrderStatusAdapter
import com.fentero.core.data.local.order.OpenProtocolAdapter
import com.fentero.core.data.local.prescription.RefillStatusAdapter
import com.fentero.core.data.remote.order.OrderStatusAdapter as OrderStatusResponseAdapter
import com.fentero.core.data.remote.order.OpenProtocolAdapter as OpenProtocolResponseAdapter
import com.fentero.core.data.remote.cart.PricingTypeAdapter
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.NetworkInterceptor
import com.fentero.core.data.remote.account.IraInfoResponse
import com.fentero.core.data.remote.account.PaymentStatusAdapter
import com.fentero.core.data.remote.auth.OhiOptInAdapter
import com.fentero.core.data.remote.registration.ValidationOptionAdapter
import com.fentero.core.data.remote.profile.AutoRefillIndicatorResponseAdapter
import com.fentero.core.data.remote.prescription.ActionableTypeResponseAdapter
import com.fentero.core.data.remote.prescription.CoverageOptionsResponseAdapter
import com.fentero.core.data.remote.prescription.DraveRioStatusResponseAdapter
import com.fentero.core.data.remote.prescription.NewFillConsentTypeResponseAdapter
import com.fentero.core.data.remote.prescription.PrescriptionTypeResponseAdapter
import com.fentero.core.data.remote.prescription.ProgramTypeResponseAdapter
import com.fentero.core.data.remote.prescription.StopCodeTypeResponseAdapter
import com.fentero.patient.data.local.AddressAdapter
import com.fentero.patient.data.local.DayOfWeekAdapter
import com.fentero.patient.data.local.LocalDateAdapter
import com.fentero.patient.data.local.LocalDateTimeAdapter
import com.fentero.patient.data.local.LocalTimeAdapter
import com.fentero.patient.data.local.PhoneTypeAdapter
import com.fentero.patient.data.local.YearMonthAdapter
import com.fentero.patient.data.remote.AnalyticsInterceptor
import com.fentero.patient.data.remote.ForceUpgradeInterceptor
import com.fentero.patient.data.remote.NoneAdapter
import com.fentero.patient.ui.dialog.ZalnoTroDisplayTypeAdapter
import com.squareup.moshi.Moshi
import config.AppConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tokenization.TokenizationConfig

/**
 * The app's HTTP stack: Moshi, the OkHttp client with the app's interceptors, and the Retrofit
 * clients, each on its base URL from [AppConfig.current] (which the `backend.url` setting can point
 * at a local backend). BaseApplication hands it to the component builder.
 */
class NetworkModule(private val application: Application) {

    /** Moshi with the adapters of the member API's models (their wire names or shapes differ from the models'). */
    fun moshi(): Moshi = Moshi.Builder()
        .add(LocalDateAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalTimeAdapter())
        .add(YearMonthAdapter())
        .add(DayOfWeekAdapter())
        .add(BigDecimalAdapter())
        .add(NoneAdapter)
        .add(ShippingTypeAdapter())
        .add(PaymentModeAdapter())
        .add(VaccinationDiseaseAdapter())
        .add(FrequencyTypeAdapter())
        .add(MembershipTypeAdapter())
        .add(AutoRefillIndicatorAdapter())
        .add(OrderActionRequiredAdapter())
        .add(OrderStatusAdapter())
        .add(OpenProtocolAdapter())
        .add(RefillStatusAdapter())
        .add(OrderStatusResponseAdapter())
        .add(OpenProtocolResponseAdapter())
        .add(PricingTypeAdapter())
        .add(LineOfBusiness.Adapter())
        .add(IraInfoResponse.DelegationStatusResponse.Adapter())
        .add(IraInfoResponse.MedicarePaymentPlanStatusResponse.Adapter())
        .add(PaymentStatusAdapter())
        .add(OhiOptInAdapter())
        .add(ValidationOptionAdapter())
        .add(AutoRefillIndicatorResponseAdapter())
        .add(ActionableTypeResponseAdapter())
        .add(CoverageOptionsResponseAdapter())
        .add(DraveRioStatusResponseAdapter())
        .add(NewFillConsentTypeResponseAdapter())
        .add(PrescriptionTypeResponseAdapter())
        .add(ProgramTypeResponseAdapter())
        .add(StopCodeTypeResponseAdapter())
        .add(AddressAdapter())
        .add(PhoneTypeAdapter())
        .add(ZalnoTroDisplayTypeAdapter())
        .build()

    /**
     * A new SessionInterceptor on each call. okHttpClient adds it first, so it sees each outgoing
     * request before the other application interceptors and sees the response last.
     */
    fun provideSessionInterceptor(): SessionInterceptor = SessionInterceptor()

    /**
     * The CheckoutActions passed in goes straight to the interceptor. okHttpClient adds it second,
     * after the session interceptor.
     */
    fun provideAnalyticsInterceptor(actions: CheckoutActions): AnalyticsInterceptor =
        AnalyticsInterceptor(actions)

    /**
     * Built on the CartStateStore passed in. okHttpClient adds it third, so requests reach it
     * after the session and analytics interceptors.
     */
    fun buildAuthErrorInterceptor(store: CartStateStore): AuthErrorInterceptor =
        AuthErrorInterceptor(store)

    /**
     * Takes both the CartStateStore and a Moshi. It is the last application interceptor added, so
     * it sits closest to the network and sees each response first on the way back.
     */
    fun buildForceUpgradeInterceptor(store: CartStateStore, moshi: Moshi): ForceUpgradeInterceptor =
        ForceUpgradeInterceptor(store, moshi)

    /**
     * The network interceptor the client ends with (ThemeFactory builds it from the app Context):
     * offline, a request fails with ConnectException, which the callbacks report as no connection.
     */
    fun provideThemeProvider(context: Context): Interceptor = NetworkInterceptor(context)

    /**
     * OkHttp runs application interceptors in the order they were added: session, analytics, auth
     * error, force upgrade. Responses pass back through them in reverse. The network interceptor
     * runs only when a request actually goes to the network, not for a response served from cache.
     * It can run more than once for one call when redirects or retries happen.
     */
    fun okHttpClient(
        sessionInterceptor: SessionInterceptor,
        analyticsInterceptor: AnalyticsInterceptor,
        authErrorInterceptor: AuthErrorInterceptor,
        forceUpgradeInterceptor: ForceUpgradeInterceptor,
        networkInterceptor: Interceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(sessionInterceptor)
        .addInterceptor(analyticsInterceptor)
        .addInterceptor(authErrorInterceptor)
        .addInterceptor(forceUpgradeInterceptor)
        .addNetworkInterceptor(networkInterceptor)
        .build()

    /** Retrofit for the patient and member APIs. */
    fun serviceClient(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        retrofit(AppConfig.current.baseUrl, okHttpClient, moshi)

    /** The member API the repositories call (PatientFactory hands it on). */
    fun provideNetworkPatient(retrofit: Retrofit): PharmacyService = RetrofitApiService(retrofit)

    /** The member endpoints (sign-in, factors) on the service client's base URL. */
    fun provideMemberApi(retrofit: Retrofit): MemberApi = retrofit.create(MemberApi::class.java)

    /**
     * Calls serviceClient rather than taking a Retrofit. Each call therefore builds its own
     * Retrofit on AppConfig.current.baseUrl with the given client and Moshi, then creates the
     * AuthService proxy from it.
     */
    fun restClient(okHttpClient: OkHttpClient, moshi: Moshi): AuthService =
        serviceClient(okHttpClient, moshi).create(AuthService::class.java)

    /** Retrofit for the savings-card (DraveRio) API, which DraveRioService is built on. */
    fun draveRioClient(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        retrofit(AppConfig.current.draveRioBaseUrl, okHttpClient, moshi)

    /**
     * Likewise builds a fresh DraveRio Retrofit on AppConfig.current.draveRioBaseUrl for each call
     * and creates the DraveRioApi proxy from it. It shares the injected client and therefore all
     * of its interceptors.
     */
    fun provideDraveRioApi(okHttpClient: OkHttpClient, moshi: Moshi): DraveRioApi =
        draveRioClient(okHttpClient, moshi).create(DraveRioApi::class.java)

    /**
     * Uses OkHttpClient() instead of the injected client. Requests to tokenizationConfig.baseUrl
     * therefore go out without the session, analytics, auth error, force upgrade or network
     * interceptors, and only the Moshi converter is shared with the other clients.
     */
    fun createPaymetricsTokenizationClient(
        moshi: Moshi,
        tokenizationConfig: TokenizationConfig,
    ): PaymetricsTokenizationClient =
        retrofit(tokenizationConfig.baseUrl, OkHttpClient(), moshi)
            .create(PaymetricsTokenizationClient::class.java)

    /**
     * Wraps the client from createPaymetricsTokenizationClient, so that client must be built
     * before this service.
     */
    fun createPaymetricsTokenizationService(client: PaymetricsTokenizationClient): PaymetricsTokenizationService =
        PaymetricsTokenizationService(client)

    /**
     * Shared by all three Retrofit builders. Retrofit.Builder.baseUrl throws
     * IllegalArgumentException for an unparsable URL or one whose path does not end in a slash, so
     * endpoint paths always resolve under the base. MoshiConverterFactory converts request and
     * response bodies with the Moshi given here, so the adapters registered in moshi() apply to
     * every call.
     */
    private fun retrofit(baseUrl: String, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
}
