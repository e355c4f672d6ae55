package app.injection;

import app.account.AccountInteractor;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.analytics.SessionAnalytics;
import app.common.PreferenceStore;
import app.common.SettingsStore;
import app.communication.preferences.PreferredLanguagesFragmentInjector;
import app.covidtest.CovidTestKitsAcknowledgementInjector;
import app.covidtest.CovidTestKitsFragmentInjector;
import app.di.AccountInteractorFactory;
import app.di.AddressFactory2;
import app.di.AlreadyRegisteredPresenterFactory;
import app.di.CareFactory;
import app.di.CheckInfoPresenterFactory;
import app.di.CouponPresenterFactory;
import app.di.DomainModule;
import app.di.FilterRepositoryFactory;
import app.di.LaunchPresenterFactory;
import app.di.LocaleProvider;
import app.di.MemberIdPresenterFactory;
import app.di.MfaScreenFactory;
import app.di.MoreAboutYouPresenterFactory;
import app.di.NamePresenterFactory;
import app.di.NavigationModule;
import app.di.OrderSearchRepositoryFactory;
import app.di.PaymentProvider;
import app.di.PrescriptionListInteractorFactory;
import app.di.ProductPresenterFactory;
import app.di.ProfileFactory2;
import app.di.ProvidersModule;
import app.di.RecordFactory;
import app.di.RecordInteractorFactory;
import app.di.RefillModule;
import app.di.ReminderSchedulePresenterFactory;
import app.di.RepositoryFactory;
import app.di.SessionProvider;
import app.di.SsnPresenterFactory;
import app.di.StoreAdapterFactory;
import app.di.ValidatorFactory2;
import app.launch.LaunchPresenter;
import app.navigation4.Navigator2;
import app.notifications.NotificationPreferencesFragmentInjector;
import app.orders.OrderSearchInteractor;
import app.prescription.PrescriptionFilters;
import app.prescription.PrescriptionListInteractor;
import prescription.filter.PrescriptionFilterInteractor;
import app.presentation.CouponBottomSheetDialogFragmentInjector;
import app.presentation.ProductDialogInjector2;
import app.presentation.ProductPresenter;
import app.presentation.ProfilePresenter;
import app.presentation.RecordPresenter;
import app.registration.AlreadyRegisteredPresenterBase;
import app.registration.CallUsPresenterBase;
import app.registration.CheckInfoPresenterBase;
import app.registration.MemberIdPresenterBase;
import app.registration.MoreAboutYouPresenterBase;
import app.registration.NamePresenterBase;
import app.registration.SsnPresenterBase;
import app.registration.StatePresenterBase;
import app.reminder.ui.NotificationWarningFragmentInjector;
import app.reminder.ui.ReminderDisplayNameFragmentInjector;
import app.reminder.ui.ReminderFrequencyFragmentInjector;
import app.reminder.ui.ReminderHomeFragmentInjector;
import app.reminder.ui.ReminderListPresenter;
import app.reminder.ui.ReminderReviewFragmentInjector;
import app.reminder.ui.ReminderSchedulePresenter;
import app.reminder.ui.ReminderSetupFlowFragmentInjector;
import app.reminder.ui.ReminderSetupPresenter;
import app.reminder.ui.ReminderTimesFragmentInjector;
import app.reminder.ui.RemindersUsageTermsDialogFragmentInjector;
import app.share.ShareFragmentInjector;
import app.store.StorePresenter;

import com.fentero.core.data.local.Cache;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.core.data.local.cache.OrderSearchCache;
import com.fentero.core.data.local.cache.PrescriptionFilterCache;
import com.fentero.core.data.local.cache.PrescriptionSearchCache;
import com.fentero.patient.ui.contactus.ContactUsCenteneFragment;
import com.fentero.patient.ui.contactus.ContactUsFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsAcknowledgementFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsFragment;
import com.fentero.patient.ui.dialog.CouponBottomSheetDialogFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.DodConsentBottomSheet;
import com.fentero.patient.ui.dialog.ProductDialogFragment;
import com.fentero.patient.ui.dialog.prescriptions.PrescriptionListFilterBottomSheetDialogFragment;
import com.fentero.patient.ui.feedback.FeedbackSuccessDialogFragment;
import com.fentero.patient.ui.launch.OnBoardingFragment;
import com.fentero.patient.ui.login.AccountLockedFragment;
import com.fentero.patient.ui.mfa.MfaPresenter;
import com.fentero.patient.ui.orders.CancelOrderSuccessDialogFragment;
import com.fentero.patient.ui.orders2.NewOrderDetailsFragment;
import com.fentero.patient.ui.orders2.NewOrderSummaryFragment;
import com.fentero.patient.ui.orders2.NewOrdersListFragment;
import com.fentero.patient.ui.priorauthorization.casedetails.PriorAuthorizationCaseDetailsFragment;
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationDetailsFragment;
import com.fentero.patient.ui.refill.PaymentMethodTermsFragment;
import com.fentero.patient.ui.registration.RegistrationAlreadyRegisteredFragment;
import com.fentero.patient.ui.registration.RegistrationCallUsDialogFragment;
import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment;
import com.fentero.patient.ui.registration.RegistrationSsnFragment;
import com.fentero.patient.ui.reminders.DeleteReminderFragment;
import com.fentero.patient.ui.reminders.EditReminderFragment;
import com.fentero.patient.ui.reminders.NotificationWarningFragment;
import com.fentero.patient.ui.reminders.ReminderDisplayNameFragment;
import com.fentero.patient.ui.reminders.ReminderFrequencyFragment;
import com.fentero.patient.ui.reminders.ReminderHomeFragment;
import com.fentero.patient.ui.reminders.ReminderReviewFragment;
import com.fentero.patient.ui.reminders.ReminderSetupFlowFragment;
import com.fentero.patient.ui.reminders.ReminderTimesFragment;
import com.fentero.patient.ui.reminders.RemindersUsageTermsDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelMdLiveInstructionsFragment;
import com.fentero.patient.ui.retailtomail.ComparePricesFragment;
import com.fentero.patient.ui.retailtomail.OpportunitiesListFragment;
import com.fentero.patient.ui.settings.AccountSettingsFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPreferredLanguagesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.PreferredCommunicationMethodFragment;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesFragment;
import com.fentero.patient.ui.settings.email.ChangeEmailAddressFragment;
import com.fentero.patient.ui.settings.mfa.FactorSetupFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameViewModel;

import contactus.ContactUsMembersInjector;
import contact.ContactUsPartnerInjector;

import core.contact.ContactHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import data.account.AccountRepository;
import app.address.data.AddressStore;
import cart2.CartRepository;
import data.payment.PaymentRepository;
import data.prescriptions.PrescriptionRepository;
import app.profile2.ProfileRepository;

import onboarding.OnBoardingFragmentInjector;
import onboarding.OnBoardingInteractor;

import orders.NewOrderDetailsFragmentInjector;
import orders.NewOrderSummaryFragmentInjector;
import orders.NewOrdersListFragmentInjector;

import prescription.refill.ComparePricesFragmentInjector;
import prescription.refill.OpportunitiesListFragmentInjector;
import prescription.refill.RetailToMailInteractor;

public abstract class AppComponent2 {

    // Fragment-scoped component: injects screen members and builds their presenters.
    public static final class FragmentComponentImpl implements ScreenComponent {
        /**
         * These four providers must be assigned before any inject or provide method runs. A null
         * field fails the moment it is used, either in get() here or later through a Lazy. They
         * are raw Providers, so get() returns Object and each use below needs a cast.
         */
        public Provider dialogManagerProvider;
        public Provider sessionProvider;
        public Provider contextProvider;
        public Provider loggerProvider;
        /**
         * Holds the app-wide providers shared by every screen this component injects. Whatever
         * reuse or scoping they apply is decided there, not in this class.
         */
        public final AppComponent2.AppComponentImpl appComponent2;
        public final NavigationModule appComponent;
        /**
         * Every presenter factory below receives this module as its first argument.
         */
        public final ProvidersModule fragmentModule;
        /**
         * Every interactor and repository factory below receives this module as its first
         * argument.
         */
        public final DomainModule activityModule;
        public final RefillModule serviceModule;

        public final ReminderDisplayNameFragment injectReminderDisplayName(ReminderDisplayNameFragment fragment) {
            ReminderDisplayNameFragmentInjector.setPresenter(fragment, provideReminderService());
            // DoubleCheck.lazy delays contextProvider.get() until the fragment first calls get()
            // on the Lazy, then reuses that value. Each injection builds its own Lazy, so each
            // fragment resolves the provider at most once, and never if it does not use it.
            ReminderDisplayNameFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            // Unlike the resource provider, the navigator, dialog helper and cache manager are
            // fetched right away with get(), so they are resolved during injection. If a provider
            // yields another type, the cast throws ClassCastException here rather than failing to
            // compile.
            ReminderDisplayNameFragmentInjector.setPreferences(fragment, (Navigator2) sessionProvider.get());
            ReminderDisplayNameFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            // The cache manager comes from refillStore, which many screens here read. Any sharing
            // between screens depends on that provider.
            ReminderDisplayNameFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent2.refillStore.get());
            return fragment;
        }

        /**
         * Each call builds a new presenter and calls createOrderTracker() and
         * createReminderRepository() again. It shares with the reminder review screen only what
         * those helpers themselves reuse.
         */
        public ReminderSchedulePresenter provideReminderSchedulePresenter() {
            return ReminderSchedulePresenterFactory.provide(activityModule, appComponent2.createOrderTracker(), appComponent2.createReminderRepository(), (ProfileRepository) appComponent2.homeProvider.get());
        }

        public LaunchPresenter provideLaunchPresenter() {
            // Presenter providers follow one pattern: fragmentModule plus the CheckoutActions from
            // timeProvider. Each call goes back to the factory, and nothing is cached in this
            // class.
            return LaunchPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        public AlreadyRegisteredPresenterBase provideAlreadyRegisteredPresenter() {
            return AlreadyRegisteredPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        /**
         * The interface entry points return void and just forward to a helper. The helpers return
         * the same fragment they were given, so internal callers can chain on the result. Adding a
         * screen means adding both the override and its helper.
         */
        @Override
        public void injectReminderTimesFragment(ReminderTimesFragment fragment) {
            injectReminderTimes(fragment);
        }

        @Override
        public void injectDialogModuleD(DodConsentBottomSheet dialog) {
            injectDialogB(dialog);
        }

        @Override
        public void injectNotificationWarningFragment(NotificationWarningFragment fragment) {
            injectNotificationWarning(fragment);
        }

        /**
         * Each set* or inject* call fills one member. Skipping one leaves that member unset and
         * the fragment fails when it first uses it.
         */
        public final CommunicationPreferencesPreferredLanguagesFragment injectCommunicationLanguages(CommunicationPreferencesPreferredLanguagesFragment fragment) {
            PreferredLanguagesFragmentInjector.injectDialogs(fragment, (DialogManager) dialogManagerProvider.get());
            PreferredLanguagesFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent2.refillStore.get());
            PreferredLanguagesFragmentInjector.injectSettingsHelper(fragment, DoubleCheck.lazy(contextProvider));
            PreferredLanguagesFragmentInjector.injectAnalytics(fragment, (Navigator2) sessionProvider.get());
            // SessionProvider.provide runs on each injection, so every preferred-languages
            // fragment gets the result of a separate call.
            PreferredLanguagesFragmentInjector.injectNavigation(fragment, SessionProvider.provide(fragmentModule));
            PreferredLanguagesFragmentInjector.injectErrorHandler(fragment, (ProfileRepository) appComponent2.homeProvider.get());
            return fragment;
        }

        /**
         * The order-details screen also gets the home view model. createHomeViewModel() runs again
         * for each injected fragment.
         */
        public final NewOrderDetailsFragment injectNewOrderDetails(NewOrderDetailsFragment fragment) {
            NewOrderDetailsFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            NewOrderDetailsFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            NewOrderDetailsFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            NewOrderDetailsFragmentInjector.setSessionAnalytics(fragment, (SessionAnalytics) appComponent2.paymentStore.get());
            NewOrderDetailsFragmentInjector.setHomeViewModel(fragment, appComponent2.createHomeViewModel());
            NewOrderDetailsFragmentInjector.setProfileRepository(fragment, (ProfileRepository) appComponent2.homeProvider.get());
            NewOrderDetailsFragmentInjector.setPaymentRepository(fragment, (PaymentRepository) appComponent2.retrofitCache.get());
            NewOrderDetailsFragmentInjector.setAddressStore(fragment, (AddressStore) appComponent2.reminderStore.get());
            NewOrderDetailsFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent2.refillStore.get());
            NewOrderDetailsFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent2.authInterceptorProvider.get());
            return fragment;
        }

        public final ReminderFrequencyFragment injectReminderFrequency(ReminderFrequencyFragment fragment) {
            ReminderFrequencyFragmentInjector.setPresenter(fragment, provideDoseService());
            ReminderFrequencyFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            ReminderFrequencyFragmentInjector.setPreferences(fragment, (Navigator2) sessionProvider.get());
            ReminderFrequencyFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            ReminderFrequencyFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent2.refillStore.get());
            return fragment;
        }

        public AccountInteractor provideAccountInteractor() {
            // Interactor providers use activityModule, unlike the presenter providers, which use
            // fragmentModule.
            return AccountInteractorFactory.provide(activityModule, (AccountRepository) appComponent2.accountRepositoryProvider.get());
        }

        public RecordPresenter provideRecordPresenter() {
            // The RecordInteractor is built inline for this presenter alone, so no other caller
            // gets the same instance.
            return RecordFactory.provide(fragmentModule, RecordInteractorFactory.provide(activityModule), (CheckoutActions) appComponent2.timeProvider.get());
        }

        public CallUsPresenterBase provideCallUsPresenter() {
            return PaymentProvider.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        @Override
        public void injectRegistrationCheckInfoDialogFragment(RegistrationCheckInfoDialogFragment fragment) {
            injectRegistrationCheckInfoDialog(fragment);
        }

        @Override
        public void injectReminderModule(DeleteReminderFragment dialog) {
            injectReminderDialog(dialog);
        }

        @Override
        public void injectReminderFrequencyFragment(ReminderFrequencyFragment fragment) {
            injectReminderFrequency(fragment);
        }

        public final ComparePricesFragment injectComparePrices(ComparePricesFragment fragment) {
            // The schedule repository and the cart use case come from this component's own
            // helpers. Those helpers run once per injection.
            ComparePricesFragmentInjector.setScheduleRepository(fragment, provideScheduleRepository());
            ComparePricesFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            ComparePricesFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            ComparePricesFragmentInjector.setCheckoutActions(fragment, (CheckoutActions) appComponent2.timeProvider.get());
            ComparePricesFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent2.authInterceptorProvider.get());
            ComparePricesFragmentInjector.setCartAddRxUseCase(fragment, createTokenProvider());
            ComparePricesFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            // The logger is deferred the same way as the resource provider. A compare-prices
            // screen that never logs never resolves loggerProvider.
            ComparePricesFragmentInjector.setLogger(fragment, DoubleCheck.lazy(loggerProvider));
            return fragment;
        }

        public final NewOrderSummaryFragment injectNewOrderSummary(NewOrderSummaryFragment fragment) {
            NewOrderSummaryFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            NewOrderSummaryFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            NewOrderSummaryFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            NewOrderSummaryFragmentInjector.setSessionAnalytics(fragment, (SessionAnalytics) appComponent2.paymentStore.get());
            NewOrderSummaryFragmentInjector.setHomeViewModel(fragment, appComponent2.createHomeViewModel());
            NewOrderSummaryFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent2.authInterceptorProvider.get());
            return fragment;
        }

        public final ReminderHomeFragment injectReminderHome2(ReminderHomeFragment fragment) {
            // The presenter comes from createPrescriptionSyncService(), called again for every
            // reminder-home fragment injected.
            ReminderHomeFragmentInjector.setPresenter(fragment, createPrescriptionSyncService());
            ReminderHomeFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            ReminderHomeFragmentInjector.setPreferences(fragment, (Navigator2) sessionProvider.get());
            ReminderHomeFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            return fragment;
        }

        public OnBoardingInteractor provideOnBoardingInteractor() {
            // The onboarding interactor is built from the PreferenceStore read through
            // tokenProvider at call time.
            return ValidatorFactory2.provide(activityModule, (PreferenceStore) appComponent2.tokenProvider.get());
        }

        public ProductPresenter provideProductPresenter() {
            return ProductPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        public StatePresenterBase provideStatePresenter() {
            return LocaleProvider.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        @Override
        public void injectMeldeRelMdLiveInstructionsFragment(MeldeRelMdLiveInstructionsFragment fragment) {
            injectMdLiveInstructionsFragment(fragment);
        }

        @Override
        public void injectRegistrationAlreadyRegisteredFragment(RegistrationAlreadyRegisteredFragment fragment) {
            injectRegistrationAlreadyRegistered(fragment);
        }

        @Override
        public void injectPreferredCommunicationMethodFragment(PreferredCommunicationMethodFragment fragment) {
            injectPreferredCommunicationMethod(fragment);
        }

        public final ContactUsCenteneFragment injectContactUsPartner(ContactUsCenteneFragment fragment) {
            // The Lazy from contextProvider is set as the presenter here. Like the resource
            // providers elsewhere, it resolves on first use.
            ContactUsPartnerInjector.injectPresenter(fragment, DoubleCheck.lazy(contextProvider));
            ContactUsPartnerInjector.injectNavigator(fragment, (Navigator2) sessionProvider.get());
            ContactUsPartnerInjector.injectContactHelper(fragment, (ContactHelper) appComponent2.localeProvider.get());
            return fragment;
        }

        public final NewOrdersListFragment injectNewOrdersList(NewOrdersListFragment fragment) {
            NewOrdersListFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            NewOrdersListFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            NewOrdersListFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            return fragment;
        }

        public final ReminderReviewFragment injectReminderReview(ReminderReviewFragment fragment) {
            ReminderReviewFragmentInjector.setPresenter(fragment, createRetailSearchRepository());
            ReminderReviewFragmentInjector.setPreferences(fragment, (Navigator2) sessionProvider.get());
            ReminderReviewFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            // Uses the same two app-level helpers as provideReminderSchedulePresenter, called
            // again for this fragment.
            ReminderReviewFragmentInjector.setClock(fragment, appComponent2.createOrderTracker());
            ReminderReviewFragmentInjector.setReminderRepository(fragment, appComponent2.createReminderRepository());
            ReminderReviewFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent2.refillStore.get());
            return fragment;
        }

        public RetailToMailInteractor provideRetailToMailInteractor() {
            // createPharmacyPresenter() is also called from providePrescriptionListInteractor.
            // Each caller invokes it separately and gets whatever it returns at that moment.
            return RepositoryFactory.provide(activityModule, createPharmacyPresenter());
        }

        public ProfilePresenter provideProfilePresenter() {
            return ProfileFactory2.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        public CheckInfoPresenterBase provideCheckInfoPresenter() {
            return CheckInfoPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        @Override
        public void injectReminderSetupFlowFragment(ReminderSetupFlowFragment fragment) {
            injectReminderSetupFlow(fragment);
        }

        @Override
        public void injectFeedbackSuccessDialogFragment(FeedbackSuccessDialogFragment fragment) {
            injectFeedbackSuccessDialog(fragment);
        }

        @Override
        public void injectPrescriptionListFilterBottomSheetDialogFragment(PrescriptionListFilterBottomSheetDialogFragment fragment) {
            injectPrescriptionListFilterBottomSheet(fragment);
        }

        public final ContactUsFragment injectContactUs(ContactUsFragment fragment) {
            // The contact-us screen only gets the lazily resolved presenter. It takes no navigator
            // or helper from this component.
            ContactUsMembersInjector.injectPresenter(fragment, DoubleCheck.lazy(contextProvider));
            return fragment;
        }

        public final NotificationPreferencesFragment injectNotificationPreferences2(NotificationPreferencesFragment fragment) {
            NotificationPreferencesFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            NotificationPreferencesFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            NotificationPreferencesFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            NotificationPreferencesFragmentInjector.setPreferences(fragment, (PreferenceStore) appComponent2.tokenProvider.get());
            return fragment;
        }

        /**
         * Members set through ShareFragmentInjector go in first, followed by the ones declared for
         * the setup flow itself. Both groups must be filled before the fragment reads any of them.
         */
        public final ReminderSetupFlowFragment injectReminderSetupFlow(ReminderSetupFlowFragment fragment) {
            ShareFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            ShareFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            ShareFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            ReminderSetupFlowFragmentInjector.setClock(fragment, appComponent2.createOrderTracker());
            ReminderSetupFlowFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent2.refillStore.get());
            return fragment;
        }

        public OrderSearchInteractor provideOrderSearchInteractor() {
            // The four dependencies are read from the app component on every call. The argument
            // order must match OrderSearchRepositoryFactory.provide.
            return OrderSearchRepositoryFactory.provide(activityModule, (ProfileRepository) appComponent2.homeProvider.get(), appComponent2.createHomeViewModel(), (OrderSearchCache) appComponent2.orderSearchCacheProvider.get(), (PaymentRepository) appComponent2.retrofitCache.get());
        }

        public ReminderListPresenter provideReminderListPresenter() {
            return CareFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        public NamePresenterBase provideNamePresenter() {
            return NamePresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        @Override
        public void injectCancelOrderSuccessDialogFragment(CancelOrderSuccessDialogFragment fragment) {
            injectCancelOrderSuccessDialog(fragment);
        }

        @Override
        public void injectRegistrationCallUsDialogFragment(RegistrationCallUsDialogFragment fragment) {
            injectRegistrationCallUsDialog(fragment);
        }

        @Override
        public void injectAccountLockedFragment(AccountLockedFragment fragment) {
            injectAccountLocked(fragment);
        }

        public final CouponBottomSheetDialogFragment injectCouponBottomSheet(CouponBottomSheetDialogFragment fragment) {
            // The coupon presenter needs nothing but fragmentModule. It is built fresh for each
            // injected sheet and has no app-level dependency.
            CouponBottomSheetDialogFragmentInjector.setPresenter(fragment, CouponPresenterFactory.provide(fragmentModule));
            return fragment;
        }

        public final NotificationWarningFragment injectNotificationWarning(NotificationWarningFragment fragment) {
            // The warning screen takes only its presenter, built by createPaymentRepository2() on
            // each injection.
            NotificationWarningFragmentInjector.setPresenter(fragment, createPaymentRepository2());
            return fragment;
        }

        public final ReminderTimesFragment injectReminderTimes(ReminderTimesFragment fragment) {
            ReminderTimesFragmentInjector.setPresenter(fragment, createOrderHistoryRepository());
            ReminderTimesFragmentInjector.setPreferences(fragment, (Navigator2) sessionProvider.get());
            ReminderTimesFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            ReminderTimesFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            // This screen gets both the plain Cache and the FragmentScopedCacheManager. They come
            // from different providers and are not interchangeable.
            ReminderTimesFragmentInjector.setCache(fragment, (Cache) appComponent2.cacheProvider.get());
            ReminderTimesFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent2.refillStore.get());
            return fragment;
        }

        /**
         * The repository and CheckoutActions are fetched once, when the Factory is built. View
         * models created later by this Factory use those same two objects. A new Factory is built
         * on every call.
         */
        public PreferredNameViewModel.Factory providePreferredNameViewModelFactory() {
            return new PreferredNameViewModel.Factory((ProfileRepository) appComponent2.homeProvider.get(),
                    (CheckoutActions) appComponent2.timeProvider.get());
        }

        public ReminderSetupPresenter provideReminderSetupPresenter() {
            return AddressFactory2.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        public MemberIdPresenterBase provideMemberIdPresenter() {
            return MemberIdPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        @Override
        public void injectPaymentMethodTermsFragment(PaymentMethodTermsFragment fragment) {
            injectPaymentMethodTerms(fragment);
        }

        @Override
        public void injectRegistrationSsnFragment(RegistrationSsnFragment fragment) {
            injectRegistrationSsnFragment2(fragment);
        }

        @Override
        public void injectContactUsFragment(ContactUsFragment fragment) {
            injectContactUs(fragment);
        }

        public final CovidTestKitsAcknowledgementFragment injectCovidTestKitsAcknowledgement(CovidTestKitsAcknowledgementFragment fragment) {
            // The legal repository comes from this component's provideLegalRepository() and is
            // obtained again each time an acknowledgement screen is injected.
            CovidTestKitsAcknowledgementInjector.setLegalRepository(fragment, provideLegalRepository());
            CovidTestKitsAcknowledgementInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            return fragment;
        }

        public final OnBoardingFragment injectOnBoarding(OnBoardingFragment fragment) {
            OnBoardingFragmentInjector.setPresenter(fragment, createReviewPaymentRepository());
            OnBoardingFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            OnBoardingFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            OnBoardingFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            return fragment;
        }

        public final RemindersUsageTermsDialogFragment injectRemindersUsageTerms(RemindersUsageTermsDialogFragment fragment) {
            RemindersUsageTermsDialogFragmentInjector.setPreferences(fragment, (Navigator2) sessionProvider.get());
            RemindersUsageTermsDialogFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            RemindersUsageTermsDialogFragmentInjector.setPresenter(fragment, createAddressRepository());
            return fragment;
        }

        public PrescriptionFilterInteractor providePrescriptionFilterInteractor() {
            // The filter interactor reads the same PrescriptionFilterCache provider as the
            // prescription list interactor, so both see whatever that provider hands out.
            return FilterRepositoryFactory.provide(activityModule, (PrescriptionFilterCache) appComponent2.prescriptionFilterCacheProvider.get(), (ProfileRepository) appComponent2.homeProvider.get());
        }

        public StorePresenter provideStorePresenter() {
            return StoreAdapterFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        public MoreAboutYouPresenterBase provideMoreAboutYouPresenter() {
            return MoreAboutYouPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        @Override
        public void injectPriorAuthorizationCaseDetailsFragment(PriorAuthorizationCaseDetailsFragment fragment) {
            injectPriorAuthorizationCaseDetails(fragment);
        }

        @Override
        public void injectChangeEmailAddressFragment(ChangeEmailAddressFragment fragment) {
            injectChangeEmailAddress(fragment);
        }

        @Override
        public void injectPriorAuthorizationDetailsFragment(PriorAuthorizationDetailsFragment fragment) {
            injectPriorAuthorizationDetails(fragment);
        }

        public final CovidTestKitsFragment injectCovidTestKits(CovidTestKitsFragment fragment) {
            CovidTestKitsFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            CovidTestKitsFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            CovidTestKitsFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent2.authInterceptorProvider.get());
            CovidTestKitsFragmentInjector.setCheckoutActions(fragment, (CheckoutActions) appComponent2.timeProvider.get());
            CovidTestKitsFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            // The pharmacy provider comes from this component's getPharmacyProvider(). The cart
            // repository is read from retrofitStore at injection time.
            CovidTestKitsFragmentInjector.setPharmacyProvider(fragment, getPharmacyProvider());
            CovidTestKitsFragmentInjector.setProfileRepository(fragment, (ProfileRepository) appComponent2.homeProvider.get());
            CovidTestKitsFragmentInjector.setCartRepository(fragment, (CartRepository) appComponent2.retrofitStore.get());
            return fragment;
        }

        public final OpportunitiesListFragment injectOpportunitiesList(OpportunitiesListFragment fragment) {
            // The transfer repository is created for this injection by createTransferRepository().
            OpportunitiesListFragmentInjector.setTransferRepository(fragment, createTransferRepository());
            OpportunitiesListFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            OpportunitiesListFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            OpportunitiesListFragmentInjector.setCheckoutActions(fragment, (CheckoutActions) appComponent2.timeProvider.get());
            OpportunitiesListFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent2.authInterceptorProvider.get());
            return fragment;
        }

        public final ProductDialogFragment injectProductDialog(ProductDialogFragment dialog) {
            ProductDialogInjector2.setNavigator(dialog, (Navigator2) sessionProvider.get());
            ProductDialogInjector2.setDialogHelper(dialog, (DialogManager) dialogManagerProvider.get());
            ProductDialogInjector2.setPresenter(dialog, createPharmacyRepository());
            // The dialog receives both a presenter from createPharmacyRepository() and the shared
            // PrescriptionRepository provider's current value.
            ProductDialogInjector2.setPrescriptionRepository(dialog, (PrescriptionRepository) appComponent2.prescriptionRepositoryProvider.get());
            return dialog;
        }

        public PrescriptionListInteractor providePrescriptionListInteractor() {
            // A new PrescriptionFilters is created for each interactor, so filter state held in
            // that object is never shared between calls. Persisted filter state goes through the
            // PrescriptionFilterCache instead. The argument order must match
            // PrescriptionListInteractorFactory.provide exactly. Several arguments come from
            // create* helpers that run again on every call.
            return PrescriptionListInteractorFactory.provide(activityModule, (PrescriptionRepository) appComponent2.prescriptionRepositoryProvider.get(), appComponent2.createHomeViewModel(), (ProfileRepository) appComponent2.homeProvider.get(), (PrescriptionFilterCache) appComponent2.prescriptionFilterCacheProvider.get(),
                    (PrescriptionSearchCache) appComponent2.prescriptionSearchCacheProvider.get(), new PrescriptionFilters(), (SettingsStore) appComponent2.settingsStoreProvider.get(), createPharmacyPresenter(), createTokenProvider(), createOrdersPresenter());
        }

        public MfaPresenter provideMfaPresenter() {
            return MfaScreenFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        public SsnPresenterBase provideSsnPresenter() {
            return SsnPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        @Override
        public void injectAccountSettingsFragment(AccountSettingsFragment fragment) {
            injectAccountSettings(fragment);
        }

        @Override
        public void injectFactorSetupFragment(FactorSetupFragment fragment) {
            injectFactorSetup(fragment);
        }

        @Override
        public void injectEditReminderFragment(EditReminderFragment fragment) {
            injectEditReminderFragment2(fragment);
        }
    }
}
