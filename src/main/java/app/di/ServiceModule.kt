/*
 * Builds the app's repositories, view models, presenters and services by handing the collaborators
 * it receives to their constructors in the order received. Most depend on a PharmacyService, which
 * provideOrderService, provideProfileService and provideDeviceService each create from a Retrofit.
 * Several share caches, PreferenceStore, FeatureFlags or CheckoutActions. The class keeps no
 * state, and every method except provideAssetLoader constructs a new object per call, so sharing
 * depends on the caller's scoping. ProfileRepository, DraveRioRepository,
 * CreditCardEncryptionRepository and NotificationPreferencesSync must be built before the
 * providers that take them.
 */
package app.di

import account.balance.AccountBalanceViewModel
import app.address.data.AddressStore
import app.address.data.MpoDesignationRepositoryImpl
import app.address.data.PhoneTypeRepositoryImpl
import app.address.data.RegionListProvider
import app.address.data.RemoteAddressRepository
import app.address.data.StateListProvider
import app.address.data.TerritoryListSource
import app.address.data.TerritoryProvider
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.remote.api.AuthService
import app.remote.api.PharmacyService
import dagger.Lazy
import app.remote.api.PaymetricsTokenizationService
import app.savingscards.DraveRioRepository
import app.auth.LoginSessionManager
import app.selbeto.callbacks.ProductCallbackRegistrar
import app.carousel2.CarouselController
import cart2.CartRepository
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CartItemsCache
import com.fentero.core.data.local.cache.CoveragesCache
import com.fentero.core.data.local.cache.EmergencyMessageCache
import com.fentero.core.data.local.cache.IdCardCache
import com.fentero.core.data.local.cache.IraEnrollmentCache
import com.fentero.core.data.local.cache.LoginCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.SelbeToCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import app.common.DeviceIdManager
import app.common.KeyStoreEncryptionManager
import app.common.PreferenceStore
import app.common.StateHolder
import app.coroutine.ScopedCoroutineOwner
import beldadex.VaccinationPdfExporter
import garraRo.GarraRo
import drugsearch.DrugSearchPresenter
import emergency.EmergencyMessageRepository
import app.idcard.IdCardData
import app.idcard.IdCardViewModel
import kotlinx.coroutines.CoroutineScope
import app.storage2.LocalStorage
import location.LocationProvider
import app.navigation3.TempFileStore
import app.navigation3.Tracker
import app.network2.SessionInterceptor
import notifications.NotificationPreferencesSync
import com.fentero.patient.notification.push.PushNotificationManager
import okhttp3.OkHttpClient
import app.orders.OrderRepository
import app.data.selbeto.SelbeToRepository
import vpprotect.VPProtect
import payment.CreditCardEncryptionRepository
import app.payment.savingscards.PaymentMethodRepository
import app.payment.savingscards.VaultCardFetcher
import app.prescription2.PrescriptionManager
import app.prescriptions.AuthorizationLimitRepository
import app.prescriptions.PrescriptionRepository
import app.prescriptions.RefillOptionsProvider
import app.lansatra.ZalnoTroRepository
import pridevan.PriorAuthorizationRepositoryImpl
import app.profile2.ProfileObserverHub
import app.profile2.ProfileRepository
import app.profile.ProfileRepositoryImpl
import app.repository.RegistrationService
import reminders.ReminderRepository
import reminders.ReminderRepositoryImpl
import app.session.PatientSessionStore
import app.storage.StorageApi

class ServiceModule {

    /**
     * A new presenter is built on every call, so whatever state it holds is not shared between
     * callers.
     */
    fun provideDrugSearchPresenter(service: PharmacyService): DrugSearchPresenter {
        return DrugSearchPresenter(service)
    }

    /**
     * Needs no inputs and returns a TerritoryProvider seen only through the TerritoryListSource
     * type.
     */
    fun provideTerritoryListSource(): TerritoryListSource {
        return TerritoryProvider()
    }


    /**
     * Depends on an already-built ProfileRepository, a Tracker such as the one
     * ImageLoaderModule.provideImageManager returns, and a TempFileStore, so those must exist
     * first.
     */
    fun provideVaccinationPdfExporter(expressScriptsPatientService: PharmacyService,
                        profileRepository: ProfileRepository,
                        imageManager: Tracker,
                        filesManager: TempFileStore,
                        esiAnalyticsTracker: CheckoutActions): VaccinationPdfExporter {
        return VaccinationPdfExporter(expressScriptsPatientService, profileRepository, imageManager, filesManager, esiAnalyticsTracker)
    }

    /**
     * AccountBalanceCache also goes to provideCartRepository and provideOrderRepository. Only if
     * the caller passes the same instance to all three do they work on one cache.
     */
    fun provideAccountBalanceViewModel(expressScriptsPatientService: PharmacyService,
                        accountBalanceCache: AccountBalanceCache,
                        coveragesCache: CoveragesCache,
                        iraEnrollmentCache: IraEnrollmentCache,
                        profileRepository: ProfileRepository,
                        esiAnalyticsTracker: CheckoutActions): AccountBalanceViewModel {
        return AccountBalanceViewModel(expressScriptsPatientService, accountBalanceCache, coveragesCache, iraEnrollmentCache, profileRepository, esiAnalyticsTracker)
    }


    /**
     * The repository's only collaborator is the PharmacyService passed in.
     */
    fun providePrescriptionRepository(service: PharmacyService): PrescriptionRepository {
        return PrescriptionRepository(service)
    }

    /**
     * Builds a RemoteAddressRepository but returns it as AddressStore, so callers cannot reach its
     * concrete members.
     */
    fun provideAddressStore(service: PharmacyService): AddressStore {
        return RemoteAddressRepository(service)
    }

    /**
     * The SessionInterceptor and the OkHttpClient arrive as separate arguments, and this method
     * does not link them. NavigationModule.provideSignInCoordinator takes the LoginSessionManager
     * built here, so this must run before it.
     */
    fun provideLoginSessionManager(sharedPreferenceManager: PreferenceStore,
                        expressScriptsPatientService: PharmacyService,
                        headerInterceptor: SessionInterceptor,
                        okHttpClient: OkHttpClient,
                        authenticationManager: LocalStorage,
                        loginCache: LoginCache,
                        coroutineScope: ScopedCoroutineOwner,
                        keyStoreEncryptionManager: KeyStoreEncryptionManager): LoginSessionManager {
        return LoginSessionManager(
            sharedPreferenceManager, expressScriptsPatientService, headerInterceptor, okHttpClient, 
            authenticationManager, loginCache, coroutineScope, keyStoreEncryptionManager
        )
    }

    /** The order, profile and device calls all stand on the app's PharmacyService over the Retrofit handed in. */
    fun provideOrderService(retrofit: retrofit2.Retrofit): PharmacyService = app.remote.api.RetrofitApiService(retrofit)

    /**
     * Same body as provideOrderService. Each call wraps the Retrofit in a new RetrofitApiService,
     * so the three services are distinct objects even when built from one Retrofit.
     */
    fun provideProfileService(retrofit: retrofit2.Retrofit): PharmacyService = app.remote.api.RetrofitApiService(retrofit)

    /**
     * All three service providers return the same type, so which one a consumer receives is
     * decided by the caller, not here.
     */
    fun provideDeviceService(retrofit: retrofit2.Retrofit): PharmacyService = app.remote.api.RetrofitApiService(retrofit)

    /** The app's bundled assets are read through the context's AssetManager. */
    fun provideAssetLoader(context: Context): android.content.res.AssetManager = context.assets

    /**
     * Uses the Retrofit directly rather than a PharmacyService. The result is what
     * provideProfileRepository and providePaymentMethodRepository take as savingsCardsService.
     */
    fun provideDraveRioRepository(retrofit: retrofit2.Retrofit): DraveRioRepository {
        return app.remote.api.DraveRioService(retrofit)
    }

    /**
     * Takes nothing and returns a RefillOptionsProvider typed as AuthorizationLimitRepository.
     */
    fun provideAuthorizationLimitRepository(): AuthorizationLimitRepository {
        return RefillOptionsProvider()
    }

    /**
     * The controller needs only the PreferenceStore.
     */
    fun provideCarouselController(sharedPreferenceManager: PreferenceStore): CarouselController {
        return CarouselController(sharedPreferenceManager)
    }

    /**
     * Takes the prescription list, order list and account balance caches that
     * provideOrderRepository also takes, plus a cart cache and FeatureFlags.
     */
    fun provideCartRepository(service: PharmacyService,
                        cartItemsCache: CartItemsCache,
                        prescriptionListCache: PrescriptionListCache,
                        orderListCache: OrderListCache,
                        accountBalanceCache: AccountBalanceCache,
                        appFeatureFlags: FeatureFlags): CartRepository {
        return CartRepository(service, cartItemsCache, prescriptionListCache, orderListCache, accountBalanceCache, appFeatureFlags)
    }

    /**
     * Pairs the service with the emergency message cache it reads through.
     */
    fun provideEmergencyMessageRepository(service: PharmacyService, emergencyMessageCache: EmergencyMessageCache): EmergencyMessageRepository {
        return EmergencyMessageRepository(service, emergencyMessageCache)
    }

    /**
     * Needs only the service, like provideZalnoTroRepository and providePrescriptionRepository.
     */
    fun provideProductCallbackRegistrar(service: PharmacyService): ProductCallbackRegistrar {
        return ProductCallbackRegistrar(service)
    }

    fun provideCreditCardEncryptionRepository(): CreditCardEncryptionRepository {
        // Needs no parameters, because the VPProtect is built from two string literals fixed here.
        // Changing either value means editing this method.
        val vpProtect = VPProtect(
            "safetechpageencryption.chasepaymentech.com",
            "SAFETECH_KEY_PLACEHOLDER"
        )
        // VaultCardFetcher is returned typed as CreditCardEncryptionRepository, the type
        // providePaymentMethodRepository requires, so this has to be built before it.
        return VaultCardFetcher(vpProtect)
    }

    /**
     * Device identity and stored preferences go into PatientSessionStore together with the
     * service.
     */
    fun providePatientSessionStore(
        sharedPreferenceManager: PreferenceStore,
        deviceIdUtility: DeviceIdManager,
        expressScriptsPatientService: PharmacyService
    ): PatientSessionStore {
        return PatientSessionStore(sharedPreferenceManager, deviceIdUtility, expressScriptsPatientService)
    }

    /**
     * The StateHolder<IdCardData> is supplied from outside, so the view model's card state lives
     * in whatever holder the caller scopes; this method creates none.
     */
    fun provideIdCardViewModel(expressScriptsPatientService: PharmacyService, 
                        idCardCache: IdCardCache, 
                        imageManager: Tracker, 
                        filesManager: TempFileStore, 
                        idCardState: StateHolder<IdCardData>): IdCardViewModel {
        return IdCardViewModel(expressScriptsPatientService, idCardCache, imageManager, filesManager, idCardState)
    }

    fun provideLocationProvider(context: Context): LocationProvider {
        // Built from the Context alone.
        return LocationProvider(context)
    }

    /**
     * Returns an MpoDesignationRepositoryImpl built from the Context alone, seen only as
     * StateListProvider.
     */
    fun provideStateListProvider(context: Context): StateListProvider {
        return MpoDesignationRepositoryImpl(context)
    }

    /**
     * Needs a ProfileRepository, so provideProfileRepository must run first.
     * NavigationModule.provideSignInCoordinator takes the OrderRepository built here.
     */
    fun provideOrderRepository(expressScriptsPatientService: PharmacyService,
                        prescriptionListCache: PrescriptionListCache,
                        orderListCache: OrderListCache,
                        accountBalanceCache: AccountBalanceCache,
                        profileRepository: ProfileRepository): OrderRepository {
        return OrderRepository(expressScriptsPatientService, prescriptionListCache, orderListCache, accountBalanceCache, profileRepository)
    }

    /**
     * Pairs the service with the SelbeToCache it is given.
     */
    fun provideSelbeToRepository(expressScriptsPatientService: PharmacyService, selbeToCache: SelbeToCache): SelbeToRepository {
        return SelbeToRepository(expressScriptsPatientService, selbeToCache)
    }

    /**
     * The PaymetricsTokenizationService arrives as dagger.Lazy and is passed on unresolved. This
     * provider never calls get(), so the service is created only if PaymentMethodRepository asks
     * for it.
     */
    fun providePaymentMethodRepository(expressScriptsPatientService: PharmacyService,
                         lazyPaymetricsTokenizationService: Lazy<PaymetricsTokenizationService>,
                         creditCardEncryptionRepository: CreditCardEncryptionRepository,
                         appFeatureFlags: FeatureFlags,
                         savingsCardsService: DraveRioRepository,
                         profileRepository: ProfileRepository,
                         coroutineScope: ScopedCoroutineOwner): PaymentMethodRepository {
        // Receives the CreditCardEncryptionRepository from provideCreditCardEncryptionRepository
        // and the DraveRioRepository from provideDraveRioRepository, so both must exist first.
        return PaymentMethodRepository(
            expressScriptsPatientService, lazyPaymetricsTokenizationService, creditCardEncryptionRepository, 
            appFeatureFlags, savingsCardsService, profileRepository, coroutineScope
        )
    }

    /**
     * Returns a PhoneTypeRepositoryImpl built from the Context alone, typed as RegionListProvider.
     */
    fun provideRegionListProvider(context: Context): RegionListProvider {
        return PhoneTypeRepositoryImpl(context)
    }

    /**
     * Shares PrescriptionListCache with provideCartRepository and provideOrderRepository, and
     * PreferenceStore and CheckoutActions with other providers.
     */
    fun providePrescriptionManager(expressScriptsPatientService: PharmacyService,
                        prescriptionListCache: PrescriptionListCache,
                        sharedPreferenceManager: PreferenceStore,
                        esiAnalyticsTracker: CheckoutActions): PrescriptionManager {
        return PrescriptionManager(expressScriptsPatientService, prescriptionListCache, sharedPreferenceManager, esiAnalyticsTracker)
    }

    fun provideZalnoTroRepository(service: PharmacyService): ZalnoTroRepository {
        return ZalnoTroRepository(service)
    }

    /**
     * Returns a PriorAuthorizationRepositoryImpl as StorageApi. It needs the TempFileStore as well
     * as the service.
     */
    fun provideStorageApi(expressScriptsPatientService: PharmacyService, filesManager: TempFileStore): StorageApi {
        return PriorAuthorizationRepositoryImpl(expressScriptsPatientService, filesManager)
    }

    /**
     * Unlike the other coroutine-using providers here, this takes a plain CoroutineScope rather
     * than ScopedCoroutineOwner. CoroutineScopeModule.createCoroutineScope returns that type.
     */
    fun provideProfileRepository(expressScriptsPatientService: PharmacyService,
                                savingsCardsService: DraveRioRepository,
                                profileRepositoryObservable: ProfileObserverHub,
                                sharedPreferenceManager: PreferenceStore,
                                keyStoreManger: KeyStoreEncryptionManager,
                                coroutineScope: CoroutineScope): ProfileRepository {
        return ProfileRepositoryImpl(expressScriptsPatientService, savingsCardsService, profileRepositoryObservable, sharedPreferenceManager, keyStoreManger, coroutineScope)
    }


    /**
     * ProfileRepositoryImpl and ReminderRepositoryImpl both take a ProfileObserverHub. This makes a
     * fresh hub per call, so they share one only when the caller scopes it.
     */
    fun provideProfileRepositoryObservable(): ProfileObserverHub {
        return ProfileObserverHub()
    }

    /**
     * NotificationManagerCompat comes in as a parameter rather than being derived from a Context
     * here.
     */
    fun provideNotificationPreferencesSync(notificationManagerCompat: NotificationManagerCompat, service: PharmacyService): NotificationPreferencesSync {
        return NotificationPreferencesSync(notificationManagerCompat, service)
    }

    /**
     * Requires the NotificationPreferencesSync from provideNotificationPreferencesSync, so that
     * one is built first. The Context, PreferenceStore and key store manager pass straight
     * through.
     */
    fun providePushNotificationManager(context: Context,
                        pushNotificationRepository: NotificationPreferencesSync,
                        sharedPreferenceManager: PreferenceStore,
                        keyStoreEncryptionManager: KeyStoreEncryptionManager,
                        deviceIdUtility: DeviceIdManager,
                        esiAnalyticsTracker: CheckoutActions): PushNotificationManager {
        return PushNotificationManager(context, pushNotificationRepository, sharedPreferenceManager, keyStoreEncryptionManager, deviceIdUtility, esiAnalyticsTracker)
    }


    /**
     * Registration receives the same SessionInterceptor type that LoginSessionManager receives,
     * plus FeatureFlags.
     */
    fun provideRegistrationService(service: PharmacyService, headerInterceptor: SessionInterceptor, appFeatureFlags: FeatureFlags): RegistrationService {
        return RegistrationService(service, headerInterceptor, appFeatureFlags)
    }

    /**
     * Declared as ReminderRepository, so callers see only that type, never ReminderRepositoryImpl.
     */
    fun provideReminderRepository(service: PharmacyService,
                        doseReminder: GarraRo,
                        appCoroutineScope: ScopedCoroutineOwner,
                        profileRepositoryObservable: ProfileObserverHub): ReminderRepository {
        return ReminderRepositoryImpl(service, doseReminder, appCoroutineScope, profileRepositoryObservable)
    }


}
