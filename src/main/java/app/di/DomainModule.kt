/*
 * Builds the domain-layer objects the screens use. Most methods pass repositories, caches and
 * session objects straight into an implementation's constructor and return it under an interface
 * type such as SettingsInteractor, PaymentInteractor or AutoRefillHost. The module has no fields,
 * and every method constructs a new object. Several providers take outputs of CartUseCaseModule,
 * namely PrescriptionCartRepository, CartAddRxUseCase and CartMedicationUseCase. The two reminder
 * providers read the profile id from ProfileRepository once, at construction, and substitute an
 * empty string when it is null.
 */
package app.di

import account.balance.AccountBalanceViewModel
import androidx.core.app.NotificationManagerCompat
import app.address.data.AddressStore
import app.auth.LoginSessionManager
import app.bottomsheet.AutoRefillHost
import app.bottomsheet.PrescriptionInteractorImpl
import app.cart.usecase.CartAddRxUseCase
import app.cart.usecase.CartMedicationUseCase
import app.cart.usecase.PrescriptionCartRepository
import app.common.FingerprintAuth
import app.common.PreferenceStore
import app.common.ValvarexPackageChecker
import app.feedback.FeedbackSubmitter
import app.feedback.RatingPromptInteractor
import app.fingerprint.FingerprintSetupInteractorImpl
import app.idcard.IdCardViewModel
import app.idcard2.IdCardInteractorImpl
import app.idcard2.IdCardProvider
import app.mfa.AuthInteractorImpl
import app.mfa.FactorInteractor
import app.mfa.FactorInteractorImpl
import app.mfa.CovidTestKitInteractor
import app.orders.OrderRepository
import app.payment.savingscards.PaymentMethodRepository
import app.prescription.PrescriptionFilters
import app.prescription.PrescriptionListViewModel
import app.prescription2.PrescriptionManager
import app.presentation.DodConsentUrlProvider
import app.presentation.UrlProvider
import app.profile2.ProfileObserverHub
import app.profile2.ProfileRepository
import app.remote.api.PharmacyService
import app.reminder.ui.AdherenceReminderInteractor
import app.reminder.ui.ProfileReminderStore
import app.reminder.ui.ReminderScheduleListener
import app.reminder.ui.ReminderTimeEditor
import app.session.PatientSessionStore
import app.settings.ProfileSettingsInteractor
import app.settings.SettingsInteractor
import com.fentero.core.data.local.cache.OrderSearchCache
import com.fentero.core.data.local.cache.PrescriptionFilterCache
import com.fentero.core.data.local.cache.PrescriptionSearchCache
import com.fentero.patient.ui.BaseActivity
import onboarding.OnboardingRepository
import onboarding.OnboardingStore
import orders.ui.OrderSearchRepositoryImpl
import orders.ui.VerifyOrderView
import payment.PaymentConfirmationViewModel
import payment.PaymentInteractor
import prescription.filter.PrescriptionFilterInteractor
import prescription.refill.PrescriptionsInteractor
import prescription.refill.PrescriptionsContract
import reminders.ReminderRepository

/**
 * The interactors and view models the screens share, each built over the repositories the
 * component hands in. Members are those the app/di factories call.
 */
class DomainModule {

    /**
     * Builds a ProfileSettingsInteractor from the account balance, address, payment, profile,
     * session and fingerprint sources, and exposes it only as SettingsInteractor.
     */
    fun provideAccountSecurity(
        accountBalanceRepository: AccountBalanceViewModel,
        addressRepository: AddressStore,
        paymentRepository: PaymentMethodRepository,
        presenter: ProfileRepository,
        patientSessionManager: PatientSessionStore,
        fingerprintManager: FingerprintAuth
    ): SettingsInteractor = ProfileSettingsInteractor(
        accountBalanceRepository, addressRepository, paymentRepository, presenter,
        patientSessionManager, fingerprintManager
    )

    /**
     * Wraps the login session manager in AuthInteractorImpl, returned as CovidTestKitInteractor;
     * AuthCheckerFactory reaches this method.
     */
    fun provideAuthChecker(manager: LoginSessionManager): CovidTestKitInteractor = AuthInteractorImpl(manager)

    /**
     * Callers receiving a PaymentInteractor get a PaymentConfirmationViewModel fed by the balance,
     * payment-method and profile sources.
     */
    fun provideBillingCoordinator(
        accountBalanceRepository: AccountBalanceViewModel,
        paymentRepository: PaymentMethodRepository,
        profileRepository: ProfileRepository
    ): PaymentInteractor = PaymentConfirmationViewModel(accountBalanceRepository, paymentRepository, profileRepository)

    /**
     * Takes no dependencies; each call yields a new DodConsentUrlProvider behind the UrlProvider
     * type.
     */
    fun provideDefaultHelper(): UrlProvider = DodConsentUrlProvider()

    /**
     * Filter state goes into a PrescriptionFilterCache, a type CacheModule also lists for the
     * CacheManager. Whether clearing reaches it depends on both receiving the same instance.
     */
    fun provideFilterStore(
        prescriptionFilterCache: PrescriptionFilterCache,
        persistenceStore: ProfileRepository
    ): PrescriptionFilterInteractor = PrescriptionFilterInteractor(prescriptionFilterCache, persistenceStore)

    /**
     * Needs a BaseActivity, so this binding resolves only where an activity is available. It
     * returns the concrete FingerprintSetupInteractorImpl rather than an interface.
     */
    fun provideFingerprintPrompt(
        loginSessionManager: LoginSessionManager,
        fingerprintAuth: FingerprintAuth,
        sessionStore: PatientSessionStore,
        activity: BaseActivity
    ): FingerprintSetupInteractorImpl =
        FingerprintSetupInteractorImpl(loginSessionManager, fingerprintAuth, sessionStore, activity)

    fun provideIdCardPreferences(prefs: PreferenceStore): OnboardingRepository = OnboardingStore(prefs)

    fun provideIdCardRepository(idCardViewModel: IdCardViewModel): IdCardProvider = IdCardInteractorImpl(idCardViewModel)

    /**
     * This method and provideAuthChecker both wrap a LoginSessionManager, here in
     * FactorInteractorImpl and there in AuthInteractorImpl.
     */
    fun provideLoginChecker(loginSessionManager: LoginSessionManager): FactorInteractor =
        FactorInteractorImpl(loginSessionManager)

    /**
     * Passes the profile, order, order-search cache and payment-method sources positionally to
     * OrderSearchRepositoryImpl, exposed as VerifyOrderView.
     */
    fun provideOrderHistory(
        accountRepository: ProfileRepository,
        orderRepository: OrderRepository,
        orderSearchCache: OrderSearchCache,
        eHealthService: PaymentMethodRepository
    ): VerifyOrderView = OrderSearchRepositoryImpl(accountRepository, orderRepository, orderSearchCache, eHealthService)

    /**
     * Combines PrescriptionCartRepository and CartAddRxUseCase into the AutoRefillHost that
     * AutoRefillViewModelFactory passes on to ProvidersModule.
     */
    fun providePrescriptionCartManager(
        prescriptionRepository: PrescriptionCartRepository,
        userRepo: CartAddRxUseCase
    ): AutoRefillHost = PrescriptionInteractorImpl(prescriptionRepository, userRepo)

    /**
     * Uses the same PrescriptionCartRepository type as providePrescriptionCartManager and
     * providePrescriptionList.
     */
    fun providePrescriptionFilter(cartRepository: PrescriptionCartRepository): PrescriptionsContract =
        PrescriptionsInteractor(cartRepository)

    /**
     * Ten dependencies go to PrescriptionListViewModel in the declared order. The two caches and
     * both cart use cases tie the list screen to state that other providers here also receive.
     */
    fun providePrescriptionList(
        prescriptionRepository: PrescriptionManager,
        orderRepository: OrderRepository,
        accountRepository: ProfileRepository,
        prescriptionFilterCache: PrescriptionFilterCache,
        prescriptionSearchCache: PrescriptionSearchCache,
        prescriptionFilters: PrescriptionFilters,
        packageChecker: ValvarexPackageChecker,
        cartRepository: PrescriptionCartRepository,
        cartAddRxUseCase: CartAddRxUseCase,
        cartMedicationUseCase: CartMedicationUseCase
    ): PrescriptionListViewModel = PrescriptionListViewModel(
        prescriptionRepository, orderRepository, accountRepository, prescriptionFilterCache,
        prescriptionSearchCache, prescriptionFilters, packageChecker, cartRepository,
        cartAddRxUseCase, cartMedicationUseCase
    )

    fun provideProfileObservable(hub: ProfileObserverHub, service: PharmacyService): FeedbackSubmitter =
        FeedbackSubmitter(hub, service)

    /** The listener works on the signed-in member's reminders. */
    fun provideReminderScheduler(
        repository: ReminderRepository,
        bus: NotificationManagerCompat,
        profileRepository: ProfileRepository
    ): ReminderScheduleListener = AdherenceReminderInteractor(repository, bus, profileRepository.getProfileId().orEmpty())

    /**
     * The profile id is read once, here, and a null id becomes an empty string. A later change of
     * the repository's profile id does not reach a store already built.
     */
    fun provideReminderSettings(
        reminderRepository: ReminderRepository,
        accountRepository: ProfileRepository
    ): ReminderTimeEditor = ProfileReminderStore(reminderRepository, accountRepository.getProfileId().orEmpty())

    /**
     * PreferenceStore also backs provideIdCardPreferences, so the rating prompt and the onboarding
     * store read the same preference type.
     */
    fun provideSharedPreferencesStore(store: PreferenceStore): RatingPromptInteractor = RatingPromptInteractor(store)

    fun provideAccountInteractor(accountRepository: AccountBalanceViewModel): app.account.AccountInteractor =
        app.account.AccountInteractor(accountRepository)

    fun provideMemberRepository(accountRepository: AccountBalanceViewModel): profile.MemberRepository =
        profile.MemberRepository(accountRepository)

    fun providePharmacySearchRepository(service: PharmacyService, locationProvider: location.LocationProvider): pharmacy.PharmacySearchRepository =
        pharmacy.PharmacySearchRepository(service, locationProvider)

    /**
     * Passes the session, a Retrofit instance, the account source, feature toggles, device info
     * and the profile store to BenefitsRepository, in that order.
     */
    fun provideBenefitsRepository(
        sessionManager: session.SessionManager,
        serviceClient: retrofit2.Retrofit,
        accountRepository: AccountBalanceViewModel,
        featureToggles: config.FeatureToggles,
        deviceInfo: Any,
        profileStore: storage.ProfileStore
    ): benefits.BenefitsRepository =
        benefits.BenefitsRepository(sessionManager, serviceClient, accountRepository, featureToggles, deviceInfo, profileStore)

    /**
     * Takes the same session, account and toggle sources as provideBenefitsRepository, without the
     * Retrofit client, device info or profile store.
     */
    fun providePaymentsRepository(
        sessionManager: session.SessionManager,
        accountRepository: AccountBalanceViewModel,
        featureToggles: config.FeatureToggles
    ): payments.PaymentsRepository = payments.PaymentsRepository(sessionManager, accountRepository, featureToggles)
}
