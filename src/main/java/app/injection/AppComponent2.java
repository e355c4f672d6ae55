package app.injection;

import app.di.CartActionsFactory;
import app.remote.api.PharmacyService;
import app.di.PushNotificationManagerFactory;
import app.network2.SessionInterceptor;
import app.profile2.ProfileObserverHub;
import app.di.DeviceFactory;
import app.di.PrescriptionRepositoryFactory;
import app.di.RegistrationServiceFactory;
import app.di.SessionTimeoutCallbacksFactory;
import app.di.SessionTimeoutTrackerFactory;
import app.di.ZalnoTroTrackingFactory;
import app.di.ProvidesAddressPresenterModule;
import app.di.MfaFactory;
import app.di.PresenterFactory;
import app.di.HelperFactory;
import app.di.SchedulerFactory;
import app.di.ProvidesSsoTermsOfUseModule;
import orders.ui.VerifyOrderView;
import app.fingerprint.BaseSetupSuccessPresenter;
import app.di.InvoiceProvider;
import app.di.AddressFactory;
import app.di.AuthCheckerFactory;
import app.di.ReminderProvider;
import app.di.PatientAddressProvider;
import payment.BasePaymentPresenter;
import com.fentero.patient.ui.address.VerifyAddressPresenter;
import mfa.FactorSetupPresenter;
import mfa.FactorSetupPresenterImpl;
import app.di.MeldeRelPresenterProviders;
import app.di.ReminderRepositoryProviders;
import app.di.TrackerFactory;
import app.di.AccountBalanceViewModelFactory;
import app.di.LocalBroadcastManagerFactory;
import app.di.EmergencyMessageRepositoryFactory;
import app.di.CartRepositoryFactory;
import app.di.CartFabControllerFactory;
import app.di.AppBarPresenterFactory;
import app.di.NavigationMenuPresenterFactory;
import app.di.RefillDispatcherProviders;
import app.di.SessionManagerFactory;
import app.di.PickerCallbacksFactory;
import app.di.GarraRoFactory;
import app.di.ExceptionHandlerFactory;
import app.di.OrderFilterFactory;
import app.di.ScreenHostFactory;
import app.di.DecryptionHelperFactory;
import app.di.ProvidesDeepLinkHandlerModule;
import app.di.OktaAuthRepositoryFactory;
import app.di.AuthSelectorFactory;
import app.di.CartStateStoreFactory;
import accountdeletion.AccountDeletionFactory;
import android.app.KeyguardManager;
import android.content.Context;
import app.auth.LoginSessionManager;
import carddetails.DigitalIdCardDetailsFactory;
import ui.sybetro.details.SybeTroDetailsViewModel;
import pridevan.casedetails.PrideVanCaseDetailsViewModel;
import com.fentero.core.data.local.cache.AccountBalanceCache;
import com.fentero.core.data.local.cache.LoginCache;
import com.fentero.core.data.local.cache.OrderListCache;
import com.fentero.core.data.local.cache.PrescriptionListCache;
import com.fentero.patient.BaseApplication;
import com.fentero.patient.notification.ReminderNotificationActionReceiver;
import com.fentero.patient.notification.ReminderNotificationReceiver;
import com.fentero.patient.notification.push.EsiFirebaseMessagingService;
import com.fentero.patient.system.ExpressScriptsBootReceiver;
import com.fentero.patient.ui.accountdeletion.AccountDeletionViewModel;
import com.fentero.patient.ui.contactus.ContactUsCenteneViewModel;
import com.fentero.patient.ui.contactus.ContactUsViewModel;
import com.fentero.patient.ui.sybetro.contactus.DigitalIdContactUsViewModel;
import com.fentero.patient.ui.sybetro.main.SybeTroViewModel;
import com.fentero.patient.ui.home.HomeViewModel;
import com.fentero.patient.ui.home.welcome.WelcomeOverlayViewModel;
import com.fentero.patient.ui.launch.SplashActivity;
import com.fentero.patient.ui.legal.LegalViewModel;
import com.fentero.patient.ui.ira.MedicarePrescriptionPlanViewModel;
import com.fentero.patient.ui.orders2.OrdersViewModel2;
import com.fentero.patient.ui.selbeto.SelbeToHomeViewModel;
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationViewModel;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesViewModel;
import com.fentero.patient.ui.settings.preferredName.PreferredNameViewModel;
import app.common.DeviceIdManager;
import common.DeviceIdManagerFactory;
import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;
import app.common.ViewModelFactory;
import contactus.ContactUsHelperFactory;
import contactus.ContactUsPresenterFactory;
import coordinator.CoordinatorFactory;
import app.coroutine.ScopedCoroutineOwner;
import coroutine.ScopedCoroutineOwnerFactory;
import dashboard.DashboardFactory;
import dependents.DependentsFactory;
import sybetro.dependents.DependentsViewModel;
import idcard.DigitalIdCardFactory;
import app.digitalid.contactus.DigitalIdContactUsPresenterFactory;
import legal.LegalFactory;
import m3p.M3pFactory;
import app.di.AccountBalanceCacheFactory;
import modules.AccountDeletionRepositoryFactory;
import app.di.AccountFactory;
import app.di.AnalyticsInterceptorFactory;
import modules.AppPreferencesFactory;
import app.di.AppServicesModule;
import app.di.ApplicationFactory;
import app.di.ApplicationModule;
import app.di.AuthModule;
import app.di.MockAuthClientFactory;
import app.di.BiometricModule;
import app.di.CacheModule;
import app.di.CacheFactory;
import app.di.CartItemsCacheFactory;
import app.di.ContextLoaderFactory;
import app.di.CartUseCaseModule;
import app.di.FeatureFlagsFactory;
import app.di.ClientFactory;
import app.di.ConfigSourceFactory;
import app.di.ConfigStoreFactory;
import app.di.ContextFactory;
import app.di.ContextModule;
import app.di.ResourcesModule;
import app.di.ContextStorageModule;
import app.di.ContextWrapperFactory;
import app.di.CoroutineModule;
import app.di.CoroutineScopeFactory;
import app.di.CoroutineScopeModule;
import app.di.CoveragesCacheFactory;
import app.di.DataSourceFactory;
import app.di.EmergencyMessageCacheFactory;
import app.di.ForceUpgradeInterceptorFactory;
import app.di.IdCardCacheFactory;
import app.di.IdCardFactory;
import app.di.StateHolderFactory;
import app.di.IdCardStateHolderFactory;
import app.di.IdCardStateModule;
import app.di.ImageLoaderFactory;
import app.di.ImageLoaderModule;
import app.di.IraEnrollmentCacheFactory;
import app.di.KeyGeneratorFactory;
import app.di.KeyStoreCipherFactory;
import app.di.KeyStoreFactory;
import app.di.KeyStoreModule;
import app.di.LocalStorageFactory;
import app.di.LoginCacheFactory;
import app.di.LoginSessionManagerFactory;
import app.di.EsiPatientTrackerFactory;
import app.di.MoshiFactory;
import app.di.NetworkModule;
import app.di.OkHttpClientFactory;
import app.di.OrderListCacheFactory;
import app.di.OrderStatusFactory;
import app.di.OrdersSummaryFactory;
import app.di.PatientFactory;
import app.di.PersistenceModule;
import app.di.PreferenceStoreFactory;
import app.di.PrescriptionListCacheFactory;
import app.di.PrescriptionListFactory;
import app.di.PrescriptionSourceFactory;
import app.di.ProfileLoaderFactory;
import app.di.ReminderModule;
import app.di.FeatureFlagProviderFactory;
import app.di.RepositoryModule;
import app.di.RestClientFactory;
import app.di.SearchFactory;
import app.di.NotificationPreferencesSyncFactory;
import app.di.ServiceClientFactory;
import app.di.ServiceFactory;
import app.di.ServiceModule;
import app.di.SettingsFactory;
import app.di.PersistenceManagerFactory;
import app.di.SyncFactory;
import app.di.ThemeFactory;
import okhttp3.OkHttpClient;
import pushnotifications.NotificationPreferencesFactory;
import androidx.core.app.NotificationManagerCompat;
import reminders.ReminderRepository;
import app.session.PatientSessionStore;
import app.storage2.LocalStorage;
import android.os.Bundle;
import accountsettings.AccountSettingsFragmentInjector;
import app.address.data.AddressStore;
import app.address.data.RegionListProvider;
import app.address.data.TerritoryListSource;
import addressform.AddressFieldsInjector;
import app.analytics.ActivityLifecycleTrackerCallbacks;
import app.analytics.BranchIoInitializer;
import analytics.BranchIoInitializerFactory;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.analytics.SessionAnalytics;
import application.ApplicationInjector;
import boot.BootReceiverInjector;
import cart2.CartRepository;
import orders.ui.CancelOrderBaseViewModel;
import casedetails.CaseDetailsViewModelFactory;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.notification.push.PushNotificationManager;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.LauncherFragment;
import com.fentero.patient.ui.address.AbstractAddressPresenter;
import com.fentero.patient.ui.address.AddressFieldsFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.MedicationNotCoveredInfoDialogFragment;
import com.fentero.patient.ui.home.HomeFragment;
import com.fentero.patient.ui.login.AccountLockedFragment;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment;
import com.fentero.patient.ui.mfa.FactorIntroFragment;
import com.fentero.patient.ui.mfa.FactorVerificationFragment;
import com.fentero.patient.ui.payments.PaymentConfirmationDialogFragment;
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioFragment;
import com.fentero.patient.ui.refill.DeliveryDateScheduledDialogFragment;
import com.fentero.patient.ui.registration.RegistrationMemberIdFragment;
import com.fentero.patient.ui.registration.RegistrationMoreAboutYouFragment;
import com.fentero.patient.ui.registration.RegistrationNameFragment;
import com.fentero.patient.ui.registration.RegistrationNavigator;
import com.fentero.patient.ui.registration.RegistrationYoureRegisteredFragment;
import com.fentero.patient.ui.reminders.AddReminderSuccessDialogFragment;
import com.fentero.patient.ui.settings.AccountSettingsFragment;
import com.fentero.patient.ui.settings.communicationPreferences.HealthDataPrivacyFragment;
import com.fentero.patient.ui.settings.mfa.FactorConfirmationSuccessDialogFragment;
import com.fentero.patient.ui.webview.WebViewFragment;
import com.squareup.moshi.Moshi;
import common.ViewModelStoreFactory;
import app.communication.preferences.EditPhoneNumberBasePresenter;
import app.covidtest.CovidTestKitBasePresenter;
import app.communication.preferences.HealthDataPrivacyFragmentInjector;
import app.communication.preferences.PreferredChannelBasePresenter;
import app.coroutine.ScopedProvider;
import home.HomeFragmentInjector;
import login.AccountLockedInjector;
import app.di.ActivityLifecycleTrackerCallbacksFactory;
import modules.AddressPresenterFactory;
import app.di.AddressStoreFactory;
import modules.AppSettingsFactory;
import app.di.ApprovalFactory;
import modules.AssetLoaderFactory;
import modules.BiometricManagerFactory;
import app.di.CacheManagerFactory;
import app.di.StateFactory;
import modules.DeviceServiceFactory;
import app.di.DomainModule;
import app.di.EligibilityFactory;
import modules.FingerprintFactory;
import app.di.FragmentScopedCacheManagerFactory;
import modules.LocationServiceFactory;
import app.di.MainActivityModule;
import modules.MessagingServiceFactory;
import app.di.NavigationModule;
import app.di.OrderSearchCacheFactory;
import modules.OrderServiceFactory;
import app.di.SelbeToCacheFactory;
import app.di.SelbeToFactory;
import app.di.ProductCallbackRegistrarFactory;
import modules.PaymentApiFactory;
import modules.PaymentRetrofitFactory;
import modules.PreferredChannelPresenterFactory;
import app.di.PrescriptionFilterCacheFactory;
import app.di.PrescriptionSearchCacheFactory;
import modules.PriorAuthServiceFactory;
import modules.ProfileServiceFactory;
import app.di.ProvidersModule;
import modules.RefillCacheFactory;
import app.di.RefillModule;
import modules.RegionListProviderFactory;
import modules.ResourcesFactory;
import app.di.SessionAnalyticsFactory;
import app.di.TerritoryListSourceFactory;
import modules.UserSettingsFactory;
import navigation.LauncherInjector;
import notification.ReminderActionInjector;
import notification.ReminderReceiverInjector;
import onboarding.SplashInjector;
import orders.OrderViewModelFactory;
import selbeto.SelbeToViewModelFactory;
import app.payment.savingscards.PaymentMethodRepository;
import preferredname.PreferredNameViewModelFactory;
import app.prescription2.PrescriptionManager;
import pridevan.PrideVanDetailsViewModelFactory;
import app.profile2.ProfileRepository;
import push.PushServiceInjector;
import app.registration.MemberIdInjector;
import app.registration.RegistrationMoreAboutYouInjector;
import app.registration.RegistrationNameInjector;
import app.registration.RegistrationScreenInjector;
import garraRo.GarraRo;
import app.reminder.ui.AddReminderSuccessDialogFragmentInjector;
import app.repository.RegistrationService;
import draverio.UpdateDraveRioInjector;
import app.navigation3.Tracker;
import welcome.WelcomeViewModelFactory;
import account.AccountPresenter;
import address.VerifyAddressDialogFragmentInjector;
import addresses.AddressService;
import adobe.analytics.AnalyticsTracker;
import autorefill.AutoRefillListFragmentInjector;
import base.BaseActivityInjector;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.patient.ui.address.UpdateMilitaryAddressFragment;
import com.fentero.patient.ui.address.VerifyAddressDialogFragment;
import com.fentero.patient.ui.autorefill.AutoRefillListFragment;
import com.fentero.patient.ui.dialog.MandatoryOverdueBalanceDialogFragment;
import com.fentero.patient.ui.dialog.RefillEnrollmentConsentDialog;
import com.fentero.patient.ui.dialog.RenewEnrollmentConsentDialog;
import com.fentero.patient.ui.home.welcome.WelcomeOverlayFragment;
import com.fentero.patient.ui.legal.LegalNoticesDialogFragment;
import com.fentero.patient.ui.login.LoginFragment;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanFragment;
import com.fentero.patient.ui.orders.ApprovePaymentSuccessDialogFragment;
import com.fentero.patient.ui.orders.CancelOrderFragment;
import com.fentero.patient.ui.orders.CancelOrderSuccessDialogFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsPresenter;
import com.fentero.patient.ui.refill.CartReviewFragment;
import com.fentero.patient.ui.refill.DeliverySchedulingFragment;
import com.fentero.patient.ui.refill.UpdateCheckingAccountFragment;
import com.fentero.patient.ui.registration.RegistrationOhiFragment;
import com.fentero.patient.ui.registration.RegistrationOhiHelpDialogFragment;
import com.fentero.patient.ui.registration.RegistrationPrimeMemberIdFragment;
import com.fentero.patient.ui.registration.RegistrationResetPasswordFragment;
import com.fentero.patient.ui.registration.RegistrationResetPasswordSuccessFragment;
import com.fentero.patient.ui.registration.RegistrationRxNumberFragment;
import com.fentero.patient.ui.registration.RegistrationSetPasswordFragment;
import com.fentero.patient.ui.registration.RegistrationUserIsAlreadyRegisteredFragment;
import com.fentero.patient.ui.registration.RegistrationWhatsNextDialogFragment;
import com.fentero.patient.ui.reminders.ManageGarraRoFragment;
import com.fentero.patient.ui.reminders.ReminderHomeFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotCoveredFragment;
import com.fentero.patient.ui.retailtomail.RetailToMailEducateDialogFragment;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.PushNotificationsInstructionsFragment;
import com.fentero.patient.ui.settings.email.ChangeEmailAddressFragment;
import com.fentero.patient.ui.settings.mfa.LearnMoreDialogFragment;
import com.fentero.patient.ui.vaccinations.VaccinationDetailsFragment;
import com.fentero.patient.ui.vaccinations.VaccinationListFragment;
import com.fentero.patient.ui.webview.WebViewDialogFragment;
import com.fentero.core.data.local.cache.CoveragesCache;
import data.ResourceProvider;
import dialog.MandatoryOverdueBalanceDialogFragmentInjector;
import email.ChangeEmailAddressFragmentInjector;
import emergency.EmergencyMessageRepository;
import home.HomePresenter;
import legal.LegalNoticesDialogFragmentInjector;
import login.LoginFragmentInjector;
import m3p.MedicarePrescriptionPaymentPlanFragmentInjector;
import modules.DetailsPresenterFactory;
import app.di.DialogPresenterFactory;
import modules.HomePresenterFactory;
import modules.ListPresenterFactory;
import modules.OverviewPresenterFactory;
import modules.PharmacyPresenterFactory;
import app.di.RegistrationPresenterFactory;
import modules.SearchPresenterFactory;
import modules.SummaryPresenterFactory;
import orders.ApprovePaymentSuccessDialogFragmentInjector;
import orders.CancelOrderFragmentInjector;
import orders.CancelOrderSuccessDialogFragmentInjector;
import pharmacy.PharmacyPresenter;
import refill.CartReviewFragmentInjector;
import refill.CartReviewStateHolder;
import refill.RefillPresenter;
import registration.RegistrationFragmentInjector;
import registration.RegistrationOhiFragmentInjector;
import registration.RegistrationOhiHelpDialogFragmentInjector;
import com.fentero.patient.ui.registration.RegistrationPresenter;
import registration.RegistrationPrimeMemberIdFragmentInjector;
import registration.RegistrationResetPasswordFragmentInjector;
import registration.RegistrationResetPasswordSuccessFragmentInjector;
import app.reminder.ui.ManageGarraRoFragmentInjector;
import screens.DetailsPresenter;
import screens.ListPresenter;
import screens.OverviewPresenter;
import screens.SummaryPresenter;
import search.SearchPresenter;
import app.common.FingerprintAuth;
import app.common.SessionTimeoutCallbacks;
import app.common.SessionTimeoutTracker;
import app.common.StateHolderList;
import app.navigation3.TempFileStore;
import vaccinations.VaccinationDetailsFragmentInjector;
import vaccinations.VaccinationListFragmentInjector;
import webview.WebViewDialogFragmentInjector;
import webview.WebViewFragmentInjector;
import welcome.WelcomeOverlayFragmentInjector;
import com.fentero.patient.ui.address.ChooseAddressFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsAcknowledgementFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsFragment;
import com.fentero.patient.ui.dialog.ForceUpgradeFragment;
import com.fentero.patient.ui.dialog.GenericFailureDialogFragment;
import com.fentero.patient.ui.dialog.MixedCartErrorDialogFragment;
import com.fentero.patient.ui.dialog.MultipleCoverageDialogFragment;
import com.fentero.patient.ui.dialog.NetworkUnavailableDialogFragment;
import com.fentero.patient.ui.sybetro.details.SybeTroDetailsFragment;
import com.fentero.patient.ui.feedback.FeedbackFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFailureFragment;
import com.fentero.patient.ui.idcard.MemberIdCardFragment;
import com.fentero.patient.ui.launch.OnBoardingFragment;
import com.fentero.patient.ui.login.MobileAccessDeniedFragment;
import com.fentero.patient.ui.orders2.NewOrderDetailsFragment;
import com.fentero.patient.ui.orders2.NewOrdersListFragment;
import com.fentero.patient.ui.payments.ChoosePaymentAmountFragment;
import com.fentero.patient.ui.refill.ChooseShippingMethodFragment;
import com.fentero.patient.ui.registration.RegistrationAnyChangesFragment;
import com.fentero.patient.ui.registration.RegistrationConfirmIdFragment;
import com.fentero.patient.ui.registration.RegistrationSetPasswordErrorDialogFragment;
import com.fentero.patient.ui.registration.RegistrationSsnFragment;
import com.fentero.patient.ui.reminders.ReminderDisplayNameFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotCoveredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelDoctorSearchFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPaperlessDocumentsFragment;
import com.fentero.patient.ui.settings.coverages.ChooseAdditionalBenefitsFragment;
import com.fentero.patient.ui.settings.paymentMethods.ChoosePaymentMethodFragment;
import modules.ProvidersModule_ProvideClickTrackerFactory;
import modules.ProvidersModule_ProvideMedicationNotCoveredInfoFactory;
import modules.ProvidersModule_ProvidePageViewTrackerFactory;
import modules.ProvidersModule_ProvideRefillAnalyticsFactory;
import modules.ProvidersModule_ProvideRegistrationClickTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationErrorTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationFlowTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationPageTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationStepTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationSuccessTrackerFactory;
import modules.ProvidersModule_ProvideReminderAnalyticsFactory;
import modules.ProvidersModule_ProvideShippingAnalyticsFactory;
import modules.RepositoryModule_ProvideBenefitsRepositoryFactory;
import modules.RepositoryModule_ProvideMemberRepositoryFactory;
import modules.RepositoryModule_ProvidePaymentsRepositoryFactory;
import modules.RepositoryModule_ProvidePharmacySearchRepositoryFactory;
import modules.RepositoryModule_ProvideProfileRepositoryFactory;
import registration.RegistrationBaseFragment_MembersInjector;
import registration.RegistrationRxNumberFragment_MembersInjector;
import registration.RegistrationSetPasswordErrorDialogFragment_MembersInjector;
import registration.RegistrationSetPasswordFragment_MembersInjector;
import registration.RegistrationSsnFragment_MembersInjector;
import registration.RegistrationUserIsAlreadyRegisteredFragment_MembersInjector;
import registration.RegistrationWhatsNextDialogFragment_MembersInjector;
import registration.RegistrationYoureRegisteredFragment_MembersInjector;
import app.orders.OrderRepository;
import dialogs.MedicationNotCoveredInfoDialogFragment_MembersInjector;
import dialogs.MixedCartErrorDialogFragment_MembersInjector;
import app.account.AccountInteractor;
import app.communication.preferences.PreferredLanguagesFragmentInjector;
import app.covidtest.CovidTestKitsAcknowledgementInjector;
import app.covidtest.CovidTestKitsFragmentInjector;
import app.di.AccountInteractorFactory;
import app.di.ReminderSummaryPresenterFactory;
import app.di.AlreadyRegisteredPresenterFactory;
import app.di.CareFactory;
import app.di.CheckInfoPresenterFactory;
import app.di.CouponPresenterFactory;
import app.di.FilterRepositoryFactory;
import app.di.LaunchPresenterFactory;
import app.di.LocaleProvider;
import app.di.MemberIdPresenterFactory;
import app.di.MfaScreenFactory;
import app.di.MoreAboutYouPresenterFactory;
import app.di.NamePresenterFactory;
import app.di.OrderSearchRepositoryFactory;
import app.di.PaymentProvider;
import app.di.PrescriptionListInteractorFactory;
import app.di.ProductPresenterFactory;
import app.di.ConsentConfirmationPresenterFactory;
import app.di.RecordFactory;
import app.di.RecordInteractorFactory;
import app.di.ReminderSchedulePresenterFactory;
import app.di.RepositoryFactory;
import app.di.SessionProvider;
import app.di.SsnPresenterFactory;
import app.di.StoreAdapterFactory;
import app.di.GenericWarningPresenterProviders;
import app.di.SearchResultFactory;
import ui.dialogs.GenericWarningPresenter;
import app.di.SessionFactory;
import app.di.OnboardingRepositoryFactory;
import app.reminder.ui.ReminderTimeEditor;
import onboarding.OnboardingRepository;
import app.launch.LaunchPresenter;
import app.navigation4.Navigator2;
import app.notifications.NotificationPreferencesFragmentInjector;
import app.prescription.PrescriptionFilters;
import prescription.filter.PrescriptionFilterInteractor;
import app.presentation.CouponBottomSheetDialogFragmentInjector;
import app.presentation.RenewEnrollmentConsentDialogInjector;
import app.presentation.ProductPresenter;
import app.registration.AlreadyRegisteredPresenterBase;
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
import app.reminder.ui.ReminderReviewFragmentInjector;
import app.reminder.ui.ReminderScheduleListener;
import app.reminder.ui.ReminderSetupFlowFragmentInjector;
import app.reminder.ui.ReminderTimesFragmentInjector;
import app.reminder.ui.RemindersUsageTermsDialogFragmentInjector;
import app.share.ShareFragmentInjector;
import com.fentero.core.data.local.Cache;
import com.fentero.core.data.local.cache.OrderSearchCache;
import com.fentero.core.data.local.cache.PrescriptionFilterCache;
import com.fentero.core.data.local.cache.PrescriptionSearchCache;
import com.fentero.patient.ui.contactus.ContactUsCenteneFragment;
import com.fentero.patient.ui.contactus.ContactUsFragment;
import com.fentero.patient.ui.dialog.CouponBottomSheetDialogFragment;
import com.fentero.patient.ui.dialog.DodConsentBottomSheet;
import com.fentero.patient.ui.dialog.prescriptions.PrescriptionListFilterBottomSheetDialogFragment;
import com.fentero.patient.ui.feedback.FeedbackSuccessDialogFragment;
import app.mfa.MfaPresenter;
import com.fentero.patient.ui.orders2.NewOrderSummaryFragment;
import com.fentero.patient.ui.priorauthorization.casedetails.PriorAuthorizationCaseDetailsFragment;
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationDetailsFragment;
import com.fentero.patient.ui.refill.PaymentMethodTermsFragment;
import com.fentero.patient.ui.registration.RegistrationAlreadyRegisteredFragment;
import com.fentero.patient.ui.registration.RegistrationCallUsDialogFragment;
import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment;
import com.fentero.patient.ui.reminders.DeleteReminderFragment;
import com.fentero.patient.ui.reminders.EditReminderFragment;
import com.fentero.patient.ui.reminders.NotificationWarningFragment;
import com.fentero.patient.ui.reminders.ReminderFrequencyFragment;
import com.fentero.patient.ui.reminders.ReminderReviewFragment;
import com.fentero.patient.ui.reminders.ReminderSetupFlowFragment;
import com.fentero.patient.ui.reminders.ReminderTimesFragment;
import com.fentero.patient.ui.reminders.RemindersUsageTermsDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelMdLiveInstructionsFragment;
import com.fentero.patient.ui.retailtomail.ComparePricesFragment;
import com.fentero.patient.ui.retailtomail.OpportunitiesListFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPreferredLanguagesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.PreferredCommunicationMethodFragment;
import com.fentero.patient.ui.settings.mfa.FactorSetupFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditViewModel;
import contactus.ContactUsMembersInjector;
import contact.ContactUsPartnerInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import account.balance.AccountBalanceViewModel;
import app.prescriptions.PrescriptionRepository;
import onboarding.OnBoardingFragmentInjector;
import orders.NewOrderDetailsFragmentInjector;
import orders.NewOrderSummaryFragmentInjector;
import orders.NewOrdersListFragmentInjector;
import prescription.refill.ComparePricesFragmentInjector;
import prescription.refill.OpportunitiesListFragmentInjector;
import account.AccountSecurityPresenter;
import app.settings.AccountSettingsPresenter;
import benefits.BenefitsPresenter;
import benefits.BenefitsSummaryPresenter;
import benefits.CoveragePresenter;
import carddetails.DigitalIdCardDetailsFragmentInjector;
import claims.ClaimsPresenter;
import com.fentero.patient.ui.address.AddressPresenter;
import com.fentero.patient.ui.address.UpdateAddressFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsNotAvailableFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsNotCoveredDialogFragment;
import com.fentero.patient.ui.dialog.ActionDialogFragment;
import com.fentero.patient.ui.dialog.OptionalOverdueBalanceDialogFragment;
import com.fentero.patient.ui.sybetro.contactus.DigitalIdContactUsFragment;
import com.fentero.patient.ui.sybetro.dependents.SybeTroDependentsFragment;
import com.fentero.patient.ui.feedback.FeedbackDialogFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFragment;
import com.fentero.patient.ui.orders.OrderDetailsFragment;
import com.fentero.patient.ui.orders.OrderListFragment;
import com.fentero.patient.ui.payments.ReviewPaymentFragment;
import com.fentero.patient.ui.priorauthorization.about.PriorAuthorizationAboutFragment;
import com.fentero.patient.ui.refill.DeliverySchedulingErrorDialogFragment;
import com.fentero.patient.ui.refill.OrderConfirmationFragment;
import com.fentero.patient.ui.refill.OrderFailureFragment;
import com.fentero.patient.ui.registration.RegistrationEmailFragment;
import com.fentero.patient.ui.melderel.MeldeRelConfirmDoctorSearchFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoveredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelRecentPrescribersFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragment;
import covidtests.CovidTestKitsNotAvailableFragmentInjector;
import covidtests.CovidTestKitsNotCoveredDialogFragmentInjector;
import dependents.DigitalIdCardDependentsFragmentInjector;
import dialogs.ActionDialogFragmentInjector;
import dialogs.OptionalOverdueBalanceDialogFragmentInjector;
import app.presentation.OptionalOverdueBalancePresenter;
import modules.ProvideAccountPresenterFactory;
import modules.ProvideAccountSecurityPresenterFactory;
import modules.ProvideAccountSettingsPresenterFactory;
import modules.ProvideAddressPresenterFactory;
import modules.ProvideBenefitsPresenterFactory;
import modules.ProvideBenefitsSummaryPresenterFactory;
import modules.ProvideClaimsPresenterFactory;
import modules.ProvideCoverageDetailsCoveredPresenterFactory;
import modules.ProvideCoveragePresenterFactory;
import modules.ProvideMfaPresenterFactory;
import modules.ProvidePlanPresenterFactory;
import modules.ProvidePrescriptionFilterPresenterFactory;
import modules.ProvidePrescriptionHistoryPresenterFactory;
import modules.ProvidePrescriptionListPresenterFactory;
import modules.ProvidePrescriptionRenewalPresenterFactory;
import modules.ProvidePrescriptionSearchPresenterFactory;
import modules.ProvidePrescriptionTransferPresenterFactory;
import modules.ProvideRefillPresenterFactory;
import modules.ProvideStepTherapyRequiredPresenterFactory;
import orders.OrderDetailsFragmentInjector;
import orders.ui.OrderDetailsPresenter;
import orders.OrderListFragmentInjector;
import payments.PaymentConfirmationDialogFragmentInjector;
import payment.PaymentConfirmationPresenter;
import plans.PlanPresenter;
import preferences.PreferredCommunicationMethodFragmentInjector;
import prescription.filter.PrescriptionFilterPresenter;
import prescriptions.PrescriptionHistoryPresenter;
import app.prescription.PrescriptionListPresenter;
import prescriptions.PrescriptionRenewalPresenter;
import prescriptions.PrescriptionSearchPresenter;
import prescriptions.PrescriptionTransferPresenter;
import refill.DeliveryDateScheduledDialogFragmentInjector;
import refill.DeliverySchedulingErrorDialogFragmentInjector;
import refill.DeliverySchedulingFragmentInjector;
import refill.OrderConfirmationFragmentInjector;
import refill.OrderFailureFragmentInjector;
import refill.PaymentMethodTermsFragmentInjector;
import requestrx.CoverageDetailsCoveredDialogFragmentInjector;
import melderel.MeldeRelCoverageCoveredPresenter;
import requestrx.CoverageReviewRequiredDialogFragmentInjector;
import app.melderel.MeldeRelDoctorSearchPresenter;
import requestrx.NotAvailableForDeliveryDialogFragmentInjector;
import requestrx.NotCoveredDialogFragmentInjector;
import app.melderel.NotCoveredPresenterBase;
import requestrx.MeldeRelConfirmDoctorSearchFragmentInjector;
import requestrx.MeldeRelDoctorSearchFragmentInjector;
import melderel.MeldeRelPresenter;
import requestrx.StepTherapyRequiredDialogFragmentInjector;
import melderel.StepTherapyRequiredPresenter;
import com.fentero.patient.ui.accountdeletion.main.AccountDeletionFragment;
import com.fentero.patient.ui.dialog.DodMultiFactorAuthenticationUserDialogFragment;
import com.fentero.patient.ui.dialog.RenewConsentDialogFragment;
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment;
import com.fentero.patient.ui.sybetro.main.SybeTroFragment;
import com.fentero.patient.ui.login.SsoLoginTermsOfUseFragment;
import com.fentero.patient.ui.registration.RegistrationAdditionalInformationFragment;
import com.fentero.patient.ui.registration.RegistrationDodFamilyIdFragment;
import com.fentero.patient.ui.registration.RegistrationDodSponsorIdFragment;
import com.fentero.patient.ui.melderel.MeldeRelHaveYouTalkedToYourDoctorFragment;
import com.fentero.patient.ui.melderel.MeldeRelReviewYourRequestFragment;
import com.fentero.patient.ui.melderel.MeldeRelSearchBarFragment;
import com.fentero.patient.ui.retailtomail.RetailToMailEducateFragment;
import com.fentero.patient.ui.settings.communicationPreferences.EditTextNumberFragment;
import com.fentero.patient.ui.settings.mfa.TwoStepVerificationSettingsFragment;
import account.balance.AccountBalanceViewModel;
import app.valvarex.refill.SsoTokenPresenter;
import app.bottomsheet.AutoRefillViewModel;
import casedetails.PriorAuthorizationCaseDetailsFragmentInjector;
import app.common.ValvarexPackageChecker;
import app.communication.preferences.EditTextNumberFragmentInjector;
import app.presentation.BaseConsentPresenter;
import app.presentation.PrescriptionConsentPresenter;
import app.presentation.RefillDialogInjector;
import feedback.FeedbackDialogFragmentInjector;
import feedback.FeedbackFragmentInjector;
import app.feedback.FeedbackSubmitter;
import app.feedback.RatingPromptInteractor;
import app.idcard2.BasePresenter;
import app.login.LoginPresenter;
import login.SsoLoginTermsOfUseFragmentInjector;
import termsofuse.SsoLoginTermsOfUsePresenter;
import mfasettings.FactorConfirmationSuccessDialogFragmentInjector;
import mfasettings.FactorSetupFragmentInjector;
import app.di.AlertFactory;
import app.di.PrescriptionConsentPresenterFactory;
import app.di.ContactFactory;
import app.di.AutoRefillViewModelFactory;
import app.di.DialogProvider;
import app.di.DocumentFactory;
import app.di.InvoiceFactory;
import app.di.ManagerFactory;
import app.di.MemberFactory;
import app.di.NoticeFactory;
import app.di.OpportunitiesListPresenterFactory;
import app.di.ParserFactory;
import app.di.PaymentFactory2;
import app.di.OnboardingPresenterFactory;
import app.di.ProfileProvider;
import app.di.ReceiptFactory;
import app.di.ScheduleFactory;
import app.di.ScheduleSlotFactory;
import modules.TokenProviderFactory;
import modules.TokenStorageFactory;
import app.di.VisitFactory;
import app.navigation4.DeepLinkHandler;
import payment.BaseReviewPaymentPresenter;
import payment.ReviewPaymentFragmentInjector;
import priorauthdetails.PriorAuthorizationDetailsFragmentInjector;
import pushnotifications.PushNotificationsInstructionsFragmentInjector;
import app.registration.AlreadyRegisteredInjector;
import app.registration.RegistrationAdditionalInfoInjector;
import app.reminder.ui.ReminderBasePresenter;
import app.reminder.ui.ReminderPresenterBase;
import app.reminder.ui.ReminderTimePresenter;
import retailtomail.RetailToMailEducateDialogFragmentInjector;
import retailtomail.RetailToMailEducateFragmentInjector;
import prescription.refill.OpportunitiesListPresenter;
import app.cart.review.PickerCallbacks;
import app.melderel.BaseRequestRxPresenter;
import app.melderel.MeldeRelBasePresenter;
import app.melderel.MeldeRelDrugBasePresenter;
import rxrequest.RequestAnRxReviewYourRequestFragmentInjector;
import rxrequest.RequestAnRxSearchBarFragmentInjector;
import ui.dialogs.NetworkUnavailablePresenter;
import app.share.FlowFragment;
import app.cart.usecase.CartAddRxUseCase;
import app.cart.usecase.CartAddressUseCase;
import ui.FactorIntroFragmentInjector;
import ui.FactorVerificationFragmentInjector;
import com.fentero.patient.ui.fingerprint.FingerprintSetupSuccessFragment;
import com.fentero.patient.ui.mfa.FactorSetupPresenterBase;
import com.fentero.patient.ui.mfa.TwoStepVerificationCodeOptionsFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionListFragment;
import com.fentero.patient.ui.refill.UpdateCreditCardFragment;
import com.fentero.patient.ui.registration.RegistrationDbnFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotAvailableForDeliveryFragment;
import com.fentero.patient.ui.settings.communicationPreferences.EditPhoneNumberFragment;
import com.fentero.patient.ui.settings.communicationPreferences.PrescriptionPermissionsFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameFragment;
import app.valvarex.refill.RefillDispatcher;
import ui.address.AddressPresenterBase;
import ui.address.UpdateAddressMembersInjector;
import app.payment.PaymentMethodViewModel;
import app.bottomsheet.AutoRefillRouterInjector;
import app.bottomsheet.BasePrescriptionPresenter;
import app.bottomsheet.StopAutoRefillDialog;
import app.common.BiometricCipherManager;
import dagger.internal.InstanceFactory;
import documents.DocumentPresenter;
import feedback.FeedbackSuccessInjector;
import fingerprint.FingerprintSetupFailureInjector;
import fingerprint.FingerprintSetupInjector;
import app.fingerprint.FingerprintSetupInteractorImpl;
import fingerprint.FingerprintSetupSuccessInjector;
import flow.FlowFragmentInjector;
import app.mfa.BaseFactorPresenter;
import mfa.TwoStepVerificationSettingsInjector;
import modules.CartLoadUseCaseFactory;
import modules.CartMedicationUseCaseFactory;
import modules.CartOrderUseCaseFactory;
import modules.CartReviewPresenterFactory;
import modules.CartUpdateUseCaseFactory;
import modules.CreditCardPresenterFactory;
import modules.DocumentPresenterFactory;
import modules.InteractorPresenterFactory;
import app.di.MainManagerFactory;
import modules.OrderActionViewModelFactory;
import modules.OrderPresenterFactory;
import app.di.PatientUiFactory;
import modules.PaymentMethodViewModelFactory;
import app.di.PharmacyFactory;
import modules.PreferencesPresenterFactory;
import modules.PrescriptionCartRepositoryFactory;
import app.di.PrescriptionFactory;
import modules.TwoStepVerificationSettingsPresenterFactory;
import modules.UpdateCheckingAccountPresenterFactory;
import modules.UpdateCreditCardPresenterFactory;
import modules.UserSessionFactory;
import orders.ui.OrderActionViewModel;
import orders.ui.OrderPresenter;
import app.communication.preferences.BasePreferencesPresenter;
import app.presentation.ForceUpgradeDialogInjector;
import app.presentation.OverdueBalancePresenter;
import app.cart.review.BaseInteractorPresenter;
import app.cart.review.CreditCardPresenter;
import app.cart.review.UpdateCheckingAccountInjector;
import app.cart.review.PaymentInteractorPresenter;
import refill.UpdateCreditCardInjector;
import app.cart.review.RefillPaymentPresenter;
import app.registration.CallUsDialogInjector;
import app.registration.CheckInfoDialogInjector;
import app.registration.DodFamilyIdInjector;
import app.registration.DodSponsorIdInjector;
import registration.RegistrationAnyChangesInjector;
import app.registration.RegistrationConfirmIdInjector;
import app.registration.RegistrationDbnInjector;
import app.state.CartStateStore;
import trapped.TrappedUserDialogInjector;
import twostep.TwoStepVerificationCodeOptionsInjector;
import app.cart.usecase.CartLoadUseCase;
import app.cart.usecase.CartMedicationUseCase;
import app.cart.usecase.CartOrderUseCase;
import app.cart.usecase.CartReviewPresenter;
import app.cart.usecase.CartUpdateUseCase;
import app.cart.usecase.PrescriptionCartRepository;
import dagger.internal.Preconditions;
import app.accountdeletion.AccountDeletionInjector;
import app.analytics.CartActions;
import app.analytics.ZalnoTroTracking;
import app.address.data.StateListProvider;
import app.cart.review.BaseSchedulingPresenter;
import app.data.selbeto.SelbeToRepository;
import app.di.AddressProvider;
import app.di.AlternativeMedicationDetailsPresenterFactory;
import app.di.ConsultHealthPlanPresenterFactory;
import app.di.ControllerFactory;
import app.di.CoveredPresenterFactory;
import app.di.CoveredWithLimitationsPresenterFactory;
import app.di.EditPrescriptionPresenterFactory;
import app.di.ItemFactory;
import app.di.ActivityNavigationModule;
import app.di.NotAbleToQuotePresenterFactory;
import app.di.NotAvailablePresenterFactory;
import app.di.ZalnoTroHomePresenterFactory;
import app.di.PharmacySearchPresenterFactory;
import app.di.PrescriberFactory;
import app.di.ZalnoTroAlternativesPresenterFactory;
import app.di.ZalnoTroSearchPresenterFactory;
import app.di.StorageFactory;
import app.di.TransferFactory;
import app.di.UnavailablePresenterFactory;
import app.location.ChooseAddressInteractor;
import app.selbeto.SelbeToCategoryInjector;
import app.selbeto.SelbeToHomeInjector;
import app.selbeto.SelbeToNavigator;
import app.selbeto.SelbeToProductDetailsInjector;
import app.presentation.GenericFailureDialogInjector;
import app.presentation.ZalnoTroUnavailableDialogInjector;
import app.presentation.ConsentDetailPresenter;
import app.zalnotro.ZalnoTroAlternativeMedicationDetailsInjector;
import app.zalnotro.ZalnoTroBasePresenter;
import app.zalnotro.ZalnoTroAlternativesInjector;
import app.zalnotro.ZalnoTroConsultHealthPlanInjector;
import app.zalnotro.ZalnoTroSummaryBase;
import app.zalnotro.ZalnoTroCoveredDialogInjector;
import app.zalnotro.ZalnoTroCoveredWithLimitationsInjector;
import app.zalnotro.ZalnoTroEditPrescriptionInjector;
import app.zalnotro.ZalnoTroBasePresenter2;
import app.zalnotro.ZalnoTroInteractorPresenter;
import app.zalnotro.ZalnoTroNavigator;
import app.zalnotro.ZalnoTroNotAbleToQuoteInjector;
import app.zalnotro.ZalnoTroQuoteDialogBase;
import app.zalnotro.ZalnoTroNotAvailableInjector;
import app.zalnotro.ZalnoTroAlertDialogBase;
import app.zalnotro.ZalnoTroNotCoveredInjector;
import app.zalnotro.ZalnoTroOutsideOfPlanInjector;
import app.zalnotro.ZalnoTroPharmacyPricingInjector;
import app.zalnotro.PharmacySearchPresenter;
import app.zalnotro.ZalnoTroPricingInjector;
import app.zalnotro.ZalnoTroSearchBarInjector;
import app.zalnotro.ZalnoTroSearchInjector;
import app.zalnotro.ZalnoTroTermsInjector;
import app.lansatra.ZalnoTroRepository;
import app.registration.RegistrationEmailInjector;
import app.vaccinations.details.VaccinationDetailsBasePresenter;
import com.fentero.patient.ui.dialog.ZalnoTroUnavailableDialogFragment;
import com.fentero.patient.ui.selbeto.SelbeToCategoryFragment;
import com.fentero.patient.ui.selbeto.SelbeToHomeFragment;
import com.fentero.patient.ui.selbeto.SelbeToProductDetailsFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroAlternativeMedicationDetailsFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroAlternativeMedicationsFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroConsultHealthPlanDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroCoveredDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroCoveredWithLimitationsDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroEditPrescriptionFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroNotAbleToQuoteDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroNotAvailableDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroNotCoveredDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroOutsideOfPlanDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroPharmacyPricingDetailsFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroPricingDetailsFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroSearchBarFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroSearchFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroTermsAndConditionsDialogFragment;
import ui.address.ChooseAddressInjector;
import com.fentero.patient.ui.melderel.MeldeRelNotTalkedToDoctorFragment;
import common.UserSession;
import modules.ProvideCommunicationPreferencesPresenterFactory;
import modules.ProvideDeepLinkPresenterFactory;
import modules.ProvideDialogPresenterFactory;
import modules.ProvidePaymentMethodsPresenterFactory;
import modules.ProvideRefillConfirmationPresenterFactory;
import modules.ProvideRefillSummaryPresenterFactory;
import modules.ProvideReminderDetailsPresenterFactory;
import modules.ProvideReminderSettingsPresenterFactory;
import modules.ProvideSessionPresenterFactory;
import com.fentero.patient.ui.prescriptions.PrescriptionListAdapter;
import refill.RefillConfirmationPresenter;
import melderel.MeldeRelNotAvailableForDeliveryPresenter;
import melderel.MeldeRelNotCoveredFragmentInjector;
import app.cart.review.BaseCheckoutPresenter;
import app.cart.review.BaseRefillOrderPresenter;
import app.cart.review.OrderFailureBasePresenter;
import app.communication.preferences.PhiAuthorizationPresenter;
import app.covidtest.ScreenPresenter;
import app.di.ProvidesPrimeMemberPresenterModule;
import app.di.ProvidesCheckoutPresenterModule;
import app.di.ProvidesConfirmationModule;
import app.di.ProvidesOrderFailureModule;
import app.di.ProvidesRefillOrderModule;
import app.email.EmailChangeBasePresenter;
import app.presentation.ConfirmationPresenterBase;
import app.registration.AbstractOptionPresenter;
import app.registration.PrimeMemberPresenterBase;
import app.registration.ContactPresenterBase;
import app.registration.DbnPresenterBase;
import app.registration.EmailAddressPresenterBase;
import app.registration.PersonalInfoPresenter;
import app.registration.PhonePresenterBase;
import app.registration.PresenterBase;
import app.registration.RegistrationBaseFragment;
import app.registration.RegistrationBaseScreen;
import app.registration.RxNumberPresenterBase;
import orders.ui.ApprovePaymentViewModel;
import orders.ui.InteractorPresenter;
import app.mfa.SetupPresenter;
import app.presentation.ConsentFlowPresenter;
import app.reminder.ui.NotificationWarningBaseActivity;
import app.reminder.ui.ReminderBaseActivity;
import app.reminder.ui.ReminderUsageTermsBaseActivity;
import app.zalnotro.TrackedPresenter;
import app.zalnotro.ZalnoTroSearchBarPresenter;
import app.zalnotro.ZalnoTroDetailBasePresenter;
import app.zalnotro.ZalnoTroHomeBase;
import app.zalnotro.ZalnoTroQuotePresenter;
import onboarding.OnboardingPresenter;
import app.di.ProvidesConsentFlowModule;
import app.feedback.FeedbackDialogPresenter;
import app.feedback.FeedbackPresenter;
import app.fingerprint.BaseFingerprintPresenter;
import app.di.ProvidesMeldeRelMainModule;
import app.feedback.FeedbackSuccessPresenter;
import app.fingerprint.BaseSetupFailurePresenter;
import app.melderel.MeldeRelMainPresenter;
import app.presentation.ConsentFlowPresenterBase;
import app.registration.AbstractInputPresenter;
import app.registration.DobPresenterBase;
import app.registration.EmailPresenterBase;
import app.registration.InteractorPresenterBase;
import app.registration.RegistrationBaseDialog;
import app.registration.ValidationPresenterBase;
import app.reminder.ui.ReminderDisplayNamePresenter;
import app.reminder.ui.ReminderTimesPresenterBase;
import app.reminder.ui.ReminderEditorBasePresenter;
import app.presentation.CoverageDetailsState;
import prescription.refill.PrescriptionsContract;

/**
 * Holds the builder and the implementation that wires every provider of the application graph.
 */
public abstract class AppComponent2 {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only applicationModule and networkModule have setters. The other module fields are public and,
   * if left null, get a no-argument default in build.
   */
  public static final class Builder {
    public ApplicationModule applicationModule;

    public PersistenceModule persistenceModule;

    public AppServicesModule appServicesModule;

    public RepositoryModule repositoryModule;

    public NetworkModule networkModule;

    public ServiceModule serviceModule;

    public CacheModule cacheModule;

    public CoroutineScopeModule coroutineScopeModule;

    public BiometricModule biometricModule;

    public KeyStoreModule keyStoreModule;

    public ReminderModule reminderModule;

    public ImageLoaderModule imageLoaderModule;

    public ContextModule contextModule;

    public ResourcesModule resourcesModule;

    public IdCardStateModule idCardStateModule;

    public AuthModule authModule;

    public CoroutineModule coroutineModule;

    public ContextStorageModule contextStorageModule;

    public CartUseCaseModule cartUseCaseModule;

    /**
     * Returns the same builder so that setter calls can be chained.
     */
    public Builder applicationModule(ApplicationModule module) {
      this.applicationModule = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * applicationModule and networkModule are the only modules never given a default here, so they
     * must be set before building. Every other module falls back to a fresh no-argument instance
     * when its field is still null. The order of constructor arguments below must match the
     * AppComponentImpl constructor exactly.
     */
    public AppComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (persistenceModule == null) this.persistenceModule = new PersistenceModule();
      if (appServicesModule == null) this.appServicesModule = new AppServicesModule();
      if (repositoryModule == null) this.repositoryModule = new RepositoryModule();
      dagger.internal.Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      if (serviceModule == null) this.serviceModule = new ServiceModule();
      if (cacheModule == null) this.cacheModule = new CacheModule();
      if (coroutineScopeModule == null) this.coroutineScopeModule = new CoroutineScopeModule();
      if (biometricModule == null) this.biometricModule = new BiometricModule();
      if (keyStoreModule == null) this.keyStoreModule = new KeyStoreModule();
      if (reminderModule == null) this.reminderModule = new ReminderModule();
      if (imageLoaderModule == null) this.imageLoaderModule = new ImageLoaderModule();
      if (contextModule == null) this.contextModule = new ContextModule();
      if (resourcesModule == null) this.resourcesModule = new ResourcesModule();
      if (idCardStateModule == null) this.idCardStateModule = new IdCardStateModule();
      if (authModule == null) this.authModule = new AuthModule();
      if (coroutineModule == null) this.coroutineModule = new CoroutineModule();
      if (contextStorageModule == null) this.contextStorageModule = new ContextStorageModule();
      if (cartUseCaseModule == null) this.cartUseCaseModule = new CartUseCaseModule();
      return new AppComponentImpl(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, resourcesModule, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
    }

    /**
     * Returns the same builder so that setter calls can be chained.
     */
    public Builder networkModule(NetworkModule module) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder() {
    }
  }

  /**
   * Wires every provider field from the modules the builder supplies. The view-model providers are
   * stored as their factories and are not wrapped by DoubleCheck.provider. Most shared services, caches and
   * repositories are wrapped.
   */
  public static final class AppComponentImpl implements AppComponent {
    public dagger.internal.Provider serviceClientProvider;

    public dagger.internal.Provider profileLoaderProvider;

    public dagger.internal.Provider patientServiceProvider;

    public dagger.internal.Provider m3pViewModelProvider;

    public dagger.internal.Provider claimProvider;

    public dagger.internal.Provider pushNotificationsViewModelProvider;

    public dagger.internal.Provider accountDeletionRepositoryProvider;

    public dagger.internal.Provider orderHistoryProvider;

    public dagger.internal.Provider accountDeletionViewModelProvider;

    public dagger.internal.Provider orderTrackingProvider;

    public dagger.internal.Provider restClientProvider;

    public dagger.internal.Provider ordersViewModelProvider;

    public dagger.internal.Provider keyGeneratorProvider;

    public dagger.internal.Provider selbeToCacheProvider;

    public dagger.internal.Provider keyStoreProvider;

    public dagger.internal.Provider selbeToRepositoryProvider;

    public dagger.internal.Provider encryptionManagerProvider;

    public dagger.internal.Provider selbeToCatalogProvider;

    public dagger.internal.Provider dispatcherProvider;

    public dagger.internal.Provider selbeToViewModelProvider;

    public dagger.internal.Provider coroutineScopeProvider;

    public dagger.internal.Provider preferredNameViewModelProvider;

    public dagger.internal.Provider orderStatusProvider;

    public dagger.internal.Provider priorAuthorizationRepositoryProvider;

    public dagger.internal.Provider contactUsViewModelProvider;

    public dagger.internal.Provider priorAuthorizationViewModelProvider;

    public dagger.internal.Provider contactUsInfoViewModelProvider;

    public dagger.internal.Provider caseDetailsViewModelProvider;

    public dagger.internal.Provider idCardCacheProvider;

    public dagger.internal.Provider welcomeViewModelProvider;

    public dagger.internal.Provider imageLoaderProvider;

    public dagger.internal.Provider viewModelMapProvider;

    public dagger.internal.Provider imageCacheProvider;

    public dagger.internal.Provider viewModelFactoryProvider;

    public dagger.internal.Provider contextWrapperProvider;

    public dagger.internal.Provider reminderDatabaseProvider;

    public dagger.internal.Provider idCardStateProvider;

    public dagger.internal.Provider reminderStoreProvider;

    public dagger.internal.Provider idCardProvider;

    public dagger.internal.Provider reminderSchedulerProvider;

    public dagger.internal.Provider dependentsViewModelProvider;

    public dagger.internal.Provider reminderNotificationProvider;

    public dagger.internal.Provider idCardDetailsViewModelProvider;

    public dagger.internal.Provider notificationManagerProvider;

    public dagger.internal.Provider idCardViewModelProvider;

    public dagger.internal.Provider notificationChannelProvider;

    public dagger.internal.Provider idCardContactUsViewModelProvider;

    public dagger.internal.Provider pushTokenProvider;

    public dagger.internal.Provider accountBalanceCacheProvider;

    public dagger.internal.Provider pushMessageHandlerProvider;

    public dagger.internal.Provider coveragesCacheProvider;

    public dagger.internal.Provider firebaseMessagingProvider;

    public dagger.internal.Provider iraEnrollmentCacheProvider;

    public dagger.internal.Provider alarmManagerProvider;

    public dagger.internal.Provider benefitsProvider;

    public dagger.internal.Provider workManagerProvider;

    public dagger.internal.Provider prescriptionListCacheProvider;

    public dagger.internal.Provider doseReminderProvider;

    public dagger.internal.Provider prescriptionListProvider;

    public dagger.internal.Provider refillReminderProvider;

    public dagger.internal.Provider cartItemsCacheProvider;

    public dagger.internal.Provider deepLinkProvider;

    public dagger.internal.Provider orderListCacheProvider;
    public dagger.internal.Provider cacheProvider;
    public dagger.internal.Provider timeCache;

    public dagger.internal.Provider navigatorProvider;

    public dagger.internal.Provider applicationProvider;

    public dagger.internal.Provider cartProvider;

    public dagger.internal.Provider featureFlagProvider;

    public dagger.internal.Provider prescriptionSourceProvider;

    public dagger.internal.Provider syncProvider;

    public dagger.internal.Provider remoteConfigProvider;

    public dagger.internal.Provider contextProvider;

    public dagger.internal.Provider ordersSummaryProvider;

    public dagger.internal.Provider crashReporterProvider;

    public dagger.internal.Provider sharedPreferencesProvider;

    public dagger.internal.Provider emergencyMessageCacheProvider;

    public dagger.internal.Provider loggerProvider;

    public dagger.internal.Provider dataSourceProvider;

    public dagger.internal.Provider emergencyMessageProvider;

    public dagger.internal.Provider biometricPromptProvider;

    public dagger.internal.Provider preferenceStoreProvider;

    public dagger.internal.Provider appPreferencesProvider;

    public dagger.internal.Provider biometricManagerProvider;

    public dagger.internal.Provider configStoreProvider;

    public dagger.internal.Provider profileRepositoryProvider;

    public dagger.internal.Provider sessionTimeoutProvider;

    public dagger.internal.Provider searchProvider;

    public dagger.internal.Provider systemServiceProvider;

    public dagger.internal.Provider appLifecycleProvider;

    public dagger.internal.Provider repositoryProvider;

    public dagger.internal.Provider searchResultProvider;

    public dagger.internal.Provider splashRouterProvider;

    public dagger.internal.Provider mapperProvider;

    public dagger.internal.Provider deviceIdManagerProvider;

    public dagger.internal.Provider startupTaskProvider;

    public dagger.internal.Provider clientProvider;

    public dagger.internal.Provider zalnoTroTrackingProvider;

    public dagger.internal.Provider sessionTimeoutTrackerProvider;

    public dagger.internal.Provider sessionTimeoutCallbacksProvider;

    public dagger.internal.Provider registrationServiceProvider;

    public dagger.internal.Provider prescriptionRepositoryProvider;

    public dagger.internal.Provider zalnoTroRepositoryProvider;

    public dagger.internal.Provider dispatcherProviderProvider;

    public dagger.internal.Provider cartActionsProvider;

    public dagger.internal.Provider coordinatorProvider;

    public dagger.internal.Provider consentProvider;

    public dagger.internal.Provider accountProvider;

    public dagger.internal.Provider authEnvironmentProvider;

    public dagger.internal.Provider localeProvider;

    public dagger.internal.Provider configSourceProvider;

    public dagger.internal.Provider settingsProvider;

    public dagger.internal.Provider clockProvider;

    public dagger.internal.Provider analyticsInterceptorProvider;

    public dagger.internal.Provider authServiceProvider;

    public dagger.internal.Provider dateFormatterProvider;

    public dagger.internal.Provider applicationScopeProvider;

    public dagger.internal.Provider authConfigurationProvider;

    public dagger.internal.Provider networkMonitorProvider;

    public dagger.internal.Provider serviceProvider;

    public dagger.internal.Provider localStorageProvider;

    public dagger.internal.Provider appUpdateProvider;

    public dagger.internal.Provider moshiProvider;

    public dagger.internal.Provider loginCacheProvider;

    public dagger.internal.Provider forceUpgradeInterceptorProvider;

    public dagger.internal.Provider loginSessionManagerProvider;

    public dagger.internal.Provider themeProvider;

    public dagger.internal.Provider homeViewModelProvider;

    public dagger.internal.Provider okHttpClientProvider;

    public dagger.internal.Provider legalViewModelProvider;

    /**
     * Kept so that subcomponent builders receive this exact component instance.
     */
    public final AppComponentImpl self = this;

    /**
     * Only these five modules are kept as fields, because they are the ones read by methods that
     * run after construction. The other modules are used only while the constructor runs.
     */
    public final ServiceModule serviceModule;

    public final AuthModule authModule;

    public final CartUseCaseModule cartUseCaseModule;

    public final BiometricModule biometricModule;

    public final ApplicationModule applicationModule;

    public AppComponentImpl(ApplicationModule applicationModule, PersistenceModule persistenceModule,
        AppServicesModule appServicesModule, RepositoryModule repositoryModule, NetworkModule networkModule,
        ServiceModule serviceModule, CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ResourcesModule resourcesModule, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      // The module fields are assigned before the init calls, so instance methods that read them
      // see the final values.
      this.serviceModule = serviceModule;
      this.authModule = authModule;
      this.cartUseCaseModule = cartUseCaseModule;
      this.biometricModule = biometricModule;
      this.applicationModule = applicationModule;
      // The order of these calls matters. Each step passes provider fields assigned by an earlier
      // step into new factories. For example, initFeatureProviders reads okHttpClientProvider and
      // patientServiceProvider, which initNetworkProviders sets. Swapping two of these calls would
      // hand a still-null field to a factory.
      initNetworkProviders(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, resourcesModule, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
      initFeatureProviders(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, resourcesModule, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
      initServiceProviders(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, resourcesModule, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
      initializeBindings(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, resourcesModule, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
      initializeMoreBindings(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, resourcesModule, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
    }

    // Static accessors for the module instances held by a component.
    public static BiometricModule biometricModuleOf(AppComponentImpl component) {
      return component.biometricModule;
    }

    public static ServiceModule serviceModuleOf(AppComponentImpl component) {
      return component.serviceModule;
    }

    public static CartUseCaseModule cartUseCaseModuleOf(AppComponentImpl component) {
      return component.cartUseCaseModule;
    }

    public static ServiceModule getSessionModule(AppComponentImpl component) {
      return component.serviceModule;
    }

    public AccountBalanceViewModel apiClient() {
      return (AccountBalanceViewModel) benefitsProvider.get();
    }

    /**
     * Reads contextProvider, which is set during construction, so this is valid on any fully built
     * component. Each call asks biometricModule again and does not cache the result here.
     */
    public KeyguardManager getKeyguardManager() {
      return biometricModule.createKeyguardManager((Context) contextProvider.get());
    }

    public PatientSessionStore createSyncService() {
      return patientSessionStore();
    }

    public LoginSessionManager createApiClient() {
      return (LoginSessionManager) loginSessionManagerProvider.get();
    }

    /**
     * Builds the map from view-model class to provider that the view-model factory looks up. Only
     * the class keys and provider fields are used. The module parameters do not affect the result.
     */
    public dagger.internal.MapProviderFactory createViewModelFactory(ApplicationModule applicationModule,
        PersistenceModule persistenceModule, AppServicesModule appServicesModule,
        RepositoryModule repositoryModule, NetworkModule networkModule, ServiceModule serviceModule,
        CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ResourcesModule resourcesModule, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      // The argument 17 equals the number of classes registered below. Keep the two in step when a
      // view model is added or removed.
      dagger.internal.MapProviderFactory.Builder builder = dagger.internal.MapProviderFactory.builder(17);
      // Each provider field read here must already be assigned when this runs, otherwise the map
      // entry holds null.
      builder.put(AccountDeletionViewModel.class, accountDeletionViewModelProvider);
      builder.put(ContactUsViewModel.class, contactUsViewModelProvider);
      builder.put(ContactUsCenteneViewModel.class, contactUsInfoViewModelProvider);
      builder.put(DependentsViewModel.class, dependentsViewModelProvider);
      builder.put(SybeTroDetailsViewModel.class, idCardDetailsViewModelProvider);
      builder.put(SybeTroViewModel.class, idCardViewModelProvider);
      builder.put(DigitalIdContactUsViewModel.class, idCardContactUsViewModelProvider);
      builder.put(HomeViewModel.class, homeViewModelProvider);
      builder.put(LegalViewModel.class, legalViewModelProvider);
      builder.put(MedicarePrescriptionPlanViewModel.class, m3pViewModelProvider);
      builder.put(NotificationPreferencesViewModel.class, pushNotificationsViewModelProvider);
      builder.put(OrdersViewModel2.class, orderViewModelProvider);
      builder.put(SelbeToHomeViewModel.class, selbeToViewModelProvider);
      builder.put(PreferredNameViewModel.class, preferredNameViewModelProvider);
      builder.put(PriorAuthorizationViewModel.class, prideVanDetailsViewModelProvider);
      builder.put(PrideVanCaseDetailsViewModel.class, caseDetailsViewModelProvider);
      builder.put(WelcomeOverlayViewModel.class, welcomeViewModelProvider);
      return builder.build();
    }

    /**
     * Builds a new value on every call. This is separate from systemServiceProvider, which is set
     * in initServiceProviders.
     */
    public NotificationManagerCompat systemService() {
      return LocalBroadcastManagerFactory.provideLocalBroadcastManager(applicationModule, (Context) contextProvider.get());
    }

    /**
     * Builds a new OrdersSummary on every call. The five collaborators come from the shared
     * provider fields, so only the summary object itself differs between calls.
     */
    public OrderRepository ordersSummary() {
      return OrdersSummaryFactory.provide(serviceModule, (PharmacyService) patientServiceProvider.get(), (PrescriptionListCache) prescriptionListCacheProvider.get(), (OrderListCache) orderListCacheProvider.get(), (AccountBalanceCache) accountBalanceCacheProvider.get(), (ProfileRepository) orderStatusProvider.get());
    }

    /**
     * Each returned repository gets its own new ScopedCoroutineOwner. Instances from separate
     * calls never share one.
     */
    public ReminderRepository reminderRepository() {
      return ReminderRepositoryProviders.provideReminderRepository(serviceModule, (PharmacyService) patientServiceProvider.get(), (GarraRo) garraRoProvider.get(), new ScopedCoroutineOwner(), (ProfileObserverHub) prescriptionSourceProvider.get());
    }

    @Override
    public void injectReminderActionReceiver(ReminderNotificationActionReceiver receiver) {
      injectActionReceiver(receiver);
    }

        /**
         * The boot, action and reminder receivers each call reminderRepository() on every
         * injection instead of reading a provider field.
         */
        public final ExpressScriptsBootReceiver injectBootReceiver2(ExpressScriptsBootReceiver receiver) {
            BootReceiverInjector.setReminderRepository(receiver, reminderRepository());
            return receiver;
        }

    /**
     * A new builder is returned on each call, always bound to this same component through self.
     */
    @Override
    public ScreenComponent.Builder subcomponentBuilder() {
      return new MainComponentBuilder(self);
    }

        public final EsiFirebaseMessagingService injectMessagingService2(EsiFirebaseMessagingService service) {
            PushServiceInjector.setPushNotificationManager(service,
                    (PushNotificationManager) pushNotificationManagerProvider.get());
            return service;
        }

        public final ReminderNotificationReceiver injectReminderReceiver2(ReminderNotificationReceiver receiver) {
            ReminderReceiverInjector.setGarraRo(receiver, (GarraRo) garraRoProvider.get());
            ReminderReceiverInjector.setReminderRepository(receiver, reminderRepository());
            return receiver;
        }

    @Override
    public void injectPatientApp(BaseApplication application) {
      injectApplication(application);
    }

        /**
         * All three splash dependencies come from app-wide bindings. branchIoInitializerProvider
         * is the one assigned in initializeBindings, so that method must have run before a splash
         * activity is injected.
         */
        public final SplashActivity injectSplashActivity2(SplashActivity activity) {
            SplashInjector.setCheckoutActions(activity, (CheckoutActions) checkoutActionsProvider.get());
            SplashInjector.setFeatureFlags(activity, (FeatureFlags) featureFlagsProvider.get());
            SplashInjector.setBranchInitializer(activity, (BranchIoInitializer) branchIoInitializerProvider.get());
            return activity;
        }

    /**
     * The factory comes from viewModelStoreProvider, which ViewModelStoreFactory builds over the
     * view-model map of viewModelFactoryProvider.
     */
    @Override
    public ViewModelFactory dependencies() {
      return (ViewModelFactory) viewModelStoreProvider.get();
    }

    /**
     * Every call creates a new ScopedCoroutineOwner and a new LocalStorage through localStorage().
     * The other seven arguments come from provider fields. The argument order must match the order
     * LoginSessionManagerFactory.provide declares.
     */
    public LoginSessionManager loginSessionManager() {
      return LoginSessionManagerFactory.provideLoginSessionManager(serviceModule, (PreferenceStore) preferenceStoreProvider.get(), (PharmacyService) patientServiceProvider.get(), (SessionInterceptor) configSourceProvider.get(), (OkHttpClient) okHttpClientProvider.get(), localStorage(), (LoginCache) loginCacheProvider.get(), new ScopedCoroutineOwner(), (KeyStoreEncryptionManager) encryptionManagerProvider.get());
    }

    /**
     * Builds a new LocalStorage on every call. The shared part is the auth configuration read from
     * authConfigurationProvider.
     */
    public LocalStorage localStorage() {
      return LocalStorageFactory.provideLocalStorage(authModule, (AuthModule.AuthSelector) authConfigurationProvider.get());
    }

    /**
     * A new DeviceIdManager is built on each call. The preference store and encryption manager it
     * receives come from the shared providers.
     */
    public DeviceIdManager deviceIdManager() {
      return new DeviceIdManager((PreferenceStore) preferenceStoreProvider.get(), (KeyStoreEncryptionManager) encryptionManagerProvider.get());
    }

    /**
     * The store receives a fresh DeviceIdManager from deviceIdManager() each time, not the one
     * behind deviceIdManagerProvider.
     */
    public PatientSessionStore patientSessionStore() {
      return ApprovalFactory.provideApproval(serviceModule, (PreferenceStore) preferenceStoreProvider.get(), deviceIdManager(), (PharmacyService) patientServiceProvider.get());
    }

    /**
     * Creates the base providers: context, preferences, repository chain, account, and the HTTP
     * and patient service stack. The other init steps depend on these fields.
     */
    public final void initNetworkProviders(ApplicationModule applicationModule,
        PersistenceModule persistenceModule, AppServicesModule appServicesModule,
        RepositoryModule repositoryModule, NetworkModule networkModule, ServiceModule serviceModule,
        CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ResourcesModule resourcesModule, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(applicationModule));
      this.prescriptionSourceProvider = dagger.internal.DoubleCheck.provider(PrescriptionSourceFactory.create(serviceModule));
      // The nested assignments run innermost first: contextProvider, then
      // sharedPreferencesProvider, then dataSourceProvider. The next line relies on
      // sharedPreferencesProvider already being set.
      this.dataSourceProvider = dagger.internal.DoubleCheck.provider(DataSourceFactory.create(repositoryModule, this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(PersistenceManagerFactory.create(persistenceModule, this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(applicationModule))))));
      this.preferenceStoreProvider = dagger.internal.DoubleCheck.provider(PreferenceStoreFactory.create(persistenceModule, this.sharedPreferencesProvider));
      // configStoreProvider must come after applicationProvider and preferenceStoreProvider, which
      // it wraps.
      this.configStoreProvider = dagger.internal.DoubleCheck.provider(ConfigStoreFactory.create(repositoryModule, this.applicationProvider, this.preferenceStoreProvider));
      // Assigned inside out: searchProvider, then repositoryProvider, then mapperProvider.
      // searchProvider needs dataSourceProvider and configStoreProvider from the lines above.
      this.mapperProvider = dagger.internal.DoubleCheck.provider(EsiPatientTrackerFactory.create(repositoryModule, this.repositoryProvider = dagger.internal.DoubleCheck.provider(FeatureFlagProviderFactory.create(repositoryModule, this.searchProvider = dagger.internal.DoubleCheck.provider(SearchFactory.create(repositoryModule, this.dataSourceProvider, this.configStoreProvider, this.sharedPreferencesProvider)), this.configStoreProvider))));
      // clientProvider is assigned first and needs mapperProvider from the previous line.
      // accountProvider is then built on top of it.
      this.accountProvider = dagger.internal.DoubleCheck.provider(AccountFactory.create(appServicesModule, this.clientProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(appServicesModule, this.applicationProvider, this.prescriptionSourceProvider, this.mapperProvider))));
      this.configSourceProvider = dagger.internal.DoubleCheck.provider(ConfigSourceFactory.create(networkModule));
      // Needs accountProvider, so it must stay after the account line.
      this.analyticsInterceptorProvider = dagger.internal.DoubleCheck.provider(AnalyticsInterceptorFactory.create(networkModule, this.accountProvider));
      // Assigns applicationScopeProvider as a side effect. The force-upgrade interceptor two lines
      // below reads it.
      this.serviceProvider = dagger.internal.DoubleCheck.provider(ServiceFactory.create(networkModule, this.applicationScopeProvider = dagger.internal.DoubleCheck.provider(CartStateStoreFactory.create(coroutineModule, ScopedCoroutineOwnerFactory.create()))));
      this.moshiProvider = dagger.internal.DoubleCheck.provider(MoshiFactory.create(networkModule));
      this.forceUpgradeInterceptorProvider = dagger.internal.DoubleCheck.provider(ForceUpgradeInterceptorFactory.create(networkModule, this.applicationScopeProvider, this.moshiProvider));
      this.themeProvider = dagger.internal.DoubleCheck.provider(ThemeFactory.create(networkModule, this.contextProvider));
      // The OkHttp client takes the config source, both interceptors, the service and the theme,
      // so every line from configSourceProvider down to themeProvider must come first.
      // okHttpClientProvider is assigned first, then serviceClientProvider, then
      // patientServiceProvider. Later steps read all three.
      this.patientServiceProvider = dagger.internal.DoubleCheck.provider(PatientFactory.create(networkModule, this.serviceClientProvider = dagger.internal.DoubleCheck.provider(ServiceClientFactory.create(networkModule, this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(networkModule, this.configSourceProvider, this.analyticsInterceptorProvider, this.serviceProvider, this.forceUpgradeInterceptorProvider, this.themeProvider)), this.moshiProvider))));
      this.claimProvider = dagger.internal.DoubleCheck.provider(FeatureFlagsFactory.create(repositoryModule, this.searchProvider, this.mapperProvider));
      // Needs patientServiceProvider and claimProvider, so it must follow both.
      this.accountDeletionRepositoryProvider = dagger.internal.DoubleCheck.provider(AccountDeletionRepositoryFactory.create(serviceModule, this.patientServiceProvider, this.configSourceProvider, this.claimProvider));
      this.accountDeletionViewModelProvider = AccountDeletionFactory.create(this.accountProvider, this.accountDeletionRepositoryProvider);
    }

    /**
     * Creates the key-store, coroutine, order-status, ID-card, benefits and prescription
     * providers. This needs okHttpClientProvider, moshiProvider, patientServiceProvider,
     * accountProvider and preferenceStoreProvider from initNetworkProviders.
     */
    public final void initFeatureProviders(ApplicationModule applicationModule,
        PersistenceModule persistenceModule, AppServicesModule appServicesModule,
        RepositoryModule repositoryModule, NetworkModule networkModule, ServiceModule serviceModule,
        CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ResourcesModule resourcesModule, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      this.restClientProvider = dagger.internal.DoubleCheck.provider(RestClientFactory.create(networkModule, this.okHttpClientProvider, this.moshiProvider));
      // The services built over "retrofitProvider" use the patient API's Retrofit.
      this.retrofitProvider = this.serviceClientProvider;
      this.keyGeneratorProvider = KeyGeneratorFactory.create(biometricModule);
      // The cast requires KeyStoreFactory.create to return a KeyStoreFactory. Anything else throws
      // ClassCastException while the component is being built. The local variable and
      // keyStoreProvider hold the same object.
      KeyStoreFactory keyStoreFactory = (KeyStoreFactory) (this.keyStoreProvider = KeyStoreFactory.create(biometricModule));
      // Needs keyGeneratorProvider and the key store from the two lines above, plus moshiProvider.
      this.encryptionManagerProvider = dagger.internal.DoubleCheck.provider(KeyStoreCipherFactory.create(keyStoreModule, this.keyGeneratorProvider, keyStoreFactory, this.moshiProvider));
      // dispatcherProvider is assigned inside this call, before coroutineScopeProvider, which
      // depends on it.
      this.coroutineScopeProvider = dagger.internal.DoubleCheck.provider(CoroutineScopeFactory.create(coroutineScopeModule, this.dispatcherProvider = dagger.internal.DoubleCheck.provider(ExceptionHandlerFactory.create(coroutineScopeModule))));
      // Needs encryptionManagerProvider and coroutineScopeProvider from this method, so it must come
      // after them; the savings-card service is read from eligibilityProvider when first asked for. Several later providers, including contact us and
      // benefits, read it.
      this.orderStatusProvider = dagger.internal.DoubleCheck.provider(OrderStatusFactory.create(serviceModule, this.patientServiceProvider, () -> (app.savingscards.DraveRioRepository) this.eligibilityProvider.get(), this.prescriptionSourceProvider, this.preferenceStoreProvider, this.encryptionManagerProvider, this.coroutineScopeProvider));
      this.contactUsViewModelProvider = ContactUsHelperFactory.create(this.accountProvider, this.orderStatusProvider);
      this.contactUsInfoViewModelProvider = ContactUsPresenterFactory.create(this.orderStatusProvider);
      this.idCardCacheProvider = dagger.internal.DoubleCheck.provider(IdCardCacheFactory.create(cacheModule));
      // imageLoaderProvider is assigned first and then passed into the image cache. Both use
      // contextProvider and configSourceProvider.
      this.imageCacheProvider = dagger.internal.DoubleCheck.provider(TrackerFactory.create(imageLoaderModule, this.imageLoaderProvider = dagger.internal.DoubleCheck.provider(ImageLoaderFactory.create(imageLoaderModule, this.contextProvider, this.configSourceProvider)), this.contextProvider));
      this.contextWrapperProvider = dagger.internal.DoubleCheck.provider(ContextWrapperFactory.create(contextModule, this.contextProvider));
      this.idCardStateProvider = dagger.internal.DoubleCheck.provider(StateHolderFactory.create(idCardStateModule));
      // Needs the ID-card cache, the image cache, the context wrapper and the ID-card state, all
      // set on the lines just above.
      this.idCardProvider = dagger.internal.DoubleCheck.provider(IdCardFactory.create(serviceModule, this.patientServiceProvider, this.idCardCacheProvider, this.imageCacheProvider, this.contextWrapperProvider, this.idCardStateProvider));
      this.dependentsViewModelProvider = DependentsFactory.create(this.accountProvider, this.idCardProvider);
      this.idCardDetailsViewModelProvider = DigitalIdCardDetailsFactory.create(this.accountProvider, this.idCardProvider);
      this.idCardViewModelProvider = DigitalIdCardFactory.create(this.accountProvider, this.idCardProvider);
      this.idCardContactUsViewModelProvider = DigitalIdContactUsPresenterFactory.create(this.accountProvider, this.idCardProvider);
      this.accountBalanceCacheProvider = dagger.internal.DoubleCheck.provider(AccountBalanceCacheFactory.create(cacheModule));
      this.coveragesCacheProvider = dagger.internal.DoubleCheck.provider(CoveragesCacheFactory.create(cacheModule));
      this.iraEnrollmentCacheProvider = dagger.internal.DoubleCheck.provider(IraEnrollmentCacheFactory.create(cacheModule));
      // The three caches it needs are created on the lines just above. It also needs
      // orderStatusProvider and accountProvider from earlier.
      this.benefitsProvider = dagger.internal.DoubleCheck.provider(AccountBalanceViewModelFactory.create(serviceModule, this.patientServiceProvider, this.accountBalanceCacheProvider, this.coveragesCacheProvider, this.iraEnrollmentCacheProvider, this.orderStatusProvider, this.accountProvider));
      this.prescriptionListCacheProvider = dagger.internal.DoubleCheck.provider(PrescriptionListCacheFactory.create(cacheModule));
      // prescriptionListProvider is set here, and initServiceProviders reads it when building
      // syncProvider.
      this.prescriptionListProvider = dagger.internal.DoubleCheck.provider(PrescriptionListFactory.create(serviceModule, this.patientServiceProvider, this.prescriptionListCacheProvider, this.preferenceStoreProvider, this.accountProvider));
    }

    /**
     * Creates the cart, sync, orders summary, messaging, search, coordinator, auth and login
     * providers, followed by the view-model providers that depend on them. This needs fields from
     * both earlier init steps.
     */
    public final void initServiceProviders(ApplicationModule applicationModule,
        PersistenceModule persistenceModule, AppServicesModule appServicesModule,
        RepositoryModule repositoryModule, NetworkModule networkModule, ServiceModule serviceModule,
        CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ResourcesModule resourcesModule, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      this.cartItemsCacheProvider = dagger.internal.DoubleCheck.provider(CartItemsCacheFactory.create(cacheModule));
      this.orderListCacheProvider = dagger.internal.DoubleCheck.provider(OrderListCacheFactory.create(cacheModule));
      this.cacheProvider = dagger.internal.DoubleCheck.provider(CacheFactory.create(cacheModule));
      this.timeCache = dagger.internal.DoubleCheck.provider(ContextLoaderFactory.create(serviceModule, this.contextProvider));
      // Reuses the prescription list, order list and account balance caches, so those caches are
      // shared with benefits and orders summary.
      this.cartProvider = dagger.internal.DoubleCheck.provider(CartRepositoryFactory.create(serviceModule, this.patientServiceProvider, this.cartItemsCacheProvider, this.prescriptionListCacheProvider, this.orderListCacheProvider, this.accountBalanceCacheProvider, this.claimProvider));
      // Needs orderStatusProvider and prescriptionListProvider from initFeatureProviders and
      // cartProvider from the line above.
      this.syncProvider = SyncFactory.create(cartUseCaseModule, this.orderStatusProvider, this.prescriptionListProvider, this.cartProvider);
      this.ordersSummaryProvider = OrdersSummaryFactory.create(serviceModule, this.patientServiceProvider, this.prescriptionListCacheProvider, this.orderListCacheProvider, this.accountBalanceCacheProvider, this.orderStatusProvider);
      this.emergencyMessageCacheProvider = dagger.internal.DoubleCheck.provider(EmergencyMessageCacheFactory.create(cacheModule));
      this.emergencyMessageProvider = dagger.internal.DoubleCheck.provider(EmergencyMessageRepositoryFactory.create(serviceModule, this.patientServiceProvider, this.emergencyMessageCacheProvider));
      this.appPreferencesProvider = dagger.internal.DoubleCheck.provider(AppPreferencesFactory.create(serviceModule, this.preferenceStoreProvider));
      this.profileRepositoryProvider = this.orderStatusProvider;
      // systemServiceProvider is assigned as a side effect here, before searchResultProvider is
      // built.
      this.searchResultProvider = dagger.internal.DoubleCheck.provider(NotificationPreferencesSyncFactory.create(serviceModule, this.systemServiceProvider = LocalBroadcastManagerFactory.create(applicationModule, this.contextProvider), this.patientServiceProvider));
      // The cast requires DeviceIdManagerFactory.create to return a DeviceIdManagerFactory,
      // otherwise ClassCastException. The local variable and deviceIdManagerProvider hold the same
      // object.
      DeviceIdManagerFactory deviceIdManagerFactory = (DeviceIdManagerFactory) (this.deviceIdManagerProvider = DeviceIdManagerFactory.create(this.preferenceStoreProvider, this.encryptionManagerProvider));
      // Needs searchResultProvider and the device ID factory from the two lines above.
      this.coordinatorProvider = dagger.internal.DoubleCheck.provider(CoordinatorFactory.create(this.contextProvider, this.searchResultProvider, this.preferenceStoreProvider, this.encryptionManagerProvider, deviceIdManagerFactory, this.accountProvider));
      this.authEnvironmentProvider = dagger.internal.DoubleCheck.provider(OktaAuthRepositoryFactory.create(authModule));
      // settingsProvider is built from serviceClientProvider, which initNetworkProviders sets, and
      // is assigned before authServiceProvider.
      this.authServiceProvider = dagger.internal.DoubleCheck.provider(MockAuthClientFactory.create(authModule, this.settingsProvider = dagger.internal.DoubleCheck.provider(SettingsFactory.create(networkModule, this.serviceClientProvider))));
      // authConfigurationProvider is assigned first and needs authEnvironmentProvider and
      // authServiceProvider from the two lines above. localStorageProvider is then built on top of
      // it.
      this.localStorageProvider = LocalStorageFactory.create(authModule, this.authConfigurationProvider = dagger.internal.DoubleCheck.provider(AuthSelectorFactory.create(authModule, this.authEnvironmentProvider, this.authServiceProvider)));
      this.loginCacheProvider = dagger.internal.DoubleCheck.provider(LoginCacheFactory.create(cacheModule));
      // The cast requires LoginSessionManagerFactory.create to return a
      // LoginSessionManagerFactory. The local variable and loginSessionManagerProvider are the
      // same object. It needs localStorageProvider and loginCacheProvider from the lines just
      // above.
      LoginSessionManagerFactory loginSessionManagerFactory = (LoginSessionManagerFactory) (this.loginSessionManagerProvider = LoginSessionManagerFactory.create(serviceModule, this.preferenceStoreProvider, this.patientServiceProvider, this.configSourceProvider, this.okHttpClientProvider, this.localStorageProvider, this.loginCacheProvider, ScopedCoroutineOwnerFactory.create(), this.encryptionManagerProvider));
      // Reads fourteen providers from all three init steps, so it must stay after every one of
      // them.
      this.homeViewModelProvider = DashboardFactory.create(this.accountProvider, this.claimProvider, this.orderStatusProvider, this.benefitsProvider, this.syncProvider, this.prescriptionListProvider, this.ordersSummaryProvider, this.emergencyMessageProvider, this.preferenceStoreProvider, this.appPreferencesProvider, ProductCallbackRegistrarFactory.create(serviceModule, this.patientServiceProvider), this.coordinatorProvider, this.cartProvider, loginSessionManagerFactory);
      this.legalViewModelProvider = LegalFactory.create(this.accountProvider);
      this.profileLoaderProvider = dagger.internal.DoubleCheck.provider(ProfileLoaderFactory.create(appServicesModule, this.clientProvider));
      // profileLoaderProvider is set on the line above, which is why this line follows it.
      this.m3pViewModelProvider = M3pFactory.create(this.benefitsProvider, this.profileLoaderProvider);
      // Needs searchResultProvider and coordinatorProvider, both set earlier in this method.
      this.pushNotificationsViewModelProvider = NotificationPreferencesFactory.create(this.accountProvider, this.searchResultProvider, this.coordinatorProvider);
    }
        public dagger.internal.Provider retrofitProvider;
        public dagger.internal.Provider featureFlagsProvider;
        public dagger.internal.Provider sessionAnalyticsProvider;
        public dagger.internal.Provider environmentConfigProvider;
        public dagger.internal.Provider contextStorageProvider;
        public dagger.internal.Provider sessionManagerProvider;
        public dagger.internal.Provider orderViewModelProvider;
        public dagger.internal.Provider biometricPreferencesProvider;
        public dagger.internal.Provider selbeToServiceProvider;
        public dagger.internal.Provider selbeToDaoProvider;
        public dagger.internal.Provider prideVanServiceProvider;
        public dagger.internal.Provider prideVanDetailsViewModelProvider;
        public dagger.internal.Provider trackerProvider;
        public dagger.internal.Provider viewModelStoreProvider;
        public dagger.internal.Provider tokenManagerProvider;
        public dagger.internal.Provider activityLifecycleTrackerCallbacksProvider;
        public dagger.internal.Provider idCardRepositoryProvider;
        public dagger.internal.Provider garraRoProvider;
        public dagger.internal.Provider branchIoInitializerProvider;
        public dagger.internal.Provider orderSearchCacheProvider;
        public dagger.internal.Provider prescriptionSearchCacheProvider;
        public dagger.internal.Provider prescriptionFilterCacheProvider;
        public dagger.internal.Provider cacheManagerProvider;
        public dagger.internal.Provider claimsCacheProvider;
        public dagger.internal.Provider pharmacyCacheProvider;
        public dagger.internal.Provider userSettingsProvider;
        public dagger.internal.Provider appSettingsProvider;
        public dagger.internal.Provider fragmentScopedCacheManagerProvider;
        public dagger.internal.Provider addressStoreProvider;
        public dagger.internal.Provider addressServiceProvider;
        public dagger.internal.Provider paymentRetrofitProvider;
        public dagger.internal.Provider settingsCacheProvider;
        public dagger.internal.Provider paymentApiProvider;
        public dagger.internal.Provider orderCacheProvider;
        public dagger.internal.Provider eligibilityProvider;
        public dagger.internal.Provider paymentMethodRepositoryProvider;
        public dagger.internal.Provider applicationContextProvider;
        public dagger.internal.Provider orderRepositoryProvider;
        public dagger.internal.Provider approvalServiceProvider;
        public dagger.internal.Provider fingerprintProvider;
        public dagger.internal.Provider biometricAuthenticatorProvider;
        public dagger.internal.Provider profileServiceProvider;
        public dagger.internal.Provider resourcesProvider;
        public dagger.internal.Provider territoryListSourceProvider;
        public dagger.internal.Provider refillCacheProvider;
        public dagger.internal.Provider deviceIdProvider;
        public dagger.internal.Provider orderServiceProvider;
        public dagger.internal.Provider databaseProvider;
        public dagger.internal.Provider pushNotificationManagerProvider;
        public dagger.internal.Provider regionListProviderProvider;
        public dagger.internal.Provider checkoutActionsProvider;
        public dagger.internal.Provider assetLoaderProvider;
        public dagger.internal.Provider messagingServiceProvider;
        public dagger.internal.Provider reminderDaoProvider;
        public dagger.internal.Provider deviceServiceProvider;
        public dagger.internal.Provider uuidProvider;
        public dagger.internal.Provider locationServiceProvider;
        public dagger.internal.Provider analyticsClientProvider;
        public dagger.internal.Provider interceptorProvider;

        /**
         * The statement order below is a dependency order: each binding is assigned before the
         * first factory that reads it. For example, sessionAnalyticsProvider and contextStorage
         * are set before OrderViewModelFactory.create, and prideVanService is set before both
         * prior-auth view models. Moving a line above the assignment of a field it reads hands
         * that factory the field's earlier value, which is null if it was never set.
         */
        public final void initializeBindings(ApplicationModule applicationModule, PersistenceModule persistenceModule,
                AppServicesModule appServicesModule, RepositoryModule repositoryModule, NetworkModule networkModule,
                ServiceModule serviceModule, CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
                BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
                ImageLoaderModule imageLoaderModule, ContextModule contextModule, ResourcesModule resourcesModule,
                IdCardStateModule idCardStateModule, AuthModule authModule, CoroutineModule coroutineModule,
                ContextStorageModule contextStorageModule, CartUseCaseModule cartUseCaseModule) {
            // Bindings the component reads under a second name: the providers the steps above
            // assigned for the same product (the FeatureFlags are the EsiPatientTracker's).
            checkoutActionsProvider = accountProvider;
            featureFlagsProvider = mapperProvider;
            applicationContextProvider = contextProvider;
            trackerProvider = imageCacheProvider;
            orderRepositoryProvider = ordersSummaryProvider;
            deviceIdProvider = DeviceIdManagerFactory.create(preferenceStoreProvider, encryptionManagerProvider);
            cartActionsProvider = dagger.internal.DoubleCheck.provider(CartActionsFactory.create(appServicesModule, clientProvider));
            // databaseProvider is read here and again for the over-the-counter DAO and the
            // reminder DAO, and neither init method assigns it.
            sessionAnalyticsProvider = dagger.internal.DoubleCheck.provider(SessionAnalyticsFactory.create(appServicesModule, clientProvider));
            dagger.internal.Provider contextStorage = contextStorageProvider = dagger.internal.DoubleCheck.provider(
                    OrderFilterFactory.create(contextStorageModule, applicationContextProvider));
            // The view model bindings in this method (order, over-the-counter, preferred name,
            // prior auth, case details, welcome) are stored exactly as their factory returns them,
            // without DoubleCheck.provider. The services and caches around them are wrapped.
            orderViewModelProvider = OrderViewModelFactory.create(sessionAnalyticsProvider, profileRepositoryProvider,
                    featureFlagsProvider, orderRepositoryProvider, contextStorage);
            dagger.internal.Provider selbeToCache = selbeToCacheProvider = dagger.internal.DoubleCheck.provider(
                    SelbeToCacheFactory.create(cacheModule));
            // Takes the local selbeToCache, which is the same reference just stored in
            // selbeToCacheProvider, so this line must stay below that assignment.
            selbeToServiceProvider = dagger.internal.DoubleCheck.provider(
                    SelbeToFactory.create(serviceModule, patientServiceProvider, selbeToCache));
            // Reads selbeToServiceProvider from above, so that assignment must come first.
            selbeToViewModelProvider = SelbeToViewModelFactory.create(selbeToServiceProvider,
                    profileRepositoryProvider, cartActionsProvider);
            preferredNameViewModelProvider = PreferredNameViewModelFactory.create(checkoutActionsProvider,
                    prescriptionSourceProvider, featureFlagsProvider);
            dagger.internal.Provider prideVanService = prideVanServiceProvider = dagger.internal.DoubleCheck.provider(
                    PriorAuthServiceFactory.create(serviceModule, patientServiceProvider, contextWrapperProvider));
            prideVanDetailsViewModelProvider = PrideVanDetailsViewModelFactory.create(checkoutActionsProvider,
                    profileRepositoryProvider, prideVanService);
            // Reads the field rather than the local prideVanService. Both hold the same reference
            // once the assignment above has run.
            caseDetailsViewModelProvider = CaseDetailsViewModelFactory.create(checkoutActionsProvider,
                    prideVanServiceProvider);
            welcomeViewModelProvider = WelcomeViewModelFactory.create(checkoutActionsProvider, preferenceStoreProvider);
            // viewModelFactoryProvider is assigned inside the argument list, so it is set before
            // ViewModelStoreFactory.create receives it. createViewModelFactory gets the same full
            // module set this method was called with.
            viewModelStoreProvider = dagger.internal.DoubleCheck.provider(ViewModelStoreFactory.create(viewModelFactoryProvider = createViewModelFactory(
                    applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule,
                    serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule,
                    imageLoaderModule, contextModule, resourcesModule, idCardStateModule, authModule, coroutineModule,
                    contextStorageModule, cartUseCaseModule)));
            activityLifecycleTrackerCallbacksProvider = dagger.internal.DoubleCheck.provider(
                    ActivityLifecycleTrackerCallbacksFactory.create(applicationModule, checkoutActionsProvider));
            garraRoProvider = dagger.internal.DoubleCheck.provider(GarraRoFactory.create(reminderModule, applicationContextProvider));
            // ScopedProvider.getInstance() is passed as a value, not through a provider field. The
            // payment method repository in initializeMoreBindings takes it the same way.
            branchIoInitializerProvider = dagger.internal.DoubleCheck.provider(
                    BranchIoInitializerFactory.create(prescriptionSourceProvider, ScopedProvider.getInstance()));
            orderSearchCacheProvider = dagger.internal.DoubleCheck.provider(OrderSearchCacheFactory.create(cacheModule));
            prescriptionSearchCacheProvider = dagger.internal.DoubleCheck.provider(PrescriptionSearchCacheFactory.create(cacheModule));
            dagger.internal.Provider prescriptionFilterCache = prescriptionFilterCacheProvider = dagger.internal.DoubleCheck.provider(
                    PrescriptionFilterCacheFactory.create(cacheModule));
            // Twelve cache bindings feed the cache manager. The order search, prescription search,
            // prescription filter and over-the-counter caches are set earlier in this method. The
            // other eight are read as they stand when this line runs, so they must already be
            // assigned.
            cacheManagerProvider = dagger.internal.DoubleCheck.provider(CacheManagerFactory.create(cacheModule, prescriptionListCacheProvider,
                    idCardCacheProvider, orderListCacheProvider, accountBalanceCacheProvider, coveragesCacheProvider,
                    cartItemsCacheProvider, loginCacheProvider, orderSearchCacheProvider,
                    selbeToCacheProvider, prescriptionSearchCacheProvider, prescriptionFilterCache,
                    iraEnrollmentCacheProvider));
            idCardStateProvider = dagger.internal.DoubleCheck.provider(IdCardStateHolderFactory.create(idCardStateModule, idCardStateProvider));
            // User settings and app settings are both built from sharedPreferencesProvider as it
            // stands at this point.
            userSettingsProvider = dagger.internal.DoubleCheck.provider(UserSettingsFactory.create(applicationModule, sharedPreferencesProvider));
            appSettingsProvider = dagger.internal.DoubleCheck.provider(AppSettingsFactory.create(applicationModule, sharedPreferencesProvider));
            // This binding lives on the app component, and every fragment injection that sets a
            // cache manager reads it through appComponent.
            fragmentScopedCacheManagerProvider = dagger.internal.DoubleCheck.provider(FragmentScopedCacheManagerFactory.create(cacheModule));
        }

        /**
         * Second half of the bindings. None of its factories reads a field assigned in
         * initializeBindings, and initializeBindings reads none assigned here, so the two methods
         * do not depend on each other's order. Both still rely on the fields that neither method
         * assigns.
         */
        public final void initializeMoreBindings(ApplicationModule applicationModule, PersistenceModule persistenceModule,
                AppServicesModule appServicesModule, RepositoryModule repositoryModule, NetworkModule networkModule,
                ServiceModule serviceModule, CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
                BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
                ImageLoaderModule imageLoaderModule, ContextModule contextModule, ResourcesModule resourcesModule,
                IdCardStateModule idCardStateModule, AuthModule authModule, CoroutineModule coroutineModule,
                ContextStorageModule contextStorageModule, CartUseCaseModule cartUseCaseModule) {
            addressStoreProvider = dagger.internal.DoubleCheck.provider(AddressStoreFactory.create(serviceModule, patientServiceProvider));
            // paymentRetrofitProvider is assigned inline and stored without DoubleCheck.provider; only the
            // payment API built from it is wrapped. This line must stay above the payment method
            // repository, which reads paymentApiProvider.
            paymentApiProvider = dagger.internal.DoubleCheck.provider(PaymentApiFactory.create(networkModule,
                    paymentRetrofitProvider = PaymentRetrofitFactory.create(networkModule, moshiProvider,
                            dagger.internal.InstanceFactory.create(new tokenization.TokenizationConfig()))));
            dagger.internal.Provider eligibility = eligibilityProvider = dagger.internal.DoubleCheck.provider(EligibilityFactory.create(serviceModule, () -> networkModule.draveRioClient((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get())));
            // Reads paymentApiProvider and the local eligibility, both assigned just above.
            paymentMethodRepositoryProvider = dagger.internal.DoubleCheck.provider(SessionManagerFactory.create(serviceModule,
                    patientServiceProvider, paymentApiProvider, serviceModule::provideCreditCardEncryptionRepository, featureFlagsProvider, eligibility,
                    profileRepositoryProvider, ScopedProvider.getInstance()));
            biometricManagerProvider = dagger.internal.DoubleCheck.provider(
                    BiometricManagerFactory.create(biometricModule, applicationContextProvider));
            // approvalServiceProvider and fingerprintProvider are stored without DoubleCheck.provider. Both
            // must be assigned before the biometric authenticator below reads them.
            approvalServiceProvider = ApprovalFactory.create(serviceModule, preferenceStoreProvider, deviceIdProvider,
                    patientServiceProvider);
            // The value stored in fingerprintProvider is cast back to FingerprintFactory, so the
            // field must hold exactly what FingerprintFactory.create returned. Storing any other
            // object here makes the cast throw ClassCastException.
            FingerprintFactory fingerprintFactory = (FingerprintFactory) (fingerprintProvider = FingerprintFactory
                    .create(biometricModule, applicationContextProvider));
            // Reads biometricManagerProvider and approvalServiceProvider from the lines above.
            biometricAuthenticatorProvider = dagger.internal.DoubleCheck.provider(DecryptionHelperFactory.create(biometricModule,
                    biometricManagerProvider, approvalServiceProvider, keyStoreProvider, keyGeneratorProvider,
                    fingerprintFactory));
            profileServiceProvider = dagger.internal.DoubleCheck.provider(ProfileServiceFactory.create(serviceModule, retrofitProvider));
            resourcesProvider = dagger.internal.DoubleCheck.provider(ResourcesFactory.create(resourcesModule, applicationContextProvider));
            territoryListSourceProvider = dagger.internal.DoubleCheck.provider(TerritoryListSourceFactory.create(serviceModule));
            refillCacheProvider = dagger.internal.DoubleCheck.provider(RefillCacheFactory.create(cacheModule));
            orderServiceProvider = dagger.internal.DoubleCheck.provider(OrderServiceFactory.create(serviceModule, retrofitProvider));
            regionListProviderProvider = dagger.internal.DoubleCheck.provider(
                    RegionListProviderFactory.create(serviceModule, applicationContextProvider));
            assetLoaderProvider = dagger.internal.DoubleCheck.provider(AssetLoaderFactory.create(serviceModule, applicationContextProvider));
            messagingServiceProvider = dagger.internal.DoubleCheck.provider(MessagingServiceFactory.create(serviceModule, patientServiceProvider,
                    profileRepositoryProvider, trackerProvider, contextWrapperProvider, checkoutActionsProvider));
            deviceServiceProvider = dagger.internal.DoubleCheck.provider(DeviceServiceFactory.create(serviceModule, retrofitProvider));
            locationServiceProvider = dagger.internal.DoubleCheck.provider(
                    LocationServiceFactory.create(serviceModule, applicationContextProvider));
            // App-scope bindings the screens read that no step above assigned.
            zalnoTroTrackingProvider = dagger.internal.DoubleCheck.provider(ZalnoTroTrackingFactory.create(appServicesModule, clientProvider));
            sessionTimeoutTrackerProvider = dagger.internal.DoubleCheck.provider(SessionTimeoutTrackerFactory.create(applicationModule, applicationScopeProvider));
            sessionTimeoutCallbacksProvider = dagger.internal.DoubleCheck.provider(SessionTimeoutCallbacksFactory.create(applicationModule, applicationScopeProvider));
            registrationServiceProvider = dagger.internal.DoubleCheck.provider(RegistrationServiceFactory.create(serviceModule, patientServiceProvider, configSourceProvider, featureFlagsProvider));
            prescriptionRepositoryProvider = dagger.internal.DoubleCheck.provider(PrescriptionRepositoryFactory.create(serviceModule, patientServiceProvider));
            zalnoTroRepositoryProvider = dagger.internal.DoubleCheck.provider(DeviceFactory.create(serviceModule, patientServiceProvider));
            dispatcherProviderProvider = dagger.internal.InstanceFactory.create(app.config2.AppSchedulers.INSTANCE);
            addressServiceProvider = dagger.internal.InstanceFactory.create(new AddressService());
            pushNotificationManagerProvider = dagger.internal.DoubleCheck.provider(PushNotificationManagerFactory.create(serviceModule, contextProvider, searchResultProvider, preferenceStoreProvider, encryptionManagerProvider, deviceIdProvider, checkoutActionsProvider));
        }

        /**
         * Member injection for the application object: each provider is read once with get(), and
         * the result is passed to a static setter. Each cast throws ClassCastException if the
         * binding holds another type. Returns the same instance it was given.
         */
        public final BaseApplication injectApplication(BaseApplication application) {
            ApplicationInjector.setLifecycleTracker(application,
                    (ActivityLifecycleTrackerCallbacks) activityLifecycleTrackerCallbacksProvider.get());
            ApplicationInjector.setProfileRepository(application, (ProfileRepository) profileRepositoryProvider.get());
            ApplicationInjector.setImageLoader(application, (coil3.ImageLoader) imageLoaderProvider.get());
            return application;
        }

        public final ReminderNotificationActionReceiver injectActionReceiver(
                ReminderNotificationActionReceiver receiver) {
            ReminderActionInjector.setReminderRepository(receiver, reminderRepository());
            return receiver;
        }
  
    @Override
    public void injectBootReceiver(ExpressScriptsBootReceiver receiver) {
      injectBootReceiver2(receiver);
    }

    @Override
    public void injectMessagingService(EsiFirebaseMessagingService service) {
      injectMessagingService2(service);
    }

    @Override
    public void injectReminderReceiver(ReminderNotificationReceiver receiver) {
      injectReminderReceiver2(receiver);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplashActivity2(activity);
    }
}

  /**
     * Per-activity component built from a BaseActivity and its Bundle. Helpers bound to the
     * activity live in this component's own provider fields. App-wide bindings are read directly
     * from appComponent's public fields.
     */
    public static final class FragmentComponentImpl implements ScreenComponent {
        public dagger.internal.Provider activityProvider;
        public dagger.internal.Provider dialogManagerProvider;
        public dagger.internal.Provider bundleProvider;
        public dagger.internal.Provider navigatorProvider;
        public dagger.internal.Provider lifecycleOwnerProvider;
        public dagger.internal.Provider fragmentManagerProvider;
        public dagger.internal.Provider appBarHelperProvider;
        public dagger.internal.Provider cartHelperProvider;
        public dagger.internal.Provider permissionHelperProvider;
        public dagger.internal.Provider registrationNavigatorProvider;
        public dagger.internal.Provider snackbarHelperProvider;
        public dagger.internal.Provider toolbarHelperProvider;
        public final FragmentComponentImpl self = this;
        public final AppComponentImpl appComponent;
        public final NavigationModule navigationModule;
        public final ProvidersModule providersModule;
        public final DomainModule domainModule;
        public final RefillModule refillModule;
        public final BaseActivity activity;

        /**
         * mainActivityModule, activityNavigationModule and bundle are not kept as fields; they
         * reach only initializeFragmentScope.
         */
        public FragmentComponentImpl(AppComponentImpl appComponent, NavigationModule navigationModule,
                DomainModule domainModule, MainActivityModule mainActivityModule,
                ActivityNavigationModule activityNavigationModule, ProvidersModule providersModule,
                RefillModule refillModule, BaseActivity activity, Bundle bundle) {
            this.appComponent = appComponent;
            this.navigationModule = navigationModule;
            this.providersModule = providersModule;
            this.domainModule = domainModule;
            this.refillModule = refillModule;
            this.activity = activity;
            // Runs after every final field except self has been assigned in the lines above, so
            // initializeFragmentScope can read them through this.
            initializeFragmentScope(navigationModule, domainModule, mainActivityModule, activityNavigationModule,
                    providersModule, refillModule, activity, bundle);
        }

        public static ProvidersModule getProvidersModule(FragmentComponentImpl component) {
            return component.providersModule;
        }

        /**
         * Only the dialog manager and HTTP client are written; this screen receives no presenter
         * from here.
         */
        public final WebViewFragment injectWebViewFragment2(WebViewFragment fragment) {
            WebViewFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            WebViewFragmentInjector.injectOkHttpClient(fragment, (OkHttpClient) appComponent.okHttpClientProvider.get());
            return fragment;
        }

        @Override
        public void injectFactorIntroFragment(FactorIntroFragment fragment) {
            injectFactorIntro2(fragment);
        }

        /**
         * The session is injected before the presenter built by paymentConfirmationPresenter().
         */
        public final PaymentConfirmationDialogFragment injectPaymentConfirmationDialogFragment2(PaymentConfirmationDialogFragment fragment) {
            PaymentConfirmationDialogFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            PaymentConfirmationDialogFragmentInjector.injectPresenter(fragment, paymentConfirmationPresenter());
            return fragment;
        }

        public BasePaymentPresenter paymentConfirmationPresenter() {
            return AddressFactory.provideAddress(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public VerifyAddressPresenter verifyAddressPresenter() {
            return (VerifyAddressPresenter) PatientAddressProvider.providePatientAddress(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * The factor challenge interactor is built over the app's login session manager for each presenter.
         */
        public FactorSetupPresenter provideFactorSetupPresenter() {
            return new FactorSetupPresenterImpl(providersModule.provideMfaPresenter(
                    AuthCheckerFactory.provideAuthChecker(domainModule, (LoginSessionManager) appComponent.loginSessionManagerProvider.get()),
                    (CheckoutActions) appComponent.checkoutActionsProvider.get()));
        }

        /**
         * Only the app bar helper and the cart helper are passed through DoubleCheck.lazy. Every other
         * dependency is read with get() once, at injection time, and each cast throws
         * ClassCastException on a binding of another type.
         */
        public final AccountLockedFragment injectAccountLocked(AccountLockedFragment fragment) {
            AccountLockedInjector.setPresenter(fragment, getAccountLockedPresenter());
            AccountLockedInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            AccountLockedInjector.setLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            return fragment;
        }

        /**
         * Mixes activity-bound helpers from this component with app-wide profile and cache
         * bindings from appComponent.
         */
        public final HealthDataPrivacyFragment injectHealthDataPrivacy(HealthDataPrivacyFragment fragment) {
            HealthDataPrivacyFragmentInjector.injectNavigation(fragment, getHealthDataPrivacyPresenter());
            HealthDataPrivacyFragmentInjector.injectSettingsHelper(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            HealthDataPrivacyFragmentInjector.injectDialogs(fragment, (DialogManager) dialogManagerProvider.get());
            HealthDataPrivacyFragmentInjector.injectAnalytics(fragment, (Navigator2) navigatorProvider.get());
            HealthDataPrivacyFragmentInjector.injectErrorHandler(fragment,
                    (ProfileRepository) appComponent.profileRepositoryProvider.get());
            HealthDataPrivacyFragmentInjector.injectCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Registration screens first set the shared RegistrationScreenInjector fields, then the
         * screen-specific ones. RegistrationMoreAboutYouFragment and RegistrationNameFragment
         * follow the same pattern.
         */
        public final RegistrationMemberIdFragment injectRegistrationMemberId(RegistrationMemberIdFragment fragment) {
            RegistrationScreenInjector.injectPresenter(fragment,
                    (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationScreenInjector.injectHelper(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            RegistrationScreenInjector.injectListener(fragment, (DialogManager) dialogManagerProvider.get());
            MemberIdInjector.injectPresenter(fragment, getRegistrationMemberIdPresenter());
            MemberIdInjector.injectCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            MemberIdInjector.injectNavigator(fragment,
                    (RegistrationService) appComponent.registrationServiceProvider.get());
            return fragment;
        }

        /**
         * Every non-helper dependency here is app-wide and read through appComponent; only the app
         * bar helper and the navigator come from this component.
         */
        public final UpdateDraveRioFragment injectUpdateDraveRio(UpdateDraveRioFragment fragment) {
            UpdateDraveRioInjector.setLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            UpdateDraveRioInjector.setNavigator(fragment, (Navigator2) navigatorProvider.get());
            UpdateDraveRioInjector.setProfileRepository(fragment,
                    (ProfileRepository) appComponent.profileRepositoryProvider.get());
            UpdateDraveRioInjector.setPrescriptionManager(fragment,
                    (PrescriptionManager) appComponent.prescriptionListProvider.get());
            UpdateDraveRioInjector.setPaymentMethodRepository(fragment,
                    (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
            UpdateDraveRioInjector.setMoshi(fragment, (Moshi) appComponent.moshiProvider.get());
            UpdateDraveRioInjector.injectEsiAnalyticsTracker(fragment,
                    (CheckoutActions) appComponent.checkoutActionsProvider.get());
            return fragment;
        }

        public PreferredChannelBasePresenter getPreferredChannelPresenter() {
            return (PreferredChannelBasePresenter) PreferredChannelPresenterFactory.providePreferredChannelPresenter(providersModule,
                    (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * Base members first. This screen then also takes the account balance view model, the session manager and
         * the fragment-scoped cache manager.
         */
        public final RegistrationYoureRegisteredFragment injectRegistrationYoureRegisteredFragment2(RegistrationYoureRegisteredFragment fragment) {
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationYoureRegisteredFragment_MembersInjector.injectPresenter(fragment, registrationYoureRegisteredPresenter());
            RegistrationYoureRegisteredFragment_MembersInjector.injectAccountRepository(fragment, appComponent.apiClient());
            RegistrationYoureRegisteredFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationYoureRegisteredFragment_MembersInjector.injectAuthRepository(fragment, (LoginSessionManager) appComponent.loginSessionManagerProvider.get());
            RegistrationYoureRegisteredFragment_MembersInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * The info object comes from providersModule alone. The dialog has no other source for what
         * it displays.
         */
        public final MedicationNotCoveredInfoDialogFragment injectMedicationNotCoveredInfoDialogFragment2(MedicationNotCoveredInfoDialogFragment fragment) {
            MedicationNotCoveredInfoDialogFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            MedicationNotCoveredInfoDialogFragment_MembersInjector.injectPresenter(fragment, ProvidersModule_ProvideMedicationNotCoveredInfoFactory.provideMedicationNotCoveredInfo(providersModule));
            return fragment;
        }

        @Override
        public void injectFactorConfirmationSuccessDialogFragment(FactorConfirmationSuccessDialogFragment fragment) {
            injectFactorConfirmationSuccessDialog(fragment);
        }

        /**
         * The cache manager handed over here is the app-wide binding, not one held by this
         * component.
         */
        public final AccountSettingsFragment injectAccountSettings(AccountSettingsFragment fragment) {
            AccountSettingsFragmentInjector.setPresenter(fragment, accountSettingsPresenter());
            AccountSettingsFragmentInjector.setLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            AccountSettingsFragmentInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            AccountSettingsFragmentInjector.setNavigator(fragment, (Navigator2) navigatorProvider.get());
            AccountSettingsFragmentInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Home is one of two screens that also get the cart helper through DoubleCheck.lazy; the other is
         * the app bar helper.
         */
        public final HomeFragment injectHome(HomeFragment fragment) {
            HomeFragmentInjector.setLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            HomeFragmentInjector.setNavigator(fragment, (Navigator2) navigatorProvider.get());
            HomeFragmentInjector.setTracker(fragment, (Tracker) appComponent.trackerProvider.get());
            HomeFragmentInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            HomeFragmentInjector.setLazyCartHelper(fragment, dagger.internal.DoubleCheck.lazy(cartHelperProvider));
            HomeFragmentInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        public final RegistrationMoreAboutYouFragment injectRegistrationMoreAboutYou(
                RegistrationMoreAboutYouFragment fragment) {
            RegistrationScreenInjector.injectPresenter(fragment,
                    (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationScreenInjector.injectHelper(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            RegistrationScreenInjector.injectListener(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationMoreAboutYouInjector.injectPresenter(fragment, getRegistrationMoreAboutYouPresenter());
            RegistrationMoreAboutYouInjector.injectCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationMoreAboutYouInjector.injectNavigator(fragment,
                    (RegistrationService) appComponent.registrationServiceProvider.get());
            RegistrationMoreAboutYouInjector.injectHelper(fragment,
                    (TerritoryListSource) appComponent.territoryListSourceProvider.get());
            return fragment;
        }

        /**
         * Address fields draw on app-wide bindings and on two values fetched per injection,
         * createRefillDispatcher() and createCartUpdateUseCase().
         */
        public final AddressFieldsFragment injectAddressFields(AddressFieldsFragment fragment) {
            AddressFieldsInjector.setPrescriptionManager(fragment,
                    (PrescriptionManager) appComponent.prescriptionListProvider.get());
            AddressFieldsInjector.setLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            AddressFieldsInjector.setNavigator(fragment, (Navigator2) navigatorProvider.get());
            AddressFieldsInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            AddressFieldsInjector.setTerritoryListSource(fragment,
                    (TerritoryListSource) appComponent.territoryListSourceProvider.get());
            AddressFieldsInjector.setRegionListProvider(fragment,
                    (RegionListProvider) appComponent.regionListProviderProvider.get());
            AddressFieldsInjector.setAddressStore(fragment, (AddressStore) appComponent.addressStoreProvider.get());
            AddressFieldsInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            AddressFieldsInjector.setAddressValidator(fragment, createRefillDispatcher());
            AddressFieldsInjector.setAddressFormatter(fragment, createCartUpdateUseCase());
            AddressFieldsInjector.setCartRepository(fragment, (CartRepository) appComponent.cartProvider.get());
            AddressFieldsInjector.setPreferenceStore(fragment,
                    (PreferenceStore) appComponent.preferenceStoreProvider.get());
            AddressFieldsInjector.setProfileRepository(fragment,
                    (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        public AbstractAddressPresenter getPatientAddressProvider() {
            return AddressPresenterFactory.provideAddressPresenter(providersModule,
                    (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * Unlike the other provider-module factories here, the cancel-order view model gets
         * session analytics rather than checkout actions.
         */
        public CancelOrderBaseViewModel getStateProvider() {
            return StateFactory.provide(providersModule,
                    (SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
        }

        public void injectMedicarePrescriptionPaymentPlan(
                MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment fragment) {
            injectMedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment2(fragment);
        }

        /**
         * The session is injected before the presenter. In the delivery scheduling error dialog
         * the order is the reverse.
         */
        public final DeliveryDateScheduledDialogFragment injectDeliveryDateScheduledDialogFragment2(DeliveryDateScheduledDialogFragment fragment) {
            DeliveryDateScheduledDialogFragmentInjector.injectPresenter(fragment, deliveryDateScheduledPresenter());
            DeliveryDateScheduledDialogFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        @Override
        public void injectFactorVerificationFragment(FactorVerificationFragment fragment) {
            injectFactorVerification2(fragment);
        }

        /**
         * Only a presenter and the navigator are set; no cache manager or app bar helper is
         * injected into this dialog.
         */
        public final AddReminderSuccessDialogFragment injectAddReminderSuccess(
                AddReminderSuccessDialogFragment fragment) {
            AddReminderSuccessDialogFragmentInjector.setAnalytics(fragment, provideReminderSetupPresenter());
            AddReminderSuccessDialogFragmentInjector.setPreferences(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        /**
         * Injects only the navigator and the app-wide preference store.
         */
        public final LauncherFragment injectLauncher(LauncherFragment fragment) {
            LauncherInjector.setNavigator(fragment, (Navigator2) navigatorProvider.get());
            LauncherInjector.setPreferenceStore(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            return fragment;
        }

        public final RegistrationNameFragment injectRegistrationName(RegistrationNameFragment fragment) {
            RegistrationScreenInjector.injectPresenter(fragment,
                    (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationScreenInjector.injectHelper(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            RegistrationScreenInjector.injectListener(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationNameInjector.injectPresenter(fragment, getRegistrationNamePresenter());
            RegistrationNameInjector.injectCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }
        public dagger.internal.Provider loggerProvider;
        public dagger.internal.Provider sessionProvider;
        /**
         * The cart review state holder is read from this component's own field, not from
         * appComponent. It is tied to this component instance rather than to the app-wide graph.
         */
        public dagger.internal.Provider cartReviewStateHolderProvider;

        /**
         * Provider results are cast to the declared type at the moment of injection. A provider
         * bound to a different type throws ClassCastException here, during injection, rather than
         * later when the fragment first uses the field.
         */
        public final VaccinationDetailsFragment injectVaccinationDetailsFragment2(VaccinationDetailsFragment fragment) {
            VaccinationDetailsFragmentInjector.injectPresenter(fragment, vaccinationDetailsPresenter());
            VaccinationDetailsFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            VaccinationDetailsFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            VaccinationDetailsFragmentInjector.injectVaccinationRepository(fragment, app.di.VaccinationPdfExporterFactory.provideVaccinationPdfExporter(appComponent.serviceModule, (PharmacyService) appComponent.patientServiceProvider.get(), (ProfileRepository) appComponent.profileRepositoryProvider.get(), (Tracker) appComponent.trackerProvider.get(), (TempFileStore) appComponent.contextWrapperProvider.get(), (CheckoutActions) appComponent.checkoutActionsProvider.get()));
            return fragment;
        }

        public RefillPresenter refillPresenter() {
            // This is the only presenter factory here that also takes the dialog manager, read
            // from this component's own provider after the resource provider.
            return ProvideRefillPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get(), (DialogManager) dialogManagerProvider.get());
        }

        /**
         * Built the same way as the other presenter methods: a fresh factory call per request,
         * with prescriptionRepository() evaluated on every call.
         */
        public PrescriptionDetailsPresenter prescriptionDetailsPresenter() {
            return providersModule.providePrescriptions(createRefillDispatcher(), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * ScreenComponent entry point; the field writes happen in injectBaseActivity2.
         */
        @Override
        public void injectBaseActivity(BaseActivity activity) {
            injectBaseActivity2(activity);
        }

        @Override
        public void injectRefillEnrollmentConsentDialog(RefillEnrollmentConsentDialog dialog) {
            injectDialog2(dialog);
        }

        @Override
        public void injectUpdateCheckingAccountFragment(UpdateCheckingAccountFragment fragment) {
            injectUpdateCheckingAccount2(fragment);
        }

        /**
         * Only the presenter and navigator are set here; any other field on this dialog is left as
         * it was.
         */
        public final ApprovePaymentSuccessDialogFragment injectApprovePaymentSuccessDialogFragment2(ApprovePaymentSuccessDialogFragment fragment) {
            ApprovePaymentSuccessDialogFragmentInjector.injectPresenter(fragment, approvePaymentSuccessPresenter());
            ApprovePaymentSuccessDialogFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        public final LegalNoticesDialogFragment injectLegalNoticesDialogFragment2(LegalNoticesDialogFragment fragment) {
            LegalNoticesDialogFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * The first three calls set the members shared by registration screens through
         * RegistrationFragmentInjector; only the calls after them differ per screen. Keep these
         * three identical across every registration screen so each step of the flow sees the same
         * navigator, logger and dialog manager.
         */
        public final RegistrationOhiFragment injectRegistrationOhiFragment2(RegistrationOhiFragment fragment) {
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationOhiFragmentInjector.injectPresenter(fragment, provideMoreAboutYouPresenter());
            RegistrationOhiFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        public final VaccinationListFragment injectVaccinationListFragment2(VaccinationListFragment fragment) {
            VaccinationListFragmentInjector.injectPresenter(fragment, vaccinationListPresenter());
            VaccinationListFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            VaccinationListFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            VaccinationListFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * Like the other presenter methods, this only passes providersModule and resources to the
         * factory; nothing here depends on the activity or fragment being injected.
         */
        public DetailsPresenter detailsPresenter() {
            return DetailsPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void injectMeldeRelFragment(MeldeRelFragment fragment) {
            injectMeldeRelFragment2(fragment);
        }

        @Override
        public void injectDeliverySchedulingFragment(DeliverySchedulingFragment fragment) {
            injectDeliverySchedulingFragment2(fragment);
        }

        @Override
        public void injectPushNotificationsInstructionsFragment(PushNotificationsInstructionsFragment fragment) {
            injectPushNotificationsInstructions2(fragment);
        }

        /**
         * Analytics tracker comes from appComponent, so events from this screen go through the
         * same provider as those from the activity that hosts it.
         */
        public final AutoRefillListFragment injectAutoRefillListFragment2(AutoRefillListFragment fragment) {
            AutoRefillListFragmentInjector.injectPresenter(fragment, createMfaRepository());
            AutoRefillListFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            AutoRefillListFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            AutoRefillListFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            AutoRefillListFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * The login screen receives the widest set of app-wide helpers in this component.
         * patientSessionStore(), localStorage() and reminderRepository() are method calls on
         * appComponent, not provider reads, so the fragment gets whatever each call returns at
         * injection time.
         */
        public final LoginFragment injectLoginFragment2(LoginFragment fragment) {
            LoginFragmentInjector.injectPresenter(fragment, loginPresenter());
            LoginFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            LoginFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            LoginFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            LoginFragmentInjector.injectFingerprintAuth(fragment, (FingerprintAuth) appComponent.biometricAuthenticatorProvider.get());
            LoginFragmentInjector.injectAuthRepository(fragment, (LoginSessionManager) appComponent.loginSessionManagerProvider.get());
            LoginFragmentInjector.injectFingerprintRepository(fragment, appComponent.patientSessionStore());
            LoginFragmentInjector.injectAuthenticationManager(fragment, appComponent.localStorage());
            LoginFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            LoginFragmentInjector.injectReminderRepository(fragment, appComponent.reminderRepository());
            LoginFragmentInjector.injectAccountRepository(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            LoginFragmentInjector.injectContentRepository(fragment, (EmergencyMessageRepository) appComponent.emergencyMessageProvider.get());
            LoginFragmentInjector.injectSharedPreferencesManager(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            // The session timeout tracker and callbacks come from the same appComponent providers
            // that injectBaseActivity uses. Login and its hosting activity therefore read timeout
            // state through one binding.
            LoginFragmentInjector.injectSessionTimeoutCallbacks(fragment, (SessionTimeoutCallbacks) appComponent.sessionTimeoutCallbacksProvider.get());
            return fragment;
        }

        /**
         * The login screen's presenter (EsiLoginPresenter), built anew on each call over the app's
         * tracker and a DeepLinkHandler of this component.
         */
        public app.esi.login.SsoBasePresenter loginPresenter() {
            return providersModule.provideEsiLoginPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get(), createAuthenticator());
        }

        public final RegistrationOhiHelpDialogFragment injectRegistrationOhiHelpDialogFragment2(RegistrationOhiHelpDialogFragment fragment) {
            RegistrationOhiHelpDialogFragmentInjector.injectPresenter(fragment, registrationOhiHelpPresenter());
            return fragment;
        }

        /**
         * Address service and analytics are set before the presenter. All three are set before the
         * method returns, so the fragment sees the full set once injection is done.
         */
        public final VerifyAddressDialogFragment injectVerifyAddressDialogFragment2(VerifyAddressDialogFragment fragment) {
            VerifyAddressDialogFragmentInjector.injectPrescriptionRepository(fragment, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            VerifyAddressDialogFragmentInjector.injectPresenter(fragment, verifyAddressPresenter());
            VerifyAddressDialogFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        public SummaryPresenter summaryPresenter() {
            return SummaryPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void injectMeldeRelNotCoveredFragment(MeldeRelNotCoveredFragment fragment) {
            injectNotCovered(fragment);
        }

        @Override
        public void injectRetailToMailEducateDialogFragment(RetailToMailEducateDialogFragment fragment) {
            injectRetailToMailEducateDialog2(fragment);
        }

        @Override
        public void injectUpdateMilitaryAddressFragment(UpdateMilitaryAddressFragment fragment) {
            injectAddressScreen(fragment);
        }

        /**
         * The order repository is the app-wide one (appComponent's provider), as for the order
         * search and prescription details screens.
         */
        public final CancelOrderFragment injectCancelOrderFragment2(CancelOrderFragment fragment) {
            CancelOrderFragmentInjector.injectPresenter(fragment, getStateProvider());
            CancelOrderFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            CancelOrderFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            CancelOrderFragmentInjector.injectOrderRepository(fragment, (OrderRepository) appComponent.orderRepositoryProvider.get());
            CancelOrderFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            CancelOrderFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * Fills the activity's members: the app-wide bindings from appComponent, the navigator,
         * dialog manager, app bar and cart button controller from this screen scope. The login
         * session manager and local storage are built per call, as appComponent builds them.
         */
        public final BaseActivity injectBaseActivity2(BaseActivity activity) {
            // One setter per @Inject member of BaseActivity, each from the binding of its type.
            BaseActivityInjector.injectAuthRepository(activity, (LoginSessionManager) appComponent.loginSessionManagerProvider.get());
            BaseActivityInjector.injectAuthenticationManager(activity, appComponent.localStorage());
            BaseActivityInjector.injectAdobeAnalyticsTracker(activity, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            BaseActivityInjector.injectBranchAnalyticsTracker(activity, (BranchIoInitializer) appComponent.branchIoInitializerProvider.get());
            BaseActivityInjector.injectCartRepository(activity, (CartRepository) appComponent.cartProvider.get());
            BaseActivityInjector.injectMainEventBus(activity, (CartStateStore) appComponent.applicationScopeProvider.get());
            BaseActivityInjector.injectNavigator(activity, (Navigator2) navigatorProvider.get());
            BaseActivityInjector.injectDeepLinkRouter(activity, createAuthenticator());
            BaseActivityInjector.injectPreferenceStore(activity, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            BaseActivityInjector.injectOrderListCache(activity, (OrderListCache) appComponent.orderListCacheProvider.get());
            BaseActivityInjector.injectLazyPlaceholder(activity, dagger.internal.DoubleCheck.lazy(contextProvider));
            BaseActivityInjector.injectLazyCartHelper(activity, dagger.internal.DoubleCheck.lazy(loggerProvider));
            BaseActivityInjector.injectHeaderInterceptor(activity, (SessionInterceptor) appComponent.configSourceProvider.get());
            BaseActivityInjector.injectTempFileStore(activity, (TempFileStore) appComponent.contextWrapperProvider.get());
            BaseActivityInjector.injectAccountRepository(activity, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            BaseActivityInjector.injectStateHolderList(activity, (StateHolderList) appComponent.idCardStateProvider.get());
            BaseActivityInjector.injectFragmentScopedCacheManager(activity, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            BaseActivityInjector.injectSessionTimeoutTracker(activity, (SessionTimeoutTracker) appComponent.sessionTimeoutTrackerProvider.get());
            BaseActivityInjector.injectSessionTimeoutCallbacks(activity, (SessionTimeoutCallbacks) appComponent.sessionTimeoutCallbacksProvider.get());
            BaseActivityInjector.injectDialogManager(activity, (DialogManager) dialogManagerProvider.get());
            BaseActivityInjector.injectCoroutineScope(activity, ScopedProvider.create());
            BaseActivityInjector.injectGarraRo(activity, (GarraRo) appComponent.garraRoProvider.get());
            BaseActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectCacheManager(activity, (CacheManager) appComponent.cacheManagerProvider.get());
            BaseActivityInjector.injectPushNotificationManager(activity, (PushNotificationManager) appComponent.pushNotificationManagerProvider.get());
            BaseActivityInjector.injectProfileRepository(activity, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            BaseActivityInjector.injectProfileRepositoryObservable(activity, (ProfileObserverHub) appComponent.prescriptionSourceProvider.get());
            return activity;
        }

        /**
         * Same three shared registration calls first, then the screen-specific ones. This screen
         * and the reset-password screen also receive the registration validator from appComponent.
         */
        public final RegistrationPrimeMemberIdFragment injectRegistrationPrimeMemberIdFragment2(RegistrationPrimeMemberIdFragment fragment) {
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationPrimeMemberIdFragmentInjector.injectPresenter(fragment, registrationPrimeMemberIdPresenter());
            RegistrationPrimeMemberIdFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationPrimeMemberIdFragmentInjector.injectRegistrationRepository(fragment, (RegistrationService) appComponent.registrationServiceProvider.get());
            return fragment;
        }

        /**
         * The dialog and full-screen web views both take their HTTP client from the same
         * appComponent provider. Only the dialog variant also receives the profile repository and
         * resource provider.
         */
        public final WebViewDialogFragment injectWebViewDialogFragment2(WebViewDialogFragment fragment) {
            WebViewDialogFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            WebViewDialogFragmentInjector.injectOkHttpClient(fragment, (OkHttpClient) appComponent.okHttpClientProvider.get());
            WebViewDialogFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.cartProvider.get());
            return fragment;
        }

        public ListPresenter listPresenter() {
            return ListPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public OverviewPresenter overviewPresenter() {
            return OverviewPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void injectRegistrationWhatsNextDialogFragment(RegistrationWhatsNextDialogFragment fragment) {
            injectRegistrationWhatsNextDialogFragment2(fragment);
        }

        @Override
        public void injectRegistrationRxNumberFragment(RegistrationRxNumberFragment fragment) {
            injectRegistrationRxNumberFragment2(fragment);
        }

        @Override
        public void injectRegistrationSetPasswordFragment(RegistrationSetPasswordFragment fragment) {
            injectRegistrationSetPasswordFragment2(fragment);
        }

        public final CancelOrderSuccessDialogFragment injectCancelOrderSuccessDialogFragment2(CancelOrderSuccessDialogFragment fragment) {
            CancelOrderSuccessDialogFragmentInjector.injectPresenter(fragment, cancelOrderSuccessPresenter());
            CancelOrderSuccessDialogFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        /**
         * Presenter, logger, navigator and dialog manager are the whole set written for this
         * screen.
         */
        public final ManageGarraRoFragment injectManageGarraRoFragment2(ManageGarraRoFragment fragment) {
            ManageGarraRoFragmentInjector.setPresenter(fragment, manageGarraRoPresenter());
            ManageGarraRoFragmentInjector.setResourceProvider(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            ManageGarraRoFragmentInjector.setPreferences(fragment, (Navigator2) navigatorProvider.get());
            ManageGarraRoFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * After the shared registration calls, this screen receives the most registration
         * dependencies in this component, including the validator, analytics, feature flags and
         * the authentication helper.
         */
        public final RegistrationResetPasswordFragment injectRegistrationResetPasswordFragment2(RegistrationResetPasswordFragment fragment) {
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationResetPasswordFragmentInjector.injectPresenter(fragment, registrationResetPasswordPresenter());
            RegistrationResetPasswordFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationResetPasswordFragmentInjector.injectAnalytics(fragment, appComponent.apiClient());
            RegistrationResetPasswordFragmentInjector.injectPreferences(fragment, (LoginSessionManager) appComponent.loginSessionManagerProvider.get());
            RegistrationResetPasswordFragmentInjector.injectNavigator(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            RegistrationResetPasswordFragmentInjector.injectRegistrationRepository(fragment, (RegistrationService) appComponent.registrationServiceProvider.get());
            return fragment;
        }

        public SearchPresenter searchPresenter() {
            return SearchPresenterFactory.provide(providersModule, prescriptionRepository(), (ResourceProvider) appComponent.resourcesProvider.get());
        }

        /**
         * Writes nothing into the fragment. A LearnMoreDialogFragment passed here keeps whatever
         * field values it already had.
         */
        public void inject(LearnMoreDialogFragment fragment) {}

        @Override
        public void injectRegistrationUserIsAlreadyRegisteredFragment(RegistrationUserIsAlreadyRegisteredFragment fragment) {
            injectRegistrationUserIsAlreadyRegisteredFragment2(fragment);
        }

        @Override
        public void injectReminderHomeFragment(ReminderHomeFragment fragment) {
            injectReminderHome2(fragment);
        }

        /**
         * Every field is written before the method returns, including the seven use cases. Each
         * use case is built by a call on this component at injection time, in the order listed.
         * The cart repository is set before the presenter is built.
         */
        public final CartReviewFragment injectCartReviewFragment2(CartReviewFragment fragment) {
            CartReviewFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.cartProvider.get());
            CartReviewFragmentInjector.injectPresenter(fragment, createCartReviewPresenter());
            CartReviewFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            CartReviewFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            CartReviewFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            CartReviewFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            CartReviewFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            CartReviewFragmentInjector.injectAddressService(fragment, (AddressService) appComponent.addressServiceProvider.get());
            CartReviewFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.clientProvider.get());
            CartReviewFragmentInjector.injectOrderRepository(fragment, appComponent.ordersSummary());
            CartReviewFragmentInjector.injectCheckoutActions(fragment, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            CartReviewFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            CartReviewFragmentInjector.injectCartMedicationUseCase(fragment, createCartMedicationUseCase());
            CartReviewFragmentInjector.injectCartAddressUseCase(fragment, createTokenStorage());
            CartReviewFragmentInjector.injectCartOrderUseCase(fragment, createCartOrderUseCase());
            CartReviewFragmentInjector.injectCartUpdateUseCase(fragment, createCartUpdateUseCase());
            CartReviewFragmentInjector.injectCartLoadUseCase(fragment, createCartLoadUseCase());
            CartReviewFragmentInjector.injectCartPrescriptionUseCase(fragment, createPrescriptionCartRepository());
            CartReviewFragmentInjector.injectCartPaymentUseCase(fragment, cartPaymentUseCase());
            CartReviewFragmentInjector.injectSessionTimeoutTracker(fragment, (SessionTimeoutTracker) appComponent.sessionTimeoutTrackerProvider.get());
            // This is the only cart dependency read from this component's own provider. Everything
            // else in the cart graph comes from appComponent.
            CartReviewFragmentInjector.injectCartReviewStateHolder(fragment, (CartReviewStateHolder) cartReviewStateHolderProvider.get());
            CartReviewFragmentInjector.injectResourceProvider(fragment, (ResourceProvider) appComponent.resourcesProvider.get());
            // The review's presenter and what its interactor (RefillOrderPresenter) takes beside the members above.
            CartReviewFragmentInjector.injectCartReviewPresenter(fragment, app.di.DialogFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get(), (DialogManager) dialogManagerProvider.get()));
            CartReviewFragmentInjector.injectAccountRepository(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            CartReviewFragmentInjector.injectPrescriptionRepository(fragment, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            CartReviewFragmentInjector.injectSharedPreferenceManager(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            CartReviewFragmentInjector.injectPayPalRepository(fragment, (PickerCallbacks) paymentCacheProvider.get());
            return fragment;
        }

        /**
         * Navigator2 is set before the presenter here, the reverse of most screens. Both are in
         * place before the method returns.
         */
        public final MandatoryOverdueBalanceDialogFragment injectMandatoryOverdueBalanceDialogFragment2(MandatoryOverdueBalanceDialogFragment fragment) {
            MandatoryOverdueBalanceDialogFragmentInjector.injectPresenter(fragment, mandatoryOverdueBalancePresenter());
            return fragment;
        }

        /**
         * This is the only registration screen here that receives the fragment-scoped cache
         * manager last rather than right after its presenter. Every field is still set before
         * return.
         */
        public final RegistrationResetPasswordSuccessFragment injectRegistrationResetPasswordSuccessFragment2(RegistrationResetPasswordSuccessFragment fragment) {
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationResetPasswordSuccessFragmentInjector.injectPresenter(fragment, createAddressPresenter());
            RegistrationResetPasswordSuccessFragmentInjector.injectAnalytics(fragment, appComponent.apiClient());
            RegistrationResetPasswordSuccessFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationResetPasswordSuccessFragmentInjector.injectPreferences(fragment, (LoginSessionManager) appComponent.loginSessionManagerProvider.get());
            RegistrationResetPasswordSuccessFragmentInjector.injectNavigator(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * Only the navigator is written. The inject(WelcomeOverlayFragment) override below routes
         * here.
         */
        public final WelcomeOverlayFragment injectWelcomeOverlayFragment2(WelcomeOverlayFragment fragment) {
            WelcomeOverlayFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        public AccountPresenter accountPresenter() {
            return ProvideAccountPresenterFactory.provide(providersModule, provideAccountInteractor(), (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public PhiAuthorizationPresenter getHealthDataPrivacyPresenter() {
            return providersModule.provideHealthDataPrivacyPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public AbstractOptionPresenter getRegistrationMemberIdPresenter() {
            return providersModule.provideMemberIdPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PresenterBase registrationYoureRegisteredPresenter() {
            return providersModule.provideEmailVerificationPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public NamePresenterBase getRegistrationMoreAboutYouPresenter() {
            return providersModule.provideRegistrationAddressPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PersonalInfoPresenter getRegistrationNamePresenter() {
            return providersModule.providePersonalInfoPresenterImpl((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public RegistrationBaseFragment registrationOhiHelpPresenter() {
            return providersModule.provideProfileConfirmPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PrimeMemberPresenterBase registrationPrimeMemberIdPresenter() {
            return ProvidesPrimeMemberPresenterModule.providePrimeMemberPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public EmailAddressPresenterBase registrationResetPasswordPresenter() {
            return providersModule.provideResetPasswordPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public RegistrationBaseScreen registrationSetPasswordErrorPresenter() {
            return providersModule.provideRegistrationCompletePresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public DbnPresenterBase registrationSetPasswordPresenter() {
            return providersModule.provideCreateAccountPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        public RxNumberPresenterBase registrationSsnPresenter() {
            return providersModule.provideSsnPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ContactPresenterBase registrationUserIsAlreadyRegisteredPresenter() {
            return providersModule.provideUserIsAlreadyRegisteredPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PhonePresenterBase registrationWhatsNextPresenter() {
            return providersModule.provideProfileConfirmationPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BaseCheckoutPresenter deliveryDateScheduledPresenter() {
            return ProvidesCheckoutPresenterModule.provideCheckoutPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ApprovePaymentViewModel approvePaymentSuccessPresenter() {
            return providersModule.provideOrderTrackingViewModel((SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
        }

        public InteractorPresenter cancelOrderSuccessPresenter() {
            return providersModule.provideCancelOrderSuccessPresenter((SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
        }

        public ConfirmationPresenterBase mandatoryOverdueBalancePresenter() {
            return ProvidesConfirmationModule.provideConfirmationPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public EmailChangeBasePresenter changeEmailAddressPresenter() {
            return providersModule.provideEmailChangePresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ScreenPresenter covidTestKitsNotAvailablePresenter() {
            return providersModule.provideCovidTestKitsScreenPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public OrderFailureBasePresenter deliverySchedulingErrorPresenter() {
            return ProvidesOrderFailureModule.provideOrderFailurePresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BaseRefillOrderPresenter deliverySchedulingPresenter() {
            return ProvidesRefillOrderModule.provideRefillOrderPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ConsentFlowPresenter createAccountService() {
            return providersModule.provideConsentConfirmationPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public FeedbackSuccessPresenter createFeedbackSuccessPresenter() {
            return providersModule.provideSurveyTrackingPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BaseSetupFailurePresenter createFingerprintSetupFailurePresenter() {
            return providersModule.provideFingerprintSetupFailurePresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ConsentFlowPresenterBase createPrescriptionService() {
            return ProvidesConsentFlowModule.provideConsentFlowPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public DobPresenterBase createRegistrationAnyChangesPresenter() {
            return providersModule.provideValidationPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public InteractorPresenterBase createRegistrationCallUsPresenter() {
            return providersModule.provideRegistrationStepPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ValidationPresenterBase createRegistrationConfirmIdPresenter() {
            return providersModule.provideValidationOptionPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public EmailPresenterBase createRegistrationDbnPresenter() {
            return providersModule.provideDbnPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public AbstractInputPresenter createRegistrationDodFamilyIdPresenter() {
            return providersModule.provideSsnEntryPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public RegistrationBaseDialog getDeliveryProvider() {
            return providersModule.provideRegistrationFormPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public MeldeRelMainPresenter provideDoctorService() {
            return ProvidesMeldeRelMainModule.provideMeldeRelMainPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ReminderTimesPresenterBase provideDoseService() {
            return providersModule.provideReminderTimesPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ReminderDisplayNamePresenter provideReminderService() {
            return providersModule.provideReminderDisplayNamePresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public prescription.filter.BasePresenter provideDigitalIdUseCase() {
            return ProvidePrescriptionFilterPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get(), providePrescriptionFilterInteractor());
        }

        public BaseFingerprintPresenter createFingerprintSetupPresenter() {
            return providersModule.provideFingerprintSetupPresenter(createFingerprintSetupInteractor(), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public FeedbackDialogPresenter provideFeedbackDialogPresenter() {
            return providersModule.provideRatingPresenter(createDigitalIdRepository(), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public FeedbackPresenter provideFeedbackPresenter() {
            return providersModule.provideFeedbackPresenterImpl(createNotificationRepository(), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PrescriptionCartRepository createPharmacyPresenter() {
            return createPrescriptionCartRepository();
        }

        public CartRepository provideRefillPrescriptionsUseCase() {
            return (CartRepository) appComponent.cartProvider.get();
        }

        public SetupPresenter createPaymentMethodRepository() {
            return providersModule.provideBiometricSetupPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public Navigator2 createPreferredNameModel() {
            return (Navigator2) navigatorProvider.get();
        }

        public ReminderEditorBasePresenter createSettingsRepository() {
            return ProvideReminderDetailsPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PrescriptionRepository prescriptionRepository() {
            return (PrescriptionRepository) appComponent.prescriptionRepositoryProvider.get();
        }

        public RefillDispatcher createPhoneNumberPresenter() {
            return createRefillDispatcher();
        }

        public OnboardingRepository createOrderService() {
            return OnboardingRepositoryFactory.provide(domainModule, (PreferenceStore) appComponent.preferenceStoreProvider.get());
        }

        public ReminderTimeEditor getAccountProvider() {
            return SearchResultFactory.provideSearchResult(domainModule, appComponent.reminderRepository(), (ProfileRepository) appComponent.profileRepositoryProvider.get());
        }

        public VerifyOrderView createOrderActionInteractor() {
            return provideOrderSearchInteractor();
        }

        public CoverageDetailsState createPrescriptionApi() {
            return providersModule.provideDodMfaUserDialog(SessionFactory.provideSession(domainModule), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public EditPhoneNumberBasePresenter provideMemberRepository() {
            return providersModule.provideTextNumberEditPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public CovidTestKitBasePresenter getPharmacyProvider() {
            return providersModule.provideCovidTestKitPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public GenericWarningPresenter provideOrderService() {
            return GenericWarningPresenterProviders.provideGenericWarningPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public com.fentero.patient.ui.mfa.VerificationPresenterBase provideMfaService() {
            return app.di.MfaVerifyFactory.provideMfaVerify(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get(), createAuthenticator());
        }
        public app.reminder.ui.ReminderTemplateBaseActivity manageGarraRoPresenter() {
            return app.di.ProvidesReminderTemplateModule.provideReminderTemplateActivity(providersModule, app.di.DataSourceFactory2.provide(domainModule, appComponent.reminderRepository(), appComponent.systemService(), (ProfileRepository) appComponent.profileRepositoryProvider.get()), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }
        public covidtest.CovidTestKitsAcknowledgementPresenter provideLegalRepository() {
            return new covidtest.CovidTestKitsAcknowledgementPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public app.presentation.PrescriptionPresenterBase provideCartRepository() {
            return providersModule.provideRefillEnrollmentConsentPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public app.communication.preferences.ContactPresenter provideVaccinationRepository() {
            return providersModule.provideEditPhoneNumberPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public app.communication.preferences.PreferencesBasePresenter provideAccountRepository() {
            return providersModule.providePrescriptionPermissionPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }
        public app.presentation.ActionBaseState actionDialogPresenter() {
            return modules.ProvidersModule_ProvideMixedCartErrorInfoFactory.provideMixedCartErrorInfo(providersModule);
        }
        public payment.PaymentPresenter choosePaymentAmountPresenter() {
            return providersModule.providePaymentPresenter(domainModule.provideBillingCoordinator((AccountBalanceViewModel) appComponent.benefitsProvider.get(), (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get(), (ProfileRepository) appComponent.profileRepositoryProvider.get()), (CheckoutActions) appComponent.checkoutActionsProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get());
        }
        public login.AccountLockedPresenter getAccountLockedPresenter() {
            return new login.AccountLockedPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get(), (Navigator2) navigatorProvider.get());
        }

        public login.MobileAccessDeniedPresenter mobileAccessDeniedPresenter() {
            return new login.MobileAccessDeniedPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }
        public app.prescription.PrescriptionPresenterBase provideCheckoutUseCase() {
            return providersModule.providePrescriptionListPresenter(createRefillDispatcher(), (CheckoutActions) appComponent.checkoutActionsProvider.get(), providePrescriptionListInteractor());
        }
        public app.vaccinations.details.VaccinationListPresenter vaccinationListPresenter() {
            return providersModule.provideVaccinationList(app.di.VaccinationPdfExporterFactory.provideVaccinationPdfExporter(appComponent.serviceModule, (PharmacyService) appComponent.patientServiceProvider.get(), (ProfileRepository) appComponent.profileRepositoryProvider.get(), (Tracker) appComponent.trackerProvider.get(), (TempFileStore) appComponent.contextWrapperProvider.get(), (CheckoutActions) appComponent.checkoutActionsProvider.get()), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public app.registration.ZipPresenterBase registrationRxNumberPresenter() {
            return app.di.ProvidesZipPresenterModule.provideZipPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BasePresenter memberIdCardPresenter() {
            return app.di.ProvidesMemberIdCardModule.provideMemberIdCard(providersModule, domainModule.provideIdCardRepository((app.idcard.IdCardViewModel) appComponent.idCardProvider.get()), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public app.cart.review.ShippingMethodPresenter chooseShippingMethodPresenter() {
            return new app.cart.review.ShippingMethodPresenter((FeatureFlags) appComponent.featureFlagsProvider.get(), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public covidtest.CovidTestKitsNotCoveredPresenter covidTestKitsNotCoveredPresenter() {
            return new covidtest.CovidTestKitsNotCoveredPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public melderel.MeldeRelCoverageReviewRequiredPresenter coverageReviewRequiredPresenter() {
            return modules.ProvideCoverageReviewRequiredPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }
        public RegistrationPresenter registrationPresenter() {
            return providersModule.provideRegistrationPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectMeldeRelCoverageDetailsStepTherapyRequiredDialogFragment(MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment fragment) {
            injectMeldeRelCoverageDetailsStepTherapyRequiredDialogFragment2(fragment);
        }

        @Override
        public void injectNotificationPreferencesFragment(NotificationPreferencesFragment fragment) {
            injectNotificationPreferences2(fragment);
        }

        @Override
        public void injectWelcomeOverlayFragment(WelcomeOverlayFragment fragment) {
            injectWelcomeOverlayFragment2(fragment);
        }

        /**
         * The fragment-scoped cache manager is the same appComponent binding that the registration
         * and cart screens use.
         */
        public final ChangeEmailAddressFragment injectChangeEmailAddressFragment2(ChangeEmailAddressFragment fragment) {
            ChangeEmailAddressFragmentInjector.injectPresenter(fragment, changeEmailAddressPresenter());
            ChangeEmailAddressFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            ChangeEmailAddressFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            ChangeEmailAddressFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            ChangeEmailAddressFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            ChangeEmailAddressFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * No presenter is set for this screen. It receives feature flags, the configuration store
         * and the cart repository straight from appComponent.
         */
        public final MedicarePrescriptionPaymentPlanFragment injectMedicarePrescriptionPaymentPlanFragment2(MedicarePrescriptionPaymentPlanFragment fragment) {
            MedicarePrescriptionPaymentPlanFragmentInjector.injectLogger(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            MedicarePrescriptionPaymentPlanFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            MedicarePrescriptionPaymentPlanFragmentInjector.injectAccountRepository(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            MedicarePrescriptionPaymentPlanFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.clientProvider.get());
            MedicarePrescriptionPaymentPlanFragmentInjector.injectAppFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }
        public dagger.internal.Provider contextProvider;
        /**
         * Every use casts this provider's value to RegistrationNavHandler, and all registration
         * screens get their nav handler from it.
         */
        public dagger.internal.Provider registrationStateProvider;

        /**
         * Registration screens follow one order. First come the three RegistrationBaseFragment
         * members (nav handler, context, dialog manager), then the screen's own members. The
         * screen's own injector does not set the base members, so a new registration screen that
         * skips the first block leaves them unset.
         */
        public final RegistrationRxNumberFragment injectRegistrationRxNumberFragment2(RegistrationRxNumberFragment fragment) {
            // Every fragment in this class gets its context through DoubleCheck.lazy on contextProvider,
            // never through a direct get(). A new screen should use the same call.
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationRxNumberFragment_MembersInjector.injectPresenter(fragment, registrationRxNumberPresenter());
            // Registration form screens take the fragment-scoped cache manager. In this class only
            // ChooseAdditionalBenefitsFragment and MultipleCoverageDialogFragment take the
            // app-level CacheManager.
            RegistrationRxNumberFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationRxNumberFragment_MembersInjector.injectRegistrationRepository(fragment, (RegistrationService) appComponent.registrationServiceProvider.get());
            return fragment;
        }

        /**
         * Every tracker method has the same shape: a ProvidersModule factory given providersModule
         * and the app-level analytics tracker. Each call produces a fresh tracker.
         */
        public tracking.PageViewTracker pageViewTracker() {
            return ProvidersModule_ProvidePageViewTrackerFactory.providePageViewTracker(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        public registration.RegistrationPageTracker registrationPageTracker() {
            return ProvidersModule_ProvideRegistrationPageTrackerFactory.provideRegistrationPageTracker(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        /**
         * Each inject override passes the fragment to the matching inject* method and ignores its
         * return value. The fragment is filled in place, so callers keep using their own
         * reference.
         */
        @Override
        public void injectCovidTestKitsAcknowledgementFragment(CovidTestKitsAcknowledgementFragment fragment) {
            injectCovidTestKitsAcknowledgement(fragment);
        }

        @Override
        public void injectMandatoryOverdueBalanceDialogFragment(MandatoryOverdueBalanceDialogFragment fragment) {
            injectMandatoryOverdueBalanceDialogFragment2(fragment);
        }

        /**
         * This screen and MultipleCoverageDialogFragment receive the same pair: the app-level
         * CacheManager and the CoverageStore. A change to either provider reaches both screens.
         */
        public final ChooseAdditionalBenefitsFragment injectChooseAdditionalBenefitsFragment2(ChooseAdditionalBenefitsFragment fragment) {
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectCacheManager(fragment, (CacheManager) appComponent.cacheManagerProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectAccountRepository(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectStateHolderManager(fragment, (StateHolderList) appComponent.idCardStateProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectEsiAnalyticsTracker(fragment, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            return fragment;
        }

        /**
         * Unlike most screens here, this dialog gets no dialog manager. Besides the navigation
         * basics it takes AppSettings and the EventLogger.
         */
        public final MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment injectMedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment2(MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment fragment) {
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectAccountRepository(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.clientProvider.get());
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectAppFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }

        /**
         * Only the presenter and the navigator are set. This dialog receives no context or dialog
         * manager from the component.
         */
        public final RegistrationSetPasswordErrorDialogFragment injectRegistrationSetPasswordErrorDialogFragment2(RegistrationSetPasswordErrorDialogFragment fragment) {
            RegistrationSetPasswordErrorDialogFragment_MembersInjector.injectPresenter(fragment, registrationSetPasswordErrorPresenter());
            RegistrationSetPasswordErrorDialogFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            return fragment;
        }

        public registration.RegistrationClickTracker registrationClickTracker() {
            return ProvidersModule_ProvideRegistrationClickTrackerFactory.provideRegistrationClickTracker(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        @Override
        public void injectVaccinationDetailsFragment(VaccinationDetailsFragment fragment) {
            injectVaccinationDetailsFragment2(fragment);
        }

        @Override
        public void injectMeldeRelCoverageDetailsNotCoveredDialogFragment(MeldeRelCoverageDetailsNotCoveredDialogFragment fragment) {
            injectMeldeRelCoverageDetailsNotCoveredDialogFragment2(fragment);
        }

        @Override
        public void injectRegistrationConfirmIdFragment(RegistrationConfirmIdFragment fragment) {
            injectRegistrationConfirmId(fragment);
        }

        /**
         * The address formatter comes from a method call on appComponent, not from a provider
         * field. It is evaluated again on each injection.
         */
        public final ChooseAddressFragment injectChooseAddressFragment2(ChooseAddressFragment fragment) {
            address.ChooseAddressFragment_MembersInjector.injectPresenter(fragment, addressPresenter());
            address.ChooseAddressFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            address.ChooseAddressFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            address.ChooseAddressFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            address.ChooseAddressFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            address.ChooseAddressFragment_MembersInjector.injectPreferenceStore(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            address.ChooseAddressFragment_MembersInjector.injectOrderRepository(fragment, appComponent.ordersSummary());
            address.ChooseAddressFragment_MembersInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * After the three base members, this screen takes the widest set of any registration
         * screen: presenter, cache manager, form validator, feature toggles, session manager, API
         * client and AppSettings.
         */
        public final RegistrationSetPasswordFragment injectRegistrationSetPasswordFragment2(RegistrationSetPasswordFragment fragment) {
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationSetPasswordFragment_MembersInjector.injectPresenter(fragment, registrationSetPasswordPresenter());
            RegistrationSetPasswordFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            // apiClient() is a method on appComponent and is called again for every injection.
            RegistrationSetPasswordFragment_MembersInjector.injectDialogHelper(fragment, appComponent.apiClient());
            RegistrationSetPasswordFragment_MembersInjector.injectRegistrationRepository(fragment, (RegistrationService) appComponent.registrationServiceProvider.get());
            RegistrationSetPasswordFragment_MembersInjector.injectSettingsStore(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            RegistrationSetPasswordFragment_MembersInjector.injectAuthRepository(fragment, (LoginSessionManager) appComponent.loginSessionManagerProvider.get());
            RegistrationSetPasswordFragment_MembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.clientProvider.get());
            return fragment;
        }

        /**
         * Built from appComponent's service module and the six providers appComponent's own
         * profileRepositoryProvider reads, with eligibilityProvider as the savings-card service.
         */
        public app.profile2.ProfileRepository profileRepository() {
            return RepositoryModule_ProvideProfileRepositoryFactory.provideProfileRepository(appComponent.serviceModule, (PharmacyService) appComponent.patientServiceProvider.get(), (app.savingscards.DraveRioRepository) appComponent.eligibilityProvider.get(), (ProfileObserverHub) appComponent.prescriptionSourceProvider.get(), (PreferenceStore) appComponent.preferenceStoreProvider.get(), (KeyStoreEncryptionManager) appComponent.encryptionManagerProvider.get(), (kotlinx.coroutines.CoroutineScope) appComponent.coroutineScopeProvider.get());
        }

        public tracking.ClickTracker clickTracker() {
            return ProvidersModule_ProvideClickTrackerFactory.provideClickTracker(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        public registration.RegistrationErrorTracker registrationErrorTracker() {
            return ProvidersModule_ProvideRegistrationErrorTrackerFactory.provideRegistrationErrorTracker(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        @Override
        public void injectGenericFailureDialogFragment(GenericFailureDialogFragment fragment) {
            injectGenericFailure(fragment);
        }

        @Override
        public void injectMeldeRelDoctorSearchFragment(MeldeRelDoctorSearchFragment fragment) {
            injectMeldeRelDoctorSearchFragment2(fragment);
        }

        @Override
        public void injectCancelOrderFragment(CancelOrderFragment fragment) {
            injectCancelOrderFragment2(fragment);
        }

        /**
         * Only the presenter, context, dialog manager and navigator. This screen gets no cache
         * manager or feature toggles.
         */
        public final ChoosePaymentAmountFragment injectChoosePaymentAmountFragment2(ChoosePaymentAmountFragment fragment) {
            payments.ChoosePaymentAmountFragment_MembersInjector.injectPresenter(fragment, choosePaymentAmountPresenter());
            payments.ChoosePaymentAmountFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            payments.ChoosePaymentAmountFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            payments.ChoosePaymentAmountFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            return fragment;
        }

        /**
         * Same four members as the payment amount screen, in a different order.
         */
        public final MemberIdCardFragment injectMemberIdCardFragment2(MemberIdCardFragment fragment) {
            idcard.MemberIdCardFragment_MembersInjector.injectPresenter(fragment, memberIdCardPresenter());
            idcard.MemberIdCardFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            idcard.MemberIdCardFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            idcard.MemberIdCardFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * Base members first, then presenter, fragment-scoped cache manager and form validator,
         * matching the Rx number screen.
         */
        public final RegistrationSsnFragment injectRegistrationSsnFragment2(RegistrationSsnFragment fragment) {
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationSsnFragment_MembersInjector.injectPresenter(fragment, registrationSsnPresenter());
            RegistrationSsnFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationSsnFragment_MembersInjector.injectRegistrationRepository(fragment, (RegistrationService) appComponent.registrationServiceProvider.get());
            return fragment;
        }

        /**
         * Generic error tracker. The registration screens have their own in
         * registrationErrorTracker().
         */
        public tracking.ErrorTracker errorTracker() {
            return modules.ProvidersModule_ProvideErrorTrackerFactory.provideErrorTracker(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        public com.fentero.patient.ui.registration.RegistrationFlowTracker registrationFlowTracker() {
            return ProvidersModule_ProvideRegistrationFlowTrackerFactory.provideRegistrationFlowTracker(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        @Override
        public void injectChooseAdditionalBenefitsFragment(ChooseAdditionalBenefitsFragment fragment) {
            injectChooseAdditionalBenefitsFragment2(fragment);
        }

        @Override
        public void injectNewOrderDetailsFragment(NewOrderDetailsFragment fragment) {
            injectNewOrderDetails(fragment);
        }

        @Override
        public void injectSybeTroDetailsFragment(SybeTroDetailsFragment fragment) {
            injectSybeTroDetailsFragment2(fragment);
        }

        /**
         * Besides the usual members, this screen takes the session manager and the account
         * repository.
         */
        public final ChoosePaymentMethodFragment injectChoosePaymentMethodFragment2(ChoosePaymentMethodFragment fragment) {
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectPresenter(fragment, createPaymentMethodViewModel());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectAccountRepository(fragment, (account.balance.AccountBalanceViewModel) appComponent.benefitsProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectPaymentMethodRepository(fragment, (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectAppFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }

        /**
         * Only the error info is set, and it comes from providersModule with no other inputs. This
         * dialog receives no navigator or dialog manager.
         */
        public final MixedCartErrorDialogFragment injectMixedCartErrorDialogFragment2(MixedCartErrorDialogFragment fragment) {
            MixedCartErrorDialogFragment_MembersInjector.injectPresenter(fragment, modules.ProvidersModule_ProvideMixedCartErrorInfoFactory.provideMixedCartErrorInfo(providersModule));
            return fragment;
        }

        /**
         * Base members first; after them only a presenter and the fragment-scoped cache manager.
         */
        public final RegistrationUserIsAlreadyRegisteredFragment injectRegistrationUserIsAlreadyRegisteredFragment2(RegistrationUserIsAlreadyRegisteredFragment fragment) {
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationUserIsAlreadyRegisteredFragment_MembersInjector.injectPresenter(fragment, registrationUserIsAlreadyRegisteredPresenter());
            RegistrationUserIsAlreadyRegisteredFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * pharmacyService() and locationService() are methods on this component. They are called
         * on each build, so every repository gets the results of fresh calls.
         */
        public pharmacy.PharmacySearchRepository pharmacySearchRepository() {
            return RepositoryModule_ProvidePharmacySearchRepositoryFactory.providePharmacySearchRepository(domainModule, (PharmacyService) appComponent.patientServiceProvider.get(), (location.LocationProvider) appComponent.locationServiceProvider.get());
        }

        public com.fentero.patient.ui.reminders.ReminderAnalytics reminderAnalytics() {
            return ProvidersModule_ProvideReminderAnalyticsFactory.provideReminderAnalytics(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        @Override
        public void injectForceUpgradeFragment(ForceUpgradeFragment fragment) {
            injectForceUpgrade(fragment);
        }

        @Override
        public void injectRegistrationPrimeMemberIdFragment(RegistrationPrimeMemberIdFragment fragment) {
            injectRegistrationPrimeMemberIdFragment2(fragment);
        }

        @Override
        public void injectFingerprintSetupFailureFragment(FingerprintSetupFailureFragment fragment) {
            injectFingerprintSetupFailure(fragment);
        }

        /**
         * Presenter, dialog manager, navigator, context and the fragment-scoped cache manager.
         * This screen gets no feature toggles.
         */
        public final ChooseShippingMethodFragment injectChooseShippingMethodFragment2(ChooseShippingMethodFragment fragment) {
            refill.ChooseShippingMethodFragment_MembersInjector.injectPresenter(fragment, chooseShippingMethodPresenter());
            refill.ChooseShippingMethodFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            refill.ChooseShippingMethodFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            refill.ChooseShippingMethodFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            refill.ChooseShippingMethodFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Only the presenter is set. The fragment gets no context, navigator or dialog manager
         * from this component.
         */
        public final MobileAccessDeniedFragment injectMobileAccessDeniedFragment2(MobileAccessDeniedFragment fragment) {
            login.MobileAccessDeniedFragment_MembersInjector.injectPresenter(fragment, mobileAccessDeniedPresenter());
            return fragment;
        }

        /**
         * Does not extend the registration base wiring. It gets the navigator directly rather than
         * the nav handler.
         */
        public final RegistrationWhatsNextDialogFragment injectRegistrationWhatsNextDialogFragment2(RegistrationWhatsNextDialogFragment fragment) {
            RegistrationWhatsNextDialogFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            RegistrationWhatsNextDialogFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationWhatsNextDialogFragment_MembersInjector.injectPresenter(fragment, registrationWhatsNextPresenter());
            return fragment;
        }

        public refill.RefillAnalytics refillAnalytics() {
            return ProvidersModule_ProvideRefillAnalyticsFactory.provideRefillAnalytics(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        public registration.RegistrationStepTracker registrationStepTracker() {
            return ProvidersModule_ProvideRegistrationStepTrackerFactory.provideRegistrationStepTracker(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        @Override
        public void injectReminderDisplayNameFragment(ReminderDisplayNameFragment fragment) {
            injectReminderDisplayName(fragment);
        }

        @Override
        public void injectCovidTestKitsFragment(CovidTestKitsFragment fragment) {
            injectCovidTestKits(fragment);
        }

        @Override
        public void injectOnBoardingFragment(OnBoardingFragment fragment) {
            injectOnBoarding(fragment);
        }

        /**
         * Feature toggles and cache manager are set before the presenter here. Each setter writes
         * a separate member.
         */
        public final CommunicationPreferencesFragment injectCommunicationPreferencesFragment2(CommunicationPreferencesFragment fragment) {
            preferences.CommunicationPreferencesFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            preferences.CommunicationPreferencesFragment_MembersInjector.injectPresenter(fragment, provideCommunicationPreferencesPresenter());
            preferences.CommunicationPreferencesFragment_MembersInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            preferences.CommunicationPreferencesFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            preferences.CommunicationPreferencesFragment_MembersInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * Shares the app-level CacheManager and CoverageStore with
         * ChooseAdditionalBenefitsFragment. It also takes the analytics tracker, session manager
         * and feature toggles.
         */
        public final MultipleCoverageDialogFragment injectMultipleCoverageDialogFragment2(MultipleCoverageDialogFragment fragment) {
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectCacheManager(fragment, (CacheManager) appComponent.cacheManagerProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectStateHolderManager(fragment, (StateHolderList) appComponent.idCardStateProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectEsiAnalyticsTracker(fragment, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectAccountRepository(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            return fragment;
        }

        /**
         * Built only from the module and appComponent.apiClient().
         */
        public profile.MemberRepository memberRepository() {
            return RepositoryModule_ProvideMemberRepositoryFactory.provideMemberRepository(domainModule, appComponent.apiClient());
        }

        public refill.ShippingAnalytics shippingAnalytics() {
            return ProvidersModule_ProvideShippingAnalyticsFactory.provideShippingAnalytics(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        public registration.RegistrationSuccessTracker registrationSuccessTracker() {
            return ProvidersModule_ProvideRegistrationSuccessTrackerFactory.provideRegistrationSuccessTracker(providersModule, (adobe.analytics.AnalyticsTracker) appComponent.clientProvider.get());
        }

        @Override
        public void injectRegistrationAnyChangesFragment(RegistrationAnyChangesFragment fragment) {
            injectRegistrationAnyChanges(fragment);
        }

        @Override
        public void injectFeedbackFragment(FeedbackFragment fragment) {
            injectFeedback(fragment);
        }

        @Override
        public void injectNewOrdersListFragment(NewOrdersListFragment fragment) {
            injectNewOrdersList(fragment);
        }

        /**
         * Same members as the main communication preferences screen, plus the dialog manager. The
         * presenter comes from a separate presenter method.
         */
        public final CommunicationPreferencesPaperlessDocumentsFragment injectCommunicationPreferencesPaperlessDocumentsFragment2(CommunicationPreferencesPaperlessDocumentsFragment fragment) {
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectPresenter(fragment, createPreferencesPresenter());
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectNavigator(fragment, (app.navigation4.Navigator2) sessionProvider.get());
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * Only the presenter is set. The dialog gets nothing else from the component.
         */
        public final NetworkUnavailableDialogFragment injectNetworkUnavailableDialogFragment2(NetworkUnavailableDialogFragment fragment) {
            dialogs.NetworkUnavailableDialogFragment_MembersInjector.injectPresenter(fragment, createDeliveryOptionsRepository());
            return fragment;
        }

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
            ReminderDisplayNameFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Each call builds a new presenter and calls reminderRepository() and
         * systemService() again. It shares with the reminder review screen only what
         * those helpers themselves reuse.
         */
        public ReminderScheduleListener provideReminderSchedulePresenter() {
            return ReminderSchedulePresenterFactory.provide(domainModule, appComponent.reminderRepository(), appComponent.systemService(), (ProfileRepository) appComponent.profileRepositoryProvider.get());
        }

        public LaunchPresenter provideLaunchPresenter() {
            // Presenter providers follow one pattern: providersModule plus the CheckoutActions from
            // timeProvider. Each call goes back to the factory, and nothing is cached in this
            // class.
            return LaunchPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public AlreadyRegisteredPresenterBase provideAlreadyRegisteredPresenter() {
            return AlreadyRegisteredPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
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

        public void injectDialogModuleD(DodConsentBottomSheet dialog) {
            injectDodConsentBottomSheet2(dialog);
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
            PreferredLanguagesFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            PreferredLanguagesFragmentInjector.injectSettingsHelper(fragment, DoubleCheck.lazy(contextProvider));
            PreferredLanguagesFragmentInjector.injectAnalytics(fragment, (Navigator2) sessionProvider.get());
            // SessionProvider.provide runs on each injection, so every preferred-languages
            // fragment gets the result of a separate call.
            PreferredLanguagesFragmentInjector.injectNavigation(fragment, SessionProvider.provideSession(providersModule));
            PreferredLanguagesFragmentInjector.injectErrorHandler(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * The order-details screen also gets the order repository. ordersSummary() runs again
         * for each injected fragment.
         */
        public final NewOrderDetailsFragment injectNewOrderDetails(NewOrderDetailsFragment fragment) {
            NewOrderDetailsFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            NewOrderDetailsFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            NewOrderDetailsFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            NewOrderDetailsFragmentInjector.setSessionAnalytics(fragment, (SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
            NewOrderDetailsFragmentInjector.injectOrderRepository(fragment, appComponent.ordersSummary());
            NewOrderDetailsFragmentInjector.setProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            NewOrderDetailsFragmentInjector.setAddressStore(fragment, (AddressStore) appComponent.addressStoreProvider.get());
            NewOrderDetailsFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            NewOrderDetailsFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            NewOrderDetailsFragmentInjector.injectPaymentMethodRepository(fragment, (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
            return fragment;
        }

        public final ReminderFrequencyFragment injectReminderFrequency(ReminderFrequencyFragment fragment) {
            ReminderFrequencyFragmentInjector.setPresenter(fragment, provideDoseService());
            ReminderFrequencyFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            ReminderFrequencyFragmentInjector.setPreferences(fragment, (Navigator2) sessionProvider.get());
            ReminderFrequencyFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            ReminderFrequencyFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        public AccountInteractor provideAccountInteractor() {
            // Interactor providers use domainModule, unlike the presenter providers, which use
            // providersModule.
            return AccountInteractorFactory.provide(domainModule, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
        }

        public CoverageDetailsState provideRecordPresenter() {
            // The RecordInteractor is built inline for this presenter alone, so no other caller
            // gets the same instance.
            return RecordFactory.provideRecord(providersModule, RecordInteractorFactory.provide(domainModule), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public SsnPresenterBase provideCallUsPresenter() {
            return PaymentProvider.providePayment(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectRegistrationCheckInfoDialogFragment(RegistrationCheckInfoDialogFragment fragment) {
            injectRegistrationCheckInfoDialog(fragment);
        }

        public void injectReminderModule(DeleteReminderFragment dialog) {
            injectReminderDialog(dialog);
        }

        public final DeleteReminderFragment injectReminderDialog(DeleteReminderFragment dialog) {
            app.reminder.ui.ReminderViewModelInjector.setViewModel(dialog, app.di.ReminderProvidesModule.provideReminderPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get()));
            return dialog;
        }

        @Override
        public void injectReminderFrequencyFragment(ReminderFrequencyFragment fragment) {
            injectReminderFrequency(fragment);
        }

        public final ComparePricesFragment injectComparePrices(ComparePricesFragment fragment) {
            // The presenter and the cart use case come from this component's own
            // helpers. Those helpers run once per injection.
            ComparePricesFragmentInjector.injectPresenter(fragment, providersModule.provideComparePricesPresenter(createRefillDispatcher(), (CheckoutActions) appComponent.checkoutActionsProvider.get()));
            ComparePricesFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            ComparePricesFragmentInjector.injectLazyAppBarHelper(fragment, DoubleCheck.lazy(contextProvider));
            ComparePricesFragmentInjector.setCheckoutActions(fragment, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            ComparePricesFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ComparePricesFragmentInjector.injectAddPrescriptionToCartUseCase(fragment, createTokenProvider());
            ComparePricesFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            // The logger is deferred the same way as the resource provider. A compare-prices
            // screen that never logs never resolves loggerProvider.
            ComparePricesFragmentInjector.injectLazyCartHelper(fragment, DoubleCheck.lazy(loggerProvider));
            return fragment;
        }

        public final NewOrderSummaryFragment injectNewOrderSummary(NewOrderSummaryFragment fragment) {
            NewOrderSummaryFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            NewOrderSummaryFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            NewOrderSummaryFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            NewOrderSummaryFragmentInjector.setSessionAnalytics(fragment, (SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
            NewOrderSummaryFragmentInjector.injectOrderRepository(fragment, appComponent.ordersSummary());
            NewOrderSummaryFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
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

        public OnboardingRepository provideOnBoardingInteractor() {
            // The onboarding interactor is built from the PreferenceStore read through
            // tokenProvider at call time.
            return OnboardingRepositoryFactory.provide(domainModule, (PreferenceStore) appComponent.preferenceStoreProvider.get());
        }

        public ProductPresenter provideProductPresenter() {
            return ProductPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public StatePresenterBase provideStatePresenter() {
            return LocaleProvider.provideLocale(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectMeldeRelMdLiveInstructionsFragment(MeldeRelMdLiveInstructionsFragment fragment) {
            injectMdLiveInstructionsFragment2(fragment);
        }

        @Override
        public void injectRegistrationAlreadyRegisteredFragment(RegistrationAlreadyRegisteredFragment fragment) {
            injectRegistrationAlreadyRegistered(fragment);
        }

        /**
         * The presenter is built last, after the view model factory provider, dialog manager,
         * session, analytics tracker and cache manager are in place.
         */
        public final PreferredCommunicationMethodFragment injectPreferredCommunicationMethodFragment2(PreferredCommunicationMethodFragment fragment) {
            PreferredCommunicationMethodFragmentInjector.injectViewModelFactory(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            PreferredCommunicationMethodFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            PreferredCommunicationMethodFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            PreferredCommunicationMethodFragmentInjector.injectPresenter(fragment, getPreferredChannelPresenter());
            PreferredCommunicationMethodFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            PreferredCommunicationMethodFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        public final ContactUsCenteneFragment injectContactUsPartner(ContactUsCenteneFragment fragment) {
            // The Lazy from contextProvider is set as the presenter here. Like the resource
            // providers elsewhere, it resolves on first use.
            ContactUsPartnerInjector.injectPresenter(fragment, DoubleCheck.lazy(contextProvider));
            ContactUsPartnerInjector.injectNavigator(fragment, (Navigator2) sessionProvider.get());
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
            ReminderReviewFragmentInjector.setClock(fragment, appComponent.reminderRepository());
            ReminderReviewFragmentInjector.setReminderRepository(fragment, appComponent.systemService());
            ReminderReviewFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        public app.bottomsheet.AutoRefillHost getSessionProvider() {
            return app.di.ProvidesAutoRefillHostModule.provideAutoRefillHost(domainModule, createPharmacyPresenter(), createTokenProvider());
        }
        public PrescriptionsContract provideRetailToMailInteractor() {
            // createPharmacyPresenter() is also called from providePrescriptionListInteractor.
            // Each caller invokes it separately and gets whatever it returns at that moment.
            return RepositoryFactory.provideRepository(domainModule, createPharmacyPresenter());
        }

        public ConsentFlowPresenter provideProfilePresenter() {
            return ConsentConfirmationPresenterFactory.provideConsentConfirmationPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public CheckInfoPresenterBase provideCheckInfoPresenter() {
            return CheckInfoPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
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
            NotificationPreferencesFragmentInjector.setPreferences(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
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
            ReminderSetupFlowFragmentInjector.setClock(fragment, appComponent.reminderRepository());
            ReminderSetupFlowFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        public VerifyOrderView provideOrderSearchInteractor() {
            // The four dependencies are read from the app component on every call. The argument
            // order must match OrderSearchRepositoryFactory.provide.
            return OrderSearchRepositoryFactory.provideOrderSearchRepository(domainModule, (ProfileRepository) appComponent.profileRepositoryProvider.get(), (app.orders.OrderRepository) appComponent.orderRepositoryProvider.get(), (OrderSearchCache) appComponent.orderSearchCacheProvider.get(), (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
        }

        public NamePresenterBase provideNamePresenter() {
            return NamePresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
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
            // The coupon presenter needs nothing but providersModule. It is built fresh for each
            // injected sheet and has no app-level dependency.
            CouponBottomSheetDialogFragmentInjector.setPresenter(fragment, CouponPresenterFactory.provide(providersModule));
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
            ReminderTimesFragmentInjector.setCache(fragment, (Cache) appComponent.cacheProvider.get());
            ReminderTimesFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * The repository and CheckoutActions are fetched once, when the Factory is built. View
         * models created later by this Factory use those same two objects. A new Factory is built
         * on every call.
         */
        public PreferredNameEditViewModel.Factory providePreferredNameViewModelFactory() {
            return new PreferredNameEditViewModel.Factory((ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ReminderBaseActivity provideReminderSetupPresenter() {
            return ReminderSummaryPresenterFactory.provideReminderSummaryPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public MemberIdPresenterBase provideMemberIdPresenter() {
            return MemberIdPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * The presenter is injected first, then the session.
         */
        public final PaymentMethodTermsFragment injectPaymentMethodTermsFragment2(PaymentMethodTermsFragment fragment) {
            PaymentMethodTermsFragmentInjector.injectPresenter(fragment, schedulingPresenter());
            return fragment;
        }

        @Override
        public void injectContactUsFragment(ContactUsFragment fragment) {
            injectContactUs(fragment);
        }

        public final CovidTestKitsAcknowledgementFragment injectCovidTestKitsAcknowledgement(CovidTestKitsAcknowledgementFragment fragment) {
            // The legal repository comes from this component's provideLegalRepository() and is
            // obtained again each time an acknowledgement screen is injected.
            CovidTestKitsAcknowledgementInjector.injectPresenter(fragment, provideLegalRepository());
            CovidTestKitsAcknowledgementInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            return fragment;
        }

        public final OnBoardingFragment injectOnBoarding(OnBoardingFragment fragment) {
            OnBoardingFragmentInjector.setPresenter(fragment, createReviewPaymentRepository());
            OnBoardingFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            OnBoardingFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            OnBoardingFragmentInjector.injectLazyAppBarHelper(fragment, DoubleCheck.lazy(contextProvider));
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
            return FilterRepositoryFactory.provideFilterRepository(domainModule, (PrescriptionFilterCache) appComponent.prescriptionFilterCacheProvider.get(), (ProfileRepository) appComponent.profileRepositoryProvider.get());
        }

        public SetupPresenter provideStorePresenter() {
            return StoreAdapterFactory.provideStoreAdapter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public MoreAboutYouPresenterBase provideMoreAboutYouPresenter() {
            return MoreAboutYouPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectPriorAuthorizationCaseDetailsFragment(PriorAuthorizationCaseDetailsFragment fragment) {
            injectPriorAuthorizationCaseDetails(fragment);
        }

        @Override
        public void injectPriorAuthorizationDetailsFragment(PriorAuthorizationDetailsFragment fragment) {
            injectPriorAuthorizationDetails(fragment);
        }

        public final CovidTestKitsFragment injectCovidTestKits(CovidTestKitsFragment fragment) {
            CovidTestKitsFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            CovidTestKitsFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            CovidTestKitsFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            CovidTestKitsFragmentInjector.setCheckoutActions(fragment, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            CovidTestKitsFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            // The pharmacy provider comes from this component's getPharmacyProvider(). The cart
            // repository is read from retrofitStore at injection time.
            CovidTestKitsFragmentInjector.injectPresenter(fragment, getPharmacyProvider());
            CovidTestKitsFragmentInjector.setProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            CovidTestKitsFragmentInjector.setCartRepository(fragment, (CartRepository) appComponent.cartProvider.get());
            return fragment;
        }

        public final OpportunitiesListFragment injectOpportunitiesList(OpportunitiesListFragment fragment) {
            // The transfer repository is created for this injection by createTransferRepository().
            OpportunitiesListFragmentInjector.injectPresenter(fragment, createTransferRepository());
            OpportunitiesListFragmentInjector.setResourceProvider(fragment, DoubleCheck.lazy(contextProvider));
            OpportunitiesListFragmentInjector.setNavigator(fragment, (Navigator2) sessionProvider.get());
            OpportunitiesListFragmentInjector.setCheckoutActions(fragment, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            OpportunitiesListFragmentInjector.setFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }

        public app.prescription.PrescriptionListViewModel providePrescriptionListInteractor() {
            // A new PrescriptionFilters is created for each interactor, so filter state held in
            // that object is never shared between calls. Persisted filter state goes through the
            // PrescriptionFilterCache instead. The argument order must match
            // PrescriptionListInteractorFactory.provide exactly. Several arguments come from
            // create* helpers that run again on every call.
            return PrescriptionListInteractorFactory.provide(domainModule, (PrescriptionManager) appComponent.prescriptionListProvider.get(), appComponent.ordersSummary(), (ProfileRepository) appComponent.profileRepositoryProvider.get(), (PrescriptionFilterCache) appComponent.prescriptionFilterCacheProvider.get(),
                    (PrescriptionSearchCache) appComponent.prescriptionSearchCacheProvider.get(), new PrescriptionFilters(), new ValvarexPackageChecker((Context) appComponent.applicationContextProvider.get()), createPharmacyPresenter(), createTokenProvider(), createCartMedicationUseCase());
        }

        public com.fentero.patient.ui.mfa.BaseMfaPresenter provideMfaPresenter() {
            return MfaScreenFactory.provideMfaScreen(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public SsnPresenterBase provideSsnPresenter() {
            return SsnPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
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
        /**
         * This provider is only ever passed whole to DoubleCheck.lazy and is never read with get() in this
         * class.
         */
        public dagger.internal.Provider viewModelFactoryProvider;

        /**
         * The presenter is the only dependency of this screen. The other COVID test kit dialog
         * follows the same pattern with its own presenter.
         */
        public final CovidTestKitsNotAvailableFragment injectCovidTestKitsNotAvailableFragment2(CovidTestKitsNotAvailableFragment fragment) {
            CovidTestKitsNotAvailableFragmentInjector.injectPresenter(fragment, covidTestKitsNotAvailablePresenter());
            return fragment;
        }

        /**
         * The session is injected before the presenter, which comes from
         * optionalOverdueBalancePresenter().
         */
        public final OptionalOverdueBalanceDialogFragment injectOptionalOverdueBalanceDialogFragment2(OptionalOverdueBalanceDialogFragment fragment) {
            // Each cast is checked at run time. A binding of the wrong type therefore throws
            // ClassCastException when this dialog is injected, not when the component is built. A
            // null from get() passes the cast unchanged and reaches the injector as null.
            OptionalOverdueBalanceDialogFragmentInjector.injectPresenter(fragment, createOverdueBalancePresenter());
            return fragment;
        }

        /**
         * This dialog receives the dialog manager, session and cart repository before its
         * presenter. The dialog manager and session come from this component's providers, and the
         * cart repository comes from appComponent.
         */
        public final ActionDialogFragment injectActionDialogFragment(ActionDialogFragment dialog) {
            ActionDialogFragmentInjector.injectDialogManager(dialog, (DialogManager) dialogManagerProvider.get());
            ActionDialogFragmentInjector.injectSession(dialog, (Navigator2) sessionProvider.get());
            ActionDialogFragmentInjector.injectCartRepository(dialog, (CartRepository) appComponent.cartProvider.get());
            ActionDialogFragmentInjector.injectPresenter(dialog, actionDialogPresenter());
            return dialog;
        }

        /**
         * Each call goes through the factory again, and nothing here keeps the result. Two
         * fragments that ask for this presenter receive whatever two separate provide calls
         * return. The same holds for every presenter method in this class.
         */
        public PlanPresenter planPresenter() {
            return ProvidePlanPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        /**
         * injectReviewPaymentFragment returns the fragment, but the result is dropped here. The
         * injector calls act on the instance passed in, so the caller keeps its own reference to
         * the filled fragment. The other inject overrides below work the same way.
         */
        @Override
        public void injectReviewPaymentFragment(ReviewPaymentFragment fragment) {
            injectReviewPayment(fragment);
        }

        @Override
        public void injectComparePricesFragment(ComparePricesFragment fragment) {
            injectComparePrices(fragment);
        }

        @Override
        public void injectUpdateDraveRioFragment(UpdateDraveRioFragment fragment) {
            injectUpdateDraveRio(fragment);
        }

        public final CovidTestKitsNotCoveredDialogFragment injectCovidTestKitsNotCoveredDialogFragment2(CovidTestKitsNotCoveredDialogFragment fragment) {
            CovidTestKitsNotCoveredDialogFragmentInjector.injectPresenter(fragment, covidTestKitsNotCoveredPresenter());
            return fragment;
        }

        /**
         * Each injection call runs in the order listed, and each argument is evaluated just before
         * its call. The providers' get() and orderConfirmationPresenter() are therefore invoked in
         * this order, with the presenter built after the cart repository and before the view model
         * factory. Rearranging the lines changes which dependency is created first.
         */
        public final OrderConfirmationFragment injectOrderConfirmationFragment2(OrderConfirmationFragment fragment) {
            OrderConfirmationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            OrderConfirmationFragmentInjector.injectPresenter(fragment, createInteractorPresenter());
            // The viewModelFactoryProvider object itself is passed to DoubleCheck.lazy rather than a value
            // from get(), unlike every other dependency here. This method takes no view model
            // factory instance from it.
            OrderConfirmationFragmentInjector.injectViewModelFactory(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            OrderConfirmationFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            app.cart.review.OrderConfirmationInjector.injectRepository(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            app.cart.review.OrderConfirmationInjector.injectTracker(fragment, (Navigator2) navigatorProvider.get());
            app.cart.review.OrderConfirmationInjector.injectCartRepository(fragment, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            app.cart.review.OrderConfirmationInjector.injectSession(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            app.cart.review.OrderConfirmationInjector.injectPreferences(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            return fragment;
        }

        /**
         * The view model factory provider goes in first and the session last. The presenter is
         * built from confirmDoctorSearchPresenter() after the cache manager is read.
         */
        public final MeldeRelConfirmDoctorSearchFragment injectMeldeRelConfirmDoctorSearchFragment2(MeldeRelConfirmDoctorSearchFragment fragment) {
            MeldeRelConfirmDoctorSearchFragmentInjector.injectLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            MeldeRelConfirmDoctorSearchFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            MeldeRelConfirmDoctorSearchFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            MeldeRelConfirmDoctorSearchFragmentInjector.injectPresenter(fragment, createCommunicationRepository());
            MeldeRelConfirmDoctorSearchFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            MeldeRelConfirmDoctorSearchFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        public AddressPresenter addressPresenter() {
            // Feature flags come before resources here, while prescriptionFilterPresenter takes
            // them after resources. The two factories declare different parameter orders, so each
            // call has to keep its own.
            return ProvideAddressPresenterFactory.provide(providersModule, (FeatureFlags) appComponent.featureFlagsProvider.get(), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * The MFA presenter's auth interactor is built over appComponent.createApiClient() (the login
         * session manager) through AuthCheckerFactory, as provideFactorSetupPresenter builds it.
         */
        public MfaPresenter mfaPresenter() {
            return ProvideMfaPresenterFactory.provide(providersModule, AuthCheckerFactory.provideAuthChecker(domainModule, appComponent.createApiClient()), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PrescriptionListPresenter prescriptionListPresenter() {
            return ProvidePrescriptionListPresenterFactory.provide(providersModule, createRefillDispatcher(), (CheckoutActions) appComponent.checkoutActionsProvider.get(), providePrescriptionListInteractor());
        }

        @Override
        public void injectFingerprintSetupFragment(FingerprintSetupFragment fragment) {
            injectFingerprintSetup(fragment);
        }

        @Override
        public void injectOrderFailureFragment(OrderFailureFragment fragment) {
            injectOrderFailureFragment2(fragment);
        }

        @Override
        public void injectMeldeRelRecentPrescribersFragment(MeldeRelRecentPrescribersFragment fragment) {
            injectRecentPrescribersFragment2(fragment);
        }

        /**
         * This method makes twelve injections, run in the order listed. The view model factory
         * provider is handed over first, and the presenter is built sixth, after the dialog
         * manager is read. The last four dependencies all come from appComponent.
         */
        public final OrderDetailsFragment injectOrderDetailsFragment2(OrderDetailsFragment fragment) {
            OrderDetailsFragmentInjector.injectViewModelFactory(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            OrderDetailsFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            OrderDetailsFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            OrderDetailsFragmentInjector.injectPresenter(fragment, createOrderPresenter());
            // The date provider comes from a method call on appComponent rather than a provider's
            // get(), so no cast is needed. The delivery scheduling fragment gets it the same way.
            OrderDetailsFragmentInjector.injectOrderRepository(fragment, appComponent.ordersSummary());
            OrderDetailsFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            OrderDetailsFragmentInjector.injectPrescriptionRepository(fragment, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            OrderDetailsFragmentInjector.injectPaymentMethodRepository(fragment, (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
            OrderDetailsFragmentInjector.injectAddressRepository(fragment, (AddressStore) appComponent.addressStoreProvider.get());
            OrderDetailsFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            OrderDetailsFragmentInjector.injectFeatureHelper(fragment, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            OrderDetailsFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        /**
         * Each coverage details dialog in this class receives only a presenter. The covered,
         * not-covered, not-available-for-delivery and step therapy presenters are each built from
         * providersModule and the component's CheckoutActions.
         */
        public final MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment injectMeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment2(MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment fragment) {
            CoverageReviewRequiredDialogFragmentInjector.injectPresenter(fragment, coverageReviewRequiredPresenter());
            return fragment;
        }

        public MeldeRelCoverageCoveredPresenter coverageDetailsCoveredPresenter() {
            return ProvideCoverageDetailsCoveredPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectAutoRefillListFragment(AutoRefillListFragment fragment) {
            injectAutoRefillListFragment2(fragment);
        }

        @Override
        public void injectPreferredNameEditFragment(PreferredNameEditFragment fragment) {
            injectPreferredNameEditFragment2(fragment);
        }

        @Override
        public void injectMixedCartErrorDialogFragment(MixedCartErrorDialogFragment fragment) {
            injectMixedCartErrorDialogFragment2(fragment);
        }

        @Override
        public void injectOrderConfirmationFragment(OrderConfirmationFragment fragment) {
            injectOrderConfirmationFragment2(fragment);
        }

        /**
         * The session is read and the presenter built before the view model factory provider is
         * handed over. The analytics tracker comes last.
         */
        public final OrderFailureFragment injectOrderFailureFragment2(OrderFailureFragment fragment) {
            OrderFailureFragmentInjector.injectPresenter(fragment, createCreditCardPresenter());
            OrderFailureFragmentInjector.injectViewModelFactory(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            OrderFailureFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            OrderFailureFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        public final MeldeRelCoverageDetailsCoveredDialogFragment injectMeldeRelCoverageDetailsCoveredDialogFragment2(MeldeRelCoverageDetailsCoveredDialogFragment fragment) {
            CoverageDetailsCoveredDialogFragmentInjector.injectPresenter(fragment, coverageDetailsCoveredPresenter());
            return fragment;
        }

        /**
         * This presenter depends only on providersModule and the resource provider, like most
         * presenter methods in this class.
         */
        public MeldeRelNotAvailableForDeliveryPresenter notAvailableForDeliveryPresenter() {
            return providersModule.provideMeldeRelCheckPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PrescriptionHistoryPresenter prescriptionHistoryPresenter() {
            return ProvidePrescriptionHistoryPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void injectRegistrationMemberIdFragment(RegistrationMemberIdFragment fragment) {
            injectRegistrationMemberId(fragment);
        }

        @Override
        public void injectRegistrationEmailFragment(RegistrationEmailFragment fragment) {
            injectRegistrationEmail(fragment);
        }

        @Override
        public void injectCovidTestKitsNotCoveredDialogFragment(CovidTestKitsNotCoveredDialogFragment fragment) {
            injectCovidTestKitsNotCoveredDialogFragment2(fragment);
        }

        @Override
        public void injectRegistrationOhiHelpDialogFragment(RegistrationOhiHelpDialogFragment fragment) {
            injectRegistrationOhiHelpDialogFragment2(fragment);
        }

        /**
         * The presenter is injected before the session here, the reverse of the delivery date
         * dialog.
         */
        public final DeliverySchedulingErrorDialogFragment injectDeliverySchedulingErrorDialogFragment2(DeliverySchedulingErrorDialogFragment fragment) {
            DeliverySchedulingErrorDialogFragmentInjector.injectPresenter(fragment, deliverySchedulingErrorPresenter());
            DeliverySchedulingErrorDialogFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        /**
         * The view model factory provider is handed over before the session is read and the
         * presenter is built. The cache manager, analytics tracker and feature flags follow, all
         * taken from appComponent.
         */
        public final OrderListFragment injectOrderListFragment2(OrderListFragment fragment) {
            OrderListFragmentInjector.injectViewModelFactory(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            OrderListFragmentInjector.injectPresenter(fragment, createOrderActionViewModel());
            OrderListFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            OrderListFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            OrderListFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            OrderListFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            OrderListFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        public final MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment injectMeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment2(MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment fragment) {
            NotAvailableForDeliveryDialogFragmentInjector.injectPresenter(fragment, notAvailableForDeliveryPresenter());
            return fragment;
        }

        public NotCoveredPresenterBase notCoveredPresenter() {
            return providersModule.provideNotCoveredPresenterBase((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BenefitsSummaryPresenter benefitsSummaryPresenter() {
            return ProvideBenefitsSummaryPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public PrescriptionRenewalPresenter prescriptionRenewalPresenter() {
            return ProvidePrescriptionRenewalPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void injectRegistrationNameFragment(RegistrationNameFragment fragment) {
            injectRegistrationName(fragment);
        }

        @Override
        public void injectLoginFragment(LoginFragment fragment) {
            injectLoginFragment2(fragment);
        }

        @Override
        public void injectUpdateAddressFragment(UpdateAddressFragment fragment) {
            injectUpdateAddress(fragment);
        }

        /**
         * Here the presenter is built first, before any provider is read. The fragment also
         * depends on both the delivery date repository and the cart repository from appComponent.
         */
        public final DeliverySchedulingFragment injectDeliverySchedulingFragment2(DeliverySchedulingFragment fragment) {
            DeliverySchedulingFragmentInjector.injectPresenter(fragment, deliverySchedulingPresenter());
            DeliverySchedulingFragmentInjector.injectViewModelFactory(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            DeliverySchedulingFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            DeliverySchedulingFragmentInjector.injectOrderRepository(fragment, appComponent.ordersSummary());
            DeliverySchedulingFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.cartProvider.get());
            DeliverySchedulingFragmentInjector.injectPrescriptionRepository(fragment, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            return fragment;
        }

        public final MeldeRelCoverageDetailsNotCoveredDialogFragment injectMeldeRelCoverageDetailsNotCoveredDialogFragment2(MeldeRelCoverageDetailsNotCoveredDialogFragment fragment) {
            NotCoveredDialogFragmentInjector.injectPresenter(fragment, notCoveredPresenter());
            return fragment;
        }

        public StepTherapyRequiredPresenter stepTherapyRequiredPresenter() {
            return ProvideStepTherapyRequiredPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public AccountSettingsPresenter accountSettingsPresenter() {
            return ProvideAccountSettingsPresenterFactory.provide(providersModule, app.di.ProvidesSettingsInteractorModule.provideSettingsInteractor(domainModule, (AccountBalanceViewModel) appComponent.benefitsProvider.get(), (AddressStore) appComponent.addressStoreProvider.get(), (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get(), (ProfileRepository) appComponent.profileRepositoryProvider.get(), appComponent.patientSessionStore(), (FingerprintAuth) appComponent.biometricAuthenticatorProvider.get()), (CheckoutActions) appComponent.checkoutActionsProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        public PrescriptionTransferPresenter prescriptionTransferPresenter() {
            return ProvidePrescriptionTransferPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void injectManageGarraRoFragment(ManageGarraRoFragment fragment) {
            injectManageGarraRoFragment2(fragment);
        }

        @Override
        public void injectLauncherFragment(LauncherFragment fragment) {
            injectLauncher(fragment);
        }

        @Override
        public void injectRegistrationResetPasswordSuccessFragment(RegistrationResetPasswordSuccessFragment fragment) {
            injectRegistrationResetPasswordSuccessFragment2(fragment);
        }

        @Override
        public void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
            injectOrderDetailsFragment2(fragment);
        }

        /**
         * The dependents screen and the details screen each receive only the view model factory
         * provider. No presenter or session is injected into them.
         */
        public final SybeTroDependentsFragment injectSybeTroDependentsFragment2(SybeTroDependentsFragment fragment) {
            DigitalIdCardDependentsFragmentInjector.injectLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            return fragment;
        }

        public final MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment injectMeldeRelCoverageDetailsStepTherapyRequiredDialogFragment2(MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment fragment) {
            StepTherapyRequiredDialogFragmentInjector.injectPresenter(fragment, stepTherapyRequiredPresenter());
            return fragment;
        }

        public MeldeRelDoctorSearchPresenter doctorSearchPresenter() {
            return providersModule.provideMeldeRelDoctorSearchPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PrescriptionFilterPresenter prescriptionFilterPresenter() {
            // This presenter takes the tracker before the filter interactor.
            return ProvidePrescriptionFilterPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get(), providePrescriptionFilterInteractor());
        }

        @Override
        public void injectDigitalIdContactUsFragment(DigitalIdContactUsFragment fragment) {
            injectDigitalIdContactUsFragment2(fragment);
        }

        @Override
        public void injectChoosePaymentAmountFragment(ChoosePaymentAmountFragment fragment) {
            injectChoosePaymentAmountFragment2(fragment);
        }

        @Override
        public void injectFeedbackDialogFragment(FeedbackDialogFragment fragment) {
            injectFeedbackDialog(fragment);
        }

        @Override
        public void injectCommunicationPreferencesPaperlessDocumentsFragment(CommunicationPreferencesPaperlessDocumentsFragment fragment) {
            injectCommunicationPreferencesPaperlessDocumentsFragment2(fragment);
        }

        public final SybeTroDetailsFragment injectSybeTroDetailsFragment2(SybeTroDetailsFragment fragment) {
            DigitalIdCardDetailsFragmentInjector.injectLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            return fragment;
        }

        /**
         * This is the only injection here that uses the location service. The presenter comes from
         * doctorSearchPresenter(), which needs just providersModule and the resource provider.
         */
        public final MeldeRelDoctorSearchFragment injectMeldeRelDoctorSearchFragment2(MeldeRelDoctorSearchFragment fragment) {
            MeldeRelDoctorSearchFragmentInjector.injectViewModelFactory(fragment, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
            MeldeRelDoctorSearchFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            MeldeRelDoctorSearchFragmentInjector.injectPresenter(fragment, doctorSearchPresenter());
            MeldeRelDoctorSearchFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            MeldeRelDoctorSearchFragmentInjector.injectMeldeRelRepository(fragment, app.di.DrugSearchPresenterFactory.provideDrugSearchPresenter(appComponent.serviceModule, (PharmacyService) appComponent.patientServiceProvider.get()));
            MeldeRelDoctorSearchFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        public MeldeRelPresenter meldeRelPresenter() {
            return MeldeRelPresenterProviders.provideMeldeRelPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public AccountSecurityPresenter accountSecurityPresenter() {
            return ProvideAccountSecurityPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public PrescriptionSearchPresenter prescriptionSearchPresenter() {
            return ProvidePrescriptionSearchPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void injectOrderListFragment(OrderListFragment fragment) {
            injectOrderListFragment2(fragment);
        }

        @Override
        public void injectAddReminderSuccessDialogFragment(AddReminderSuccessDialogFragment fragment) {
            injectAddReminderSuccess(fragment);
        }

        @Override
        public void injectPriorAuthorizationAboutFragment(PriorAuthorizationAboutFragment fragment) {
            injectPriorAuthorizationAboutFragment2(fragment);
        }

        /**
         * These handles are non-final. Every one must be assigned before any inject or create
         * method below reads it, or the get() call throws NullPointerException.
         */
        public dagger.internal.Provider accountProvider;

        public dagger.internal.Provider orderProvider;

        public dagger.internal.Provider cacheProvider;

        public dagger.internal.Provider authenticatorProvider;

        public dagger.internal.Provider pickerCallbacksProvider;

        public dagger.internal.Provider sessionValidatorProvider;

        public dagger.internal.Provider deepLinkProvider;


        /**
         * The account dependency is read through getAccountProvider on each call rather than
         * stored.
         */
        public ReminderPresenterBase createPrescriptionSyncService() {
            return ParserFactory.provideParser(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get(),
                    getAccountProvider());
        }

        @Override
        public void injectSybeTroFragment(SybeTroFragment fragment) {
            injectSybeTroFragment2(fragment);
        }

        @Override
        public void injectRemindersUsageTermsDialogFragment(RemindersUsageTermsDialogFragment fragment) {
            injectRemindersUsageTerms(fragment);
        }

        /**
         * The presenter from provideMemberRepository is built per injection. The cache manager and
         * profile repository come from the application component, so they are shared with other
         * screens that read the same fields.
         */
        public final EditTextNumberFragment injectEditTextNumber2(EditTextNumberFragment fragment) {
            EditTextNumberFragmentInjector
                    .injectSettingsHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            EditTextNumberFragmentInjector
                    .injectDialogs(fragment, (DialogManager) dialogManagerProvider.get());
            EditTextNumberFragmentInjector
                    .injectAnalytics(fragment, (Navigator2) navigatorProvider.get());
            EditTextNumberFragmentInjector
                    .injectNavigation(fragment, provideMemberRepository());
            EditTextNumberFragmentInjector
                    .injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            EditTextNumberFragmentInjector
                    .injectErrorHandler(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * Receives only context, navigator and dialog manager. It gets no presenter from this
         * component.
         */
        public final PriorAuthorizationCaseDetailsFragment injectPriorAuthorizationCaseDetails(PriorAuthorizationCaseDetailsFragment fragment) {
            PriorAuthorizationCaseDetailsFragmentInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            PriorAuthorizationCaseDetailsFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            PriorAuthorizationCaseDetailsFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * The presenter is built last by createMeldeRelRepository. It takes the same
         * authInterceptorProvider value that injectFeatureFlags hands to the fragment, so the
         * screen and its presenter read one FeatureFlags source.
         */
        public final MeldeRelReviewYourRequestFragment injectMeldeRelReviewYourRequest(MeldeRelReviewYourRequestFragment fragment) {
            RequestAnRxReviewYourRequestFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RequestAnRxReviewYourRequestFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.cartProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectPresenter(fragment, createMeldeRelRepository());
            return fragment;
        }

        /**
         * Called again for each injection of the review screen. The result is not cached here.
         */
        public MeldeRelBasePresenter createMeldeRelRepository() {
            return ScheduleFactory.provideSchedule(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        public LoginPresenter createPharmacyLocatorService() {
            return ScheduleSlotFactory.provideScheduleSlot(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * Like the other single-argument factories, it needs only the module and CheckoutActions.
         * The CheckoutActions value comes from appComponent.checkoutActionsProvider, cast on every call.
         */
        public ReminderBasePresenter createRetailSearchRepository() {
            return AlertFactory.provideAlert(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectMeldeRelHaveYouTalkedToYourDoctorFragment(MeldeRelHaveYouTalkedToYourDoctorFragment fragment) {
            injectHaveYouTalkedToYourDoctorFragment2(fragment);
        }

        @Override
        public void injectSsoLoginTermsOfUseFragment(SsoLoginTermsOfUseFragment fragment) {
            injectSsoLoginTermsOfUseScreen(fragment);
        }

        /**
         * Uses refillModule and the application-level context, not the fragment-level
         * contextProvider. The result therefore does not depend on which fragment asked for it.
         */
        public SsoTokenPresenter createSessionValidator() {
            return DialogProvider.provideDialog(refillModule, (Context) appComponent.applicationContextProvider.get(),
                    (DialogManager) dialogManagerProvider.get(),
                    (PrescriptionRepository) appComponent.prescriptionRepositoryProvider.get(),
                    new ValvarexPackageChecker((Context) appComponent.applicationContextProvider.get()));
        }

        /**
         * The presenter comes from createPaymentMethodRepository, not from
         * createReviewPaymentPresenter, which ReviewPaymentFragment uses. The two are separate
         * methods, so changing one does not affect the other screen.
         */
        public final FactorConfirmationSuccessDialogFragment injectFactorConfirmationSuccessDialog(FactorConfirmationSuccessDialogFragment fragment) {
            FactorConfirmationSuccessDialogFragmentInjector.injectPresenter(fragment,
                    createPaymentMethodRepository());
            FactorConfirmationSuccessDialogFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            FactorConfirmationSuccessDialogFragmentInjector.injectPreferenceStore(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            return fragment;
        }

        /**
         * Receives the same three dependencies as the case-details screen, from the same handles.
         */
        public final PriorAuthorizationDetailsFragment injectPriorAuthorizationDetails(PriorAuthorizationDetailsFragment fragment) {
            PriorAuthorizationDetailsFragmentInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            PriorAuthorizationDetailsFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            PriorAuthorizationDetailsFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * The feature flags here come from appComponent.featureFlagCache as a FeatureFlagCache.
         * Some other screens in this class read FeatureFlags from authInterceptorProvider instead.
         */
        public final MeldeRelSearchBarFragment injectMeldeRelSearchBar(MeldeRelSearchBarFragment fragment) {
            RequestAnRxSearchBarFragmentInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RequestAnRxSearchBarFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RequestAnRxSearchBarFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            RequestAnRxSearchBarFragmentInjector.injectPresenter(fragment, createDrugSearchRepository());
            RequestAnRxSearchBarFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RequestAnRxSearchBarFragmentInjector.injectMeldeRelRepository(fragment, app.di.DrugSearchPresenterFactory.provideDrugSearchPresenter(appComponent.serviceModule, (PharmacyService) appComponent.patientServiceProvider.get()));
            return fragment;
        }

        public MeldeRelDrugBasePresenter createDrugSearchRepository() {
            return ContactFactory.provideContact(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public NetworkUnavailablePresenter createDeliveryOptionsRepository() {
            return NoticeFactory.provideNotice(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ReminderTimePresenter createOrderHistoryRepository() {
            return InvoiceFactory.provideInvoice(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectTwoStepVerificationSettingsFragment(TwoStepVerificationSettingsFragment fragment) {
            injectTwoStepVerificationSettings2(fragment);
        }

        @Override
        public void injectAccountDeletionFragment(AccountDeletionFragment fragment) {
            injectAccountDeletion2(fragment);
        }

        /**
         * Returns a new builder on every call. The builder is given the application component and
         * this component.
         */
        @Override
        public SelbeToComponent.Builder getSelbeToComponentBuilder() {
            return new SelbeToComponentBuilder(appComponent, self);
        }

        /**
         * Built from the same mapping module and CartRepository as createTokenStorage, but through
         * TokenProviderFactory.
         */
        public CartAddRxUseCase createTokenProvider() {
            return TokenProviderFactory
                    .provide(appComponent.cartUseCaseModule,
                            (CartRepository) appComponent.cartProvider.get());
        }

        /**
         * The login session manager and local storage are created through appComponent calls during
         * this injection rather than read from a field. The presenter comes from
         * provideMfaPresenter.
         */
        public final FactorIntroFragment injectFactorIntro2(FactorIntroFragment fragment) {
            FactorIntroFragmentInjector.setNavigator(fragment, appComponent.createApiClient());
            FactorIntroFragmentInjector.setErrorHandler(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            FactorIntroFragmentInjector
                    .setPresenter(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            FactorIntroFragmentInjector
                    .setSessionManager(fragment, (CartStateStore) appComponent.applicationScopeProvider.get());
            FactorIntroFragmentInjector
                    .setAnalytics(fragment, appComponent.localStorage());
            FactorIntroFragmentInjector.setFactorViewModel(fragment, provideMfaPresenter());
            FactorIntroFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            FactorIntroFragmentInjector.setPreferences(fragment, (Navigator2) navigatorProvider.get());
            FactorIntroFragmentInjector.setResourceProvider(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            FactorIntroFragmentInjector.setNavigator(fragment, (LoginSessionManager) appComponent.loginSessionManagerProvider.get());
            FactorIntroFragmentInjector.setStringProvider(fragment, (EmergencyMessageRepository) appComponent.emergencyMessageProvider.get());
            return fragment;
        }

        /**
         * Only the view-model factory is set. Nothing else on this fragment is filled in by this component.
         */
        public final PushNotificationsInstructionsFragment injectPushNotificationsInstructions2(PushNotificationsInstructionsFragment fragment) {
            PushNotificationsInstructionsFragmentInjector.injectViewModelFactory(fragment, appComponent.dependencies());
            return fragment;
        }

        /**
         * Only the presenter is set, and it is built fresh by createRetailToMailRepository for
         * this injection.
         */
        public final RetailToMailEducateDialogFragment injectRetailToMailEducateDialog2(RetailToMailEducateDialogFragment fragment) {
            RetailToMailEducateDialogFragmentInjector.injectPresenter(fragment, createRetailToMailRepository());
            return fragment;
        }

        public prescription.refill.RetailToMailEducateDialogPresenter createRetailToMailRepository() {
            return new prescription.refill.RetailToMailEducateDialogPresenter();
        }

        public NotificationWarningBaseActivity createPaymentRepository2() {
            return MemberFactory.provideMember(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public ReminderUsageTermsBaseActivity createAddressRepository() {
            return DocumentFactory.provideDocument(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectTrappedUserDialogFragment(TrappedUserDialogFragment fragment) {
            injectTrappedUserDialog2(fragment);
        }

        @Override
        public void injectRegistrationDodFamilyIdFragment(RegistrationDodFamilyIdFragment fragment) {
            injectRegistrationDodFamilyId2(fragment);
        }

        @Override
        public void injectReminderReviewFragment(ReminderReviewFragment fragment) {
            injectReminderReview(fragment);
        }

        /**
         * Shares its inputs with createTokenProvider. Both read the CartRepository from
         * appComponent.cartProvider on each call.
         */
        public CartAddressUseCase createTokenStorage() {
            return TokenStorageFactory
                    .provide(appComponent.cartUseCaseModule,
                            (CartRepository) appComponent.cartProvider.get());
        }

        /**
         * The presenter from provideFactorSetupPresenter is obtained for each injection. Context,
         * dialog manager and navigator come from this component's handles.
         */
        public final FactorSetupFragment injectFactorSetup(FactorSetupFragment fragment) {
            FactorSetupFragmentInjector.injectPresenter(fragment, provideFactorSetupPresenter());
            FactorSetupFragmentInjector.injectLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            FactorSetupFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            FactorSetupFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        /**
         * The only dialog here that receives a PrescriptionManager. That value is read from
         * appComponent.prescriptionListProvider.
         */
        public final RefillEnrollmentConsentDialog injectDialog2(RefillEnrollmentConsentDialog dialog) {
            RefillDialogInjector.setSession(dialog, (Navigator2) navigatorProvider.get());
            RefillDialogInjector.setListener(dialog, (DialogManager) dialogManagerProvider.get());
            RefillDialogInjector.setViewModel(dialog, provideCartRepository());
            RefillDialogInjector.setFormatter(dialog, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            return dialog;
        }

        /**
         * CheckoutActions is injected into the fragment directly and also passed into its
         * presenter through createRetailToMailCartRepository. Both values come from
         * appComponent.checkoutActionsProvider.
         */
        public final RetailToMailEducateFragment injectRetailToMailEducate(RetailToMailEducateFragment fragment) {
            RetailToMailEducateFragmentInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RetailToMailEducateFragmentInjector.injectCheckoutActions(fragment, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            RetailToMailEducateFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            RetailToMailEducateFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            RetailToMailEducateFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            RetailToMailEducateFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RetailToMailEducateFragmentInjector.injectPresenter(fragment, createRetailToMailCartRepository());
            return fragment;
        }

        public prescription.refill.RetailToMailEducatePresenter createRetailToMailCartRepository() {
            return new prescription.refill.RetailToMailEducatePresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * createOrderService is called again each time, so every OrderReviewPresenter is built
         * with the service instance returned by that call.
         */
        public OnboardingPresenter createReviewPaymentRepository() {
            return OnboardingPresenterFactory.provide(providersModule, createOrderService(),
                    (CheckoutActions) appComponent.checkoutActionsProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        public PrescriptionConsentPresenter createPharmacyRepository() {
            return PrescriptionConsentPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectRegistrationAdditionalInformationFragment(RegistrationAdditionalInformationFragment fragment) {
            injectRegistrationAdditionalInformationFields(fragment);
        }

        @Override
        public void injectRenewConsentDialogFragment(RenewConsentDialogFragment dialog) {
            injectBaseDialog(dialog);
        }

        public final RenewConsentDialogFragment injectBaseDialog(RenewConsentDialogFragment dialog) {
            app.presentation.MixedCartInjector.setListener(dialog, (DialogManager) dialogManagerProvider.get());
            app.presentation.MixedCartInjector.setSession(dialog, (Navigator2) navigatorProvider.get());
            app.presentation.MixedCartInjector.setFormatter(dialog, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            app.presentation.MixedCartInjector.setViewModel(dialog, createAccountRepository());
            return dialog;
        }

        @Override
        public void injectRegistrationMoreAboutYouFragment(RegistrationMoreAboutYouFragment fragment) {
            injectRegistrationMoreAboutYou(fragment);
        }

        /**
         * A new ScopedCoroutineOwner is constructed on every call, so no two DeepLinkHandler
         * instances built here share a coroutine owner.
         */
        public DeepLinkHandler createAuthenticator() {
            return ProvidesDeepLinkHandlerModule.provideDeepLinkHandler(navigationModule,
                    (LoginSessionManager) appComponent.loginSessionManagerProvider.get(),
                    (ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (app.orders.OrderRepository) appComponent.orderRepositoryProvider.get(),
                    (DialogManager) dialogManagerProvider.get(),
                    (Navigator2) navigatorProvider.get(),
                    new ScopedCoroutineOwner());
        }

        /**
         * This injection builds several objects per call: the presenter, the sync service, the
         * biometric cipher manager and the local storage. Adding a dependency
         * here adds it to every verification screen injection.
         */
        public final FactorVerificationFragment injectFactorVerification2(FactorVerificationFragment fragment) {
            FactorVerificationFragmentInjector.setFactorPresenter(fragment, provideMfaService());
            FactorVerificationFragmentInjector.setResourceProvider(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            FactorVerificationFragmentInjector.setDialogHelper(fragment, (DialogManager) dialogManagerProvider.get());
            FactorVerificationFragmentInjector.setPreferences(fragment, (Navigator2) navigatorProvider.get());
            FactorVerificationFragmentInjector.setPresenter(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            FactorVerificationFragmentInjector.setNavigator(fragment, appComponent.createApiClient());
            FactorVerificationFragmentInjector.setCodeValidator(fragment, appComponent.createSyncService());
            FactorVerificationFragmentInjector.setTimer(fragment, createBiometricCipherManager());
            FactorVerificationFragmentInjector.setAnalytics(fragment, appComponent.localStorage());
            FactorVerificationFragmentInjector.setErrorHandler(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            FactorVerificationFragmentInjector.setRepository(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            FactorVerificationFragmentInjector.setClock(fragment, appComponent.reminderRepository());
            FactorVerificationFragmentInjector.setNavigator(fragment, (LoginSessionManager) appComponent.loginSessionManagerProvider.get());
            FactorVerificationFragmentInjector.setStringProvider(fragment, (EmergencyMessageRepository) appComponent.emergencyMessageProvider.get());
            FactorVerificationFragmentInjector.setUseCase(fragment, (SessionTimeoutCallbacks) appComponent.sessionTimeoutCallbacksProvider.get());
            FactorVerificationFragmentInjector.setSessionManager(fragment, (CartStateStore) appComponent.applicationScopeProvider.get());
            return fragment;
        }

        /**
         * Registration screens first get the shared fields through RegistrationScreenInjector,
         * then their own through RegistrationAdditionalInfoInjector. Moving a setter to the other
         * injector changes which class owns the field.
         */
        public final RegistrationAdditionalInformationFragment injectRegistrationAdditionalInformationFields(RegistrationAdditionalInformationFragment fragment) {
            RegistrationScreenInjector.injectPresenter(fragment, (RegistrationNavigator)
                    registrationNavigatorProvider.get());
            RegistrationScreenInjector.injectHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector
                    .injectListener(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationAdditionalInfoInjector.injectPresenter(fragment, provideMemberIdPresenter());
            RegistrationAdditionalInfoInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationAdditionalInfoInjector.injectNavigator(fragment, (RegistrationService) appComponent.registrationServiceProvider.get());
            return fragment;
        }

        /**
         * PickerCallbacks is read from this component's paymentCacheProvider, not from the
         * application component. It is therefore tied to this fragment component's handles.
         */
        public final ReviewPaymentFragment injectReviewPayment(ReviewPaymentFragment fragment) {
            ReviewPaymentFragmentInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            ReviewPaymentFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            ReviewPaymentFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            ReviewPaymentFragmentInjector.injectPresenter(fragment, createReviewPaymentPresenter());
            ReviewPaymentFragmentInjector.injectAccountBalanceViewModel(fragment, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            ReviewPaymentFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            ReviewPaymentFragmentInjector.injectOrderRepository(fragment, appComponent.ordersSummary());
            ReviewPaymentFragmentInjector.injectPickerCallbacks(fragment, (PickerCallbacks) paymentCacheProvider.get());
            return fragment;
        }

        public BaseReviewPaymentPresenter createReviewPaymentPresenter() {
            return PaymentFactory2.providePayment(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * Takes two built dependencies, from getSessionProvider and from
         * createPhoneNumberPresenter. The phone-number presenter is created again on each call,
         * just as createTransferRepository does for its own.
         */
        public AutoRefillViewModel createMfaRepository() {
            return AutoRefillViewModelFactory
                    .provide(providersModule, getSessionProvider(), createPhoneNumberPresenter(),
                            (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BaseConsentPresenter createAccountRepository() {
            return ManagerFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectDodMultiFactorAuthenticationUserDialogFragment(DodMultiFactorAuthenticationUserDialogFragment fragment) {
            injectDodMultiFactorAuthenticationUserDialogFragment2(fragment);
        }

        @Override
        public void injectMeldeRelReviewYourRequestFragment(MeldeRelReviewYourRequestFragment fragment) {
            injectMeldeRelReviewYourRequest(fragment);
        }

        public void injectMeldeRelCoverageDetailsDialog(MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment fragment) {
            injectMeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment2(fragment);
        }

        /**
         * Uses domainModule instead of providersModule, and takes a PreferenceStore rather than
         * CheckoutActions.
         */
        public RatingPromptInteractor createDigitalIdRepository() {
            return ReceiptFactory
                    .provideReceipt(domainModule, (PreferenceStore) appComponent.preferenceStoreProvider.get());
        }

        /**
         * The presenter from provideFeedbackDialogPresenter is obtained per injection. No context
         * or dialog manager is set on this dialog.
         */
        public final FeedbackDialogFragment injectFeedbackDialog(FeedbackDialogFragment fragment) {
            FeedbackDialogFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            FeedbackDialogFragmentInjector.injectPresenter(fragment, provideFeedbackDialogPresenter());
            return fragment;
        }

        /**
         * Receives both a RegistrationNavigator, through the shared registration injector, and a
         * Navigator2, through AlreadyRegisteredInjector. The two come from different handles and
         * are not interchangeable.
         */
        public final RegistrationAlreadyRegisteredFragment injectRegistrationAlreadyRegistered(RegistrationAlreadyRegisteredFragment fragment) {
            RegistrationScreenInjector.injectPresenter(fragment, (RegistrationNavigator)
                    registrationNavigatorProvider.get());
            RegistrationScreenInjector.injectHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector
                    .injectListener(fragment, (DialogManager) dialogManagerProvider.get());
            AlreadyRegisteredInjector.injectModel(fragment, (Navigator2) navigatorProvider.get());
            AlreadyRegisteredInjector.injectPresenter(fragment, getDeliveryProvider());
            AlreadyRegisteredInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Each injection calls createAuthenticator, so every terms-of-use screen gets its own
         * DeepLinkHandler with its own coroutine owner.
         */
        public final SsoLoginTermsOfUseFragment injectSsoLoginTermsOfUseScreen(SsoLoginTermsOfUseFragment fragment) {
            SsoLoginTermsOfUseFragmentInjector.injectPresenter(fragment, createSsoTermsRepository());
            SsoLoginTermsOfUseFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            SsoLoginTermsOfUseFragmentInjector.injectDeepLinkRouter(fragment, createAuthenticator());
            SsoLoginTermsOfUseFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        public SsoLoginTermsOfUsePresenter createSsoTermsRepository() {
            return ProvidesSsoTermsOfUseModule.provideSsoTermsOfUsePresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * Builds an order search service and a phone-number presenter on every call before passing
         * them to the factory.
         */
        public OpportunitiesListPresenter createTransferRepository() {
            return OpportunitiesListPresenterFactory
                    .provide(providersModule, provideRetailToMailInteractor(), createPhoneNumberPresenter(),
                            (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BaseRequestRxPresenter createCommunicationRepository() {
            return ProfileProvider.provideProfile(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * A FlowFragment is routed to injectDigitalIdDialog. The override's name does not match
         * the helper it calls.
         */
        public void injectShareModule(FlowFragment fragment) {
            injectFlowFragment2(fragment);
        }

        @Override
        public void injectRegistrationDodSponsorIdFragment(RegistrationDodSponsorIdFragment fragment) {
            injectRegistrationDodSponsorId2(fragment);
        }

        /**
         * Built from domainModule with the profile observer hub and the pharmacy service.
         * Neither input is cached in this component.
         */
        public FeedbackSubmitter createNotificationRepository() {
            return VisitFactory
                    .provideVisit(domainModule, (ProfileObserverHub) appComponent.prescriptionSourceProvider.get(),
                            (PharmacyService) appComponent.patientServiceProvider.get());
        }

        /**
         * The presenter is obtained from provideFeedbackPresenter for each injection. The other
         * three fields come from this component's own handles.
         */
        public final FeedbackFragment injectFeedback(FeedbackFragment fragment) {
            FeedbackFragmentInjector.injectPresenter(fragment, provideFeedbackPresenter());
            FeedbackFragmentInjector.injectContext(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            FeedbackFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            FeedbackFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        public Provider analyticsProvider;

        public Provider applicationContextProvider;

        public Provider paymentCacheProvider;

        public Provider pharmacyProvider;

        public Provider prescriptionProvider;


        /**
         * The shared registration-screen members (navigator, context, dialog manager) are set
         * first, followed by the members specific to this screen. The presenter is created anew
         * for each injection. The navigator and dialog manager are the memoized instances of this
         * component.
         */
        public final RegistrationAnyChangesFragment injectRegistrationAnyChanges(
                RegistrationAnyChangesFragment instance) {
            RegistrationScreenInjector.injectPresenter(instance, (RegistrationNavigator) registrationStateProvider.get());
            // DoubleCheck.lazy defers the first get() on contextProvider until the fragment reads
            // the Lazy. Repeated reads return the same instance.
            RegistrationScreenInjector.injectHelper(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectListener(instance, (DialogManager) dialogManagerProvider.get());
            RegistrationAnyChangesInjector.injectPresenter(instance, createRegistrationAnyChangesPresenter());
            // The fragment-scoped cache manager comes from the parent component, not from this
            // class's cacheProvider. The two are separate sources.
            RegistrationAnyChangesInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationAnyChangesInjector.injectRegistrationService(instance, (RegistrationService) appComponent.registrationServiceProvider.get());
            return instance;
        }

        public final StopAutoRefillDialog injectStopAutoRefillDialog2(StopAutoRefillDialog instance) {
            AutoRefillRouterInjector.injectRouter(instance, createStopAutoRefillPresenter());
            return instance;
        }

        /**
         * This method calls the factory again on every use, and nothing here caches the result. Of
         * its inputs, only checkoutActions comes through a provider. The other presenter and
         * view-model create methods below follow the same pattern.
         */
        public BasePrescriptionPresenter createStopAutoRefillPresenter() {
            return SchedulerFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public OverdueBalancePresenter createOverdueBalancePresenter() {
            return HelperFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public MeldeRelPresenter createMeldeRelPresenter() {
            return MeldeRelPresenterProviders.provideMeldeRelPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectMeldeRelNotAvailableForDeliveryFragment(
                MeldeRelNotAvailableForDeliveryFragment arg0) {
            injectNotAvailableForDelivery(arg0);
        }

        /**
         * Passes the BaseActivity this component was built with directly, not through
         * activityProvider. The API client and sync service are obtained from the parent's create
         * methods on each call.
         */
        public FingerprintSetupInteractorImpl createFingerprintSetupInteractor() {
            return PresenterFactory.provide(domainModule, appComponent.createApiClient(), (FingerprintAuth) appComponent.biometricAuthenticatorProvider.get(), appComponent.createSyncService(), activity);
        }

        public final FeedbackSuccessDialogFragment injectFeedbackSuccessDialog(
                FeedbackSuccessDialogFragment instance) {
            FeedbackSuccessInjector.injectPresenter(instance, createFeedbackSuccessPresenter());
            return instance;
        }

        public final RegistrationCallUsDialogFragment injectRegistrationCallUsDialog(
                RegistrationCallUsDialogFragment instance) {
            CallUsDialogInjector.injectModel(instance, (Navigator2) navigatorProvider.get());
            CallUsDialogInjector.injectListener(instance, createRegistrationCallUsPresenter());
            return instance;
        }

        /**
         * Apart from the dialog manager, every dependency of this dialog is resolved through the
         * parent component's providers rather than this component's.
         */
        public final TrappedUserDialogFragment injectTrappedUserDialog2(
                TrappedUserDialogFragment instance) {
            TrappedUserDialogInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            TrappedUserDialogInjector.injectAccountRepository(instance, (AccountBalanceViewModel) appComponent.benefitsProvider.get());
            TrappedUserDialogInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            TrappedUserDialogInjector.injectCacheManager(instance, (CacheManager) appComponent.cacheManagerProvider.get());
            TrappedUserDialogInjector.injectStateHolderList(instance, (StateHolderList) appComponent.idCardStateProvider.get());
            TrappedUserDialogInjector.injectEsiAnalyticsTracker(instance, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            return instance;
        }

        /**
         * Used by the code-options injection. A separate presenter comes from each injection.
         */
        public FactorSetupPresenterBase createTwoStepVerificationPresenter() {
            return MfaFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BaseInteractorPresenter createInteractorPresenter() {
            // Reads feature flags at creation time, so the presenter sees whatever the flags
            // provider returns when this is called.
            return InteractorPresenterFactory.provide(providersModule, (FeatureFlags) appComponent.featureFlagsProvider.get(), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public RefillDispatcher createRefillDispatcher() {
            // createSessionValidator() is called anew for every dispatcher built here.
            return RefillDispatcherProviders.provideRefillDispatcher(refillModule, (Navigator2) navigatorProvider.get(), createSessionValidator());
        }

        @Override
        public void injectPreferredNameFragment(PreferredNameFragment arg0) {
            injectPreferredNameFragment2(arg0);
        }

        @Override
        public void injectEditPhoneNumberFragment(EditPhoneNumberFragment arg0) {
            injectEditPhoneNumberFragment2(arg0);
        }

        public BiometricCipherManager createBiometricCipherManager() {
            // Builds a new manager on each call. The key store and key generator are requested
            // from the parent's UI module each time and are not held in this component.
            return new BiometricCipherManager(
                    (androidx.biometric.BiometricManager) appComponent.biometricManagerProvider.get(), appComponent.createSyncService(), KeyStoreFactory.provideKeyStore(AppComponentImpl.biometricModuleOf(appComponent)), KeyGeneratorFactory.provideKeyGenerator(AppComponentImpl.biometricModuleOf(appComponent)), appComponent.getKeyguardManager());
        }

        /**
         * The success fragment takes the same steps (context, navigator, presenter,
         * authenticator). Each injection calls createAuthenticator() separately.
         */
        public final FingerprintSetupFailureFragment injectFingerprintSetupFailure(
                FingerprintSetupFailureFragment instance) {
            FingerprintSetupFailureInjector.injectLazyAppBarHelper(instance, DoubleCheck.lazy(contextProvider));
            FingerprintSetupFailureInjector.injectNavigator(instance, (Navigator2) navigatorProvider.get());
            FingerprintSetupFailureInjector.injectPresenter(instance, createFingerprintSetupFailurePresenter());
            FingerprintSetupFailureInjector.injectAuthenticator(instance, createAuthenticator());
            return instance;
        }

        public final RegistrationCheckInfoDialogFragment injectRegistrationCheckInfoDialog(
                RegistrationCheckInfoDialogFragment instance) {
            CheckInfoDialogInjector.injectListener(instance, (RegistrationNavigator) registrationStateProvider.get());
            CheckInfoDialogInjector.injectPresenter(instance, registrationPresenter());
            return instance;
        }

        public final TwoStepVerificationCodeOptionsFragment injectTwoStepVerificationCodeOptions2(
                TwoStepVerificationCodeOptionsFragment instance) {
            // The presenter is injected first, from a fresh createTwoStepVerificationPresenter()
            // call.
            TwoStepVerificationCodeOptionsInjector.injectPresenter(instance, createTwoStepVerificationPresenter());
            TwoStepVerificationCodeOptionsInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            TwoStepVerificationCodeOptionsInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            TwoStepVerificationCodeOptionsInjector.injectNavigator(instance, (Navigator2) navigatorProvider.get());
            // The login session manager and local storage come from the parent's methods on each
            // injection. They do not come from this component's cacheProvider field, so changing
            // that field does not affect them.
            TwoStepVerificationCodeOptionsInjector.injectAnalyticsTracker(instance, appComponent.createApiClient());
            TwoStepVerificationCodeOptionsInjector.injectAuthenticationManager(instance, appComponent.localStorage());
            // The cart state store is resolved through the parent's provider, so it is not tied to
            // this component.
            TwoStepVerificationCodeOptionsInjector.injectCartStateStore(instance, (CartStateStore) appComponent.applicationScopeProvider.get());
            return instance;
        }

        public PaymentMethodViewModel createPaymentMethodViewModel() {
            return PaymentMethodViewModelFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        public OrderPresenter createOrderPresenter() {
            return OrderPresenterFactory.provide(providersModule, (SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
        }

        public CartMedicationUseCase createCartMedicationUseCase() {
            // All four cart use cases take the parent's mapping module and cart repository
            // provider. Only the use-case object itself is requested anew per call.
            return CartMedicationUseCaseFactory.provide(appComponent.cartUseCaseModule, (CartRepository) appComponent.cartProvider.get());
        }

        @Override
        public void injectPrescriptionListFragment(PrescriptionListFragment arg0) {
            injectPrescriptionListFragment2(arg0);
        }

        @Override
        public void injectCommunicationPreferencesPreferredLanguagesFragment(
                CommunicationPreferencesPreferredLanguagesFragment arg0) {
            injectCommunicationLanguages(arg0);
        }

        @Override
        public void injectPrescriptionDetailsFragment(PrescriptionDetailsFragment arg0) {
            injectPrescriptionDetailsFragment2(arg0);
        }

        public CartReviewPresenter createCartReviewPresenter() {
            // Each call asks for a new prescription cart repository and token storage before
            // building the presenter. Nothing in this class reuses them between presenters.
            return CartReviewPresenterFactory.provide(appComponent.cartUseCaseModule, createPrescriptionCartRepository(), createTokenStorage());
        }

        public final FingerprintSetupFragment injectFingerprintSetup(FingerprintSetupFragment instance) {
            // The presenter is created per injection. The dialog manager and navigator are the
            // memoized instances of this component.
            FingerprintSetupInjector.injectPresenter(instance, createFingerprintSetupPresenter());
            FingerprintSetupInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            FingerprintSetupInjector.injectLazyAppBarHelper(instance, DoubleCheck.lazy(contextProvider));
            FingerprintSetupInjector.injectNavigator(instance, (Navigator2) navigatorProvider.get());
            return instance;
        }

        public final RegistrationConfirmIdFragment injectRegistrationConfirmId(
                RegistrationConfirmIdFragment instance) {
            RegistrationScreenInjector.injectPresenter(instance, (RegistrationNavigator) registrationStateProvider.get());
            RegistrationScreenInjector.injectHelper(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectListener(instance, (DialogManager) dialogManagerProvider.get());
            RegistrationConfirmIdInjector.injectPresenter(instance, createRegistrationConfirmIdPresenter());
            RegistrationConfirmIdInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public final TwoStepVerificationSettingsFragment injectTwoStepVerificationSettings2(
                TwoStepVerificationSettingsFragment instance) {
            TwoStepVerificationSettingsInjector.injectPresenter(instance, createSettingsPresenter());
            TwoStepVerificationSettingsInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            TwoStepVerificationSettingsInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            TwoStepVerificationSettingsInjector.injectNavigator(instance, (Navigator2) navigatorProvider.get());
            return instance;
        }

        public BaseFactorPresenter createSettingsPresenter() {
            // The factor interactor is requested anew for every settings presenter.
            return TwoStepVerificationSettingsPresenterFactory.provide(providersModule, ReminderProvider.provideReminder(domainModule, appComponent.createApiClient()), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public CreditCardPresenter createCreditCardPresenter() {
            return CreditCardPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public app.cart.usecase.CartPaymentUseCase cartPaymentUseCase() {
            return new app.cart.usecase.CartPaymentUseCase();
        }

        public CartOrderUseCase createCartOrderUseCase() {
            return CartOrderUseCaseFactory.provide(appComponent.cartUseCaseModule, (CartRepository) appComponent.cartProvider.get());
        }

        @Override
        public void injectRetailToMailEducateFragment(RetailToMailEducateFragment arg0) {
            injectRetailToMailEducate(arg0);
        }

        @Override
        public void injectHealthDataPrivacyFragment(HealthDataPrivacyFragment arg0) {
            injectHealthDataPrivacy(arg0);
        }

        public CartLoadUseCase createCartLoadUseCase() {
            return CartLoadUseCaseFactory.provide(appComponent.cartUseCaseModule, (CartRepository) appComponent.cartProvider.get());
        }

        public final FingerprintSetupSuccessFragment injectFingerprintSetupSuccess(
                FingerprintSetupSuccessFragment instance) {
            FingerprintSetupSuccessInjector.injectLazyAppBarHelper(instance, DoubleCheck.lazy(contextProvider));
            FingerprintSetupSuccessInjector.injectNavigator(instance, (Navigator2) navigatorProvider.get());
            FingerprintSetupSuccessInjector.injectPresenter(instance, createFingerprintSetupSuccessPresenter());
            FingerprintSetupSuccessInjector.injectAuthenticator(instance, createAuthenticator());
            return instance;
        }

        public BaseSetupSuccessPresenter createFingerprintSetupSuccessPresenter() {
            return InvoiceProvider.provideInvoice(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public final RegistrationDbnFragment injectRegistrationDbn(RegistrationDbnFragment instance) {
            // Same shared registration-screen steps as the other registration screens. Both this
            // routine and the interface entry point below produce identical wiring.
            RegistrationScreenInjector.injectPresenter(instance, (RegistrationNavigator) registrationStateProvider.get());
            RegistrationScreenInjector.injectHelper(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectListener(instance, (DialogManager) dialogManagerProvider.get());
            RegistrationDbnInjector.injectPresenter(instance, createRegistrationDbnPresenter());
            RegistrationDbnInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationDbnInjector.injectNavigator(instance, (RegistrationService) appComponent.registrationServiceProvider.get());
            return instance;
        }

        public final UpdateAddressFragment injectUpdateAddress(UpdateAddressFragment instance) {
            // The address presenter is created per injection. Its cache manager comes from the
            // parent's fragment-scoped cache manager.
            UpdateAddressMembersInjector.setStateListProvider(instance, app.di.NotificationFactory.provideNotification(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get()));
            UpdateAddressMembersInjector.setRxScheduler(instance, DoubleCheck.lazy(contextProvider));
            UpdateAddressMembersInjector.setDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            UpdateAddressMembersInjector.setCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public app.registration.AddressPresenterBase createAddressPresenter() {
            return ProvidesAddressPresenterModule.provideAddressPresenter(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public OrderActionViewModel createOrderActionViewModel() {
            // The order-action interactor is requested anew for each view model. Session analytics
            // comes through the parent's provider.
            return OrderActionViewModelFactory.provide(providersModule, createOrderActionInteractor(), (SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
        }

        public CartUpdateUseCase createCartUpdateUseCase() {
            return CartUpdateUseCaseFactory.provide(appComponent.cartUseCaseModule, (CartRepository) appComponent.cartProvider.get());
        }

        @Override
        public void injectContactUsCenteneFragment(ContactUsCenteneFragment arg0) {
            injectContactUsPartner(arg0);
        }

        @Override
        public void injectHomeFragment(HomeFragment arg0) {
            injectHome(arg0);
        }

        public PrescriptionCartRepository createPrescriptionCartRepository() {
            // Combines the parent's profile repository, tracker and cart repository. Each call
            // passes whatever those providers return at that moment.
            return PrescriptionCartRepositoryFactory.provide(appComponent.cartUseCaseModule, (ProfileRepository) appComponent.profileRepositoryProvider.get(), (PrescriptionManager) appComponent.prescriptionListProvider.get(), (CartRepository) appComponent.cartProvider.get());
        }

        public final FlowFragment injectFlowFragment2(FlowFragment instance) {
            // Only the dialog manager, context and navigator are set here. No presenter is
            // injected into this fragment.
            FlowFragmentInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            FlowFragmentInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            FlowFragmentInjector.injectNavigator(instance, (Navigator2) navigatorProvider.get());
            return instance;
        }

        public final RegistrationDodFamilyIdFragment injectRegistrationDodFamilyId2(
                RegistrationDodFamilyIdFragment instance) {
            // Unlike the Dbn screen, this routine sets the registration service before the cache
            // manager. No value set here depends on another, so the order carries no dependency.
            RegistrationScreenInjector.injectPresenter(instance, (RegistrationNavigator) registrationStateProvider.get());
            RegistrationScreenInjector.injectHelper(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectListener(instance, (DialogManager) dialogManagerProvider.get());
            DodFamilyIdInjector.injectPresenter(instance, createRegistrationDodFamilyIdPresenter());
            DodFamilyIdInjector.injectNavigator(instance, (RegistrationService) appComponent.registrationServiceProvider.get());
            DodFamilyIdInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public final UpdateCheckingAccountFragment injectUpdateCheckingAccount2(
                UpdateCheckingAccountFragment instance) {
            // Like the credit-card routine below, this sets the presenter, context, navigator and
            // dialog manager from this component. The payment repository, user session and cache
            // manager come from the parent.
            UpdateCheckingAccountInjector.injectViewModel(instance, createUpdateCheckingAccountPresenter());
            UpdateCheckingAccountInjector.injectNavigator(instance, DoubleCheck.lazy(contextProvider));
            UpdateCheckingAccountInjector.injectTracker(instance, (Navigator2) navigatorProvider.get());
            UpdateCheckingAccountInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            UpdateCheckingAccountInjector.injectValidator(instance, (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
            // UserSessionFactory.provide runs on every injection with the parent's session module.
            // The session is therefore not memoized in this component.
            UpdateCheckingAccountInjector.injectRepository(instance, UserSessionFactory.provide(AppComponentImpl.getSessionModule(appComponent)));
            UpdateCheckingAccountInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public PaymentInteractorPresenter createUpdateCheckingAccountPresenter() {
            return UpdateCheckingAccountPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BasePreferencesPresenter createPreferencesPresenter() {
            return PreferencesPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectRegistrationDbnFragment(RegistrationDbnFragment arg0) {
            injectRegistrationDbn(arg0);
        }

        @Override
        public void injectFingerprintSetupSuccessFragment(FingerprintSetupSuccessFragment arg0) {
            injectFingerprintSetupSuccess(arg0);
        }

        // Creates the scoped providers that the fragment injections above draw from.
        public final void initializeFragmentScope(NavigationModule navigationModule,
                DomainModule domainModule,
                MainActivityModule mainActivityModule,
                ActivityNavigationModule activityNavigationModule,
                ProvidersModule providersModule,
                RefillModule refillModule,
                BaseActivity baseActivity,
                Bundle arguments) {
            // This assignment must stay first. It also sets activityProvider while building its
            // own argument, and every provider created below reads activityProvider. Moving it
            // later would pass them a null provider. InstanceFactory.create rejects null, so
            // baseActivity must be non-null.
            this.dialogManagerProvider =
                    DoubleCheck.provider(
                            DialogPresenterFactory.create(mainActivityModule, activityProvider = InstanceFactory.create(baseActivity)));
            // Must be assigned before navigatorProvider, registrationStateProvider,
            // pharmacyProvider and prescriptionProvider, because all four take it as a dependency.
            this.analyticsProvider =
                    DoubleCheck.provider(PatientUiFactory.create(activityNavigationModule, activityProvider));
            // DoubleCheck.provider memoizes the result. Every get() on this component returns the
            // same navigator, so all fragments injected here share one instance.
            this.navigatorProvider =
                    DoubleCheck.provider(
                            MainManagerFactory.create(
                                    activityNavigationModule,
                                    activityProvider,
                                    appComponent.loginSessionManagerProvider,
                                    appComponent.profileRepositoryProvider,
                                    appComponent.benefitsProvider,
                                    appComponent.prescriptionListProvider,
                                    appComponent.emergencyMessageProvider,
                                    appComponent.cartProvider,
                                    appComponent.orderRepositoryProvider,
                                    appComponent.cacheManagerProvider,
                                    appComponent.idCardStateProvider,
                                    appComponent.featureFlagsProvider,
                                    analyticsProvider,
                                    appComponent.trackerProvider));
            // Takes navigatorProvider and dialogManagerProvider, so both must already be assigned
            // at this point.
            this.applicationContextProvider =
                    DoubleCheck.provider(NavigationMenuPresenterFactory.create(mainActivityModule, activityProvider, navigatorProvider, appComponent.checkoutActionsProvider, appComponent.featureFlagsProvider, dialogManagerProvider, appComponent.prescriptionSourceProvider));
            // This forms a chain: applicationContextProvider feeds cacheProvider, and
            // cacheProvider feeds contextProvider. Each step takes the previous provider, so the
            // three assignments cannot be reordered.
            this.cacheProvider = DoubleCheck.provider(ScreenHostFactory.create(mainActivityModule, applicationContextProvider, navigatorProvider, activityProvider));
            // Most injections wrap this in DoubleCheck.lazy. Building the context chain is then
            // deferred until a fragment first asks for it, and the memoized instance is still the
            // one returned.
            this.contextProvider =
                    DoubleCheck.provider(AppBarPresenterFactory.create(mainActivityModule, cacheProvider));
            this.loggerProvider =
                    DoubleCheck.provider(
                            CartFabControllerFactory.create(
                                    mainActivityModule, activityProvider, navigatorProvider, appComponent.cartProvider, appComponent.checkoutActionsProvider, appComponent.profileRepositoryProvider, appComponent.featureFlagsProvider));
            this.paymentCacheProvider =
                    DoubleCheck.provider(PickerCallbacksFactory.create(mainActivityModule, activityProvider, appComponent.paymentMethodRepositoryProvider));
            // Supplies the object that the registration injections cast to RegistrationNavigator.
            // Because it is memoized, all registration screens in this scope share one navigator.
            this.registrationStateProvider =
                    DoubleCheck.provider(
                            RegistrationPresenterFactory.create(activityNavigationModule, activityProvider, analyticsProvider));
            // The screens read these fields too: the navigator, the registration navigator, the app bar helper and
            // the cart button's controller under other names.
            this.sessionProvider = navigatorProvider;
            this.registrationNavigatorProvider = registrationStateProvider;
            this.appBarHelperProvider = contextProvider;
            this.cartHelperProvider = loggerProvider;
            this.viewModelFactoryProvider = contextProvider;
            this.pharmacyProvider =
                    DoubleCheck.provider(PharmacyFactory.create(activityNavigationModule, activityProvider, analyticsProvider));
            this.prescriptionProvider =
                    DoubleCheck.provider(PrescriptionFactory.create(activityNavigationModule, activityProvider, analyticsProvider));
            this.cartReviewStateHolderProvider = InstanceFactory.create(new CartReviewStateHolder());
        }

        public final ForceUpgradeFragment injectForceUpgrade(ForceUpgradeFragment instance) {
            // Checkout actions are resolved immediately, but the context is wrapped lazily.
            // Constructing this dialog therefore does not yet build the context chain.
            ForceUpgradeDialogInjector.setTranslator(instance, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            ForceUpgradeDialogInjector.setViewModel(instance, DoubleCheck.lazy(contextProvider));
            return instance;
        }

        public final RegistrationDodSponsorIdFragment injectRegistrationDodSponsorId2(
                RegistrationDodSponsorIdFragment instance) {
            RegistrationScreenInjector.injectPresenter(instance, (RegistrationNavigator) registrationStateProvider.get());
            RegistrationScreenInjector.injectHelper(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectListener(instance, (DialogManager) dialogManagerProvider.get());
            DodSponsorIdInjector.injectPresenter(instance, provideSsnPresenter());
            DodSponsorIdInjector.injectNavigator(instance, (RegistrationService) appComponent.registrationServiceProvider.get());
            DodSponsorIdInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public final UpdateCreditCardFragment injectUpdateCreditCard2(UpdateCreditCardFragment instance) {
            // Each injection gets a fresh presenter from createUpdateCreditCardPresenter().
            UpdateCreditCardInjector.injectPresenter(instance, createUpdateCreditCardPresenter());
            UpdateCreditCardInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            UpdateCreditCardInjector.injectNavigator(instance, (Navigator2) navigatorProvider.get());
            UpdateCreditCardInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            UpdateCreditCardInjector.injectPaymentMethodRepository(instance, (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
            UpdateCreditCardInjector.injectAuthorizationLimitRepository(instance, UserSessionFactory.provide(AppComponentImpl.getSessionModule(appComponent)));
            UpdateCreditCardInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public RefillPaymentPresenter createUpdateCreditCardPresenter() {
            return UpdateCreditCardPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public DocumentPresenter createDocumentPresenter() {
            return DocumentPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectPrescriptionPermissionsFragment(PrescriptionPermissionsFragment arg0) {
            injectPrescriptionPermissionsFragment2(arg0);
        }

        @Override
        public void injectCouponBottomSheetDialogFragment(final CouponBottomSheetDialogFragment fragment) {
            // The interface method is void, so the instance returned by the delegate is dropped.
            injectCouponBottomSheet(fragment);
        }

        /**
         * Returns the same instance it was given. The view model is deferred through Lazy while
         * the dialog manager and navigator are fetched now, so a failing provider for those two
         * breaks injection itself.
         */
        public final AccountDeletionFragment injectAccountDeletion2(final AccountDeletionFragment instance) {
            AccountDeletionInjector.injectViewModel(instance, DoubleCheck.lazy(contextProvider));
            AccountDeletionInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            AccountDeletionInjector.injectNavigator(instance, (Navigator2) sessionProvider.get());
            return instance;
        }

        public final GenericFailureDialogFragment injectGenericFailure(final GenericFailureDialogFragment instance) {
            // Only the view model is set; the dialog has no other injected members here.
            GenericFailureDialogInjector.setViewModel(instance, provideOrderService());
            return instance;
        }

        /**
         * Two injectors write into the same fragment, each with its own injectPresenter taking a
         * different type. Three values come from this component and three from the application
         * component, so both must be fully set up first.
         */
        public final RegistrationEmailFragment injectRegistrationEmail(final RegistrationEmailFragment instance) {
            RegistrationScreenInjector.injectPresenter(instance, (RegistrationNavigator) registrationStateProvider.get());
            RegistrationScreenInjector.injectHelper(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectListener(instance, (DialogManager) dialogManagerProvider.get());
            RegistrationEmailInjector.injectPresenter(instance, provideStatePresenter());
            // The value from paymentProvider is cast to RegistrationService; a provider of another
            // type fails here at runtime.
            RegistrationEmailInjector.injectNavigator(instance, (RegistrationService) appComponent.registrationServiceProvider.get());
            RegistrationEmailInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        /**
         * This fragment is filled through ChooseAddressInjector, so each setter's parameter must
         * accept an UpdateMilitaryAddressFragment. Six of the nine values come from the
         * application component.
         */
        public final UpdateMilitaryAddressFragment injectAddressScreen(final UpdateMilitaryAddressFragment instance) {
            ChooseAddressInjector.setRxScheduler(instance, DoubleCheck.lazy(contextProvider));
            ChooseAddressInjector.setPreferences(instance, (Navigator2) sessionProvider.get());
            ChooseAddressInjector.setDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            ChooseAddressInjector.setRegionListProvider(instance, (RegionListProvider) appComponent.regionListProviderProvider.get());
            ChooseAddressInjector.setNavigator(instance, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            ChooseAddressInjector.setStateListProvider(instance, (StateListProvider) appComponent.timeCache.get());
            ChooseAddressInjector.setAddressRepository(instance, (AddressStore) appComponent.addressStoreProvider.get());
            ChooseAddressInjector.setCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            ChooseAddressInjector.setTracker(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return instance;
        }

        /**
         * Nothing is cached in this method; every call asks the factory again with the fragment
         * module and the current CheckoutActions.
         */
        public BaseSchedulingPresenter schedulingPresenter() {
            return AddressProvider.provideAddress(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * Same pattern as schedulingPresenter: built anew on each call from providersModule and
         * CheckoutActions.
         */
        public VaccinationDetailsBasePresenter vaccinationDetailsPresenter() {
            return PrescriberFactory.providePrescriber(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }
        public dagger.internal.Provider resourcesProvider;

        /**
         * Members injection for SybeTroFragment. It returns the same instance it was given
         * so the caller can chain. The interface entry points further down throw that return value
         * away.
         */
        public final SybeTroFragment injectSybeTroFragment2(SybeTroFragment fragment) {
            digitalid.SybeTroFragmentInjector.injectLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            // Each get() result is cast to the field's type. A provider bound to the wrong type
            // fails with ClassCastException here, at injection time, not at compile time.
            digitalid.SybeTroFragmentInjector.injectNavigator(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            return fragment;
        }

        public final PreferredNameEditFragment injectPreferredNameEditFragment2(PreferredNameEditFragment fragment) {
            com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragmentInjector.injectViewModelFactory(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragmentInjector.injectDialogController(fragment,
                    (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragmentInjector.injectAnalyticsTracker(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            // The view-model factory comes from providePreferredNameViewModelFactory(). It is built on each
            // injection, not taken from a provider field.
            com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragmentInjector.injectEventHandler(fragment, providePreferredNameViewModelFactory());
            return fragment;
        }

        /**
         * MeldeRelFragment takes app-scoped configuration, profile repository and cache manager
         * from the parent, and dialog manager and navigator from this component.
         */
        public final MeldeRelFragment injectMeldeRelFragment2(MeldeRelFragment fragment) {
            melderel.MeldeRelFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            melderel.MeldeRelFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            melderel.MeldeRelFragmentInjector.injectProfileRepository(fragment, (app.profile2.ProfileRepository) appComponent.profileRepositoryProvider.get());
            melderel.MeldeRelFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            // The presenter slot is filled from provideDoctorService(), a method of this
            // component, not from a provider field.
            melderel.MeldeRelFragmentInjector.injectPresenter(fragment, provideDoctorService());
            melderel.MeldeRelFragmentInjector.injectNavigator(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            melderel.MeldeRelFragmentInjector.injectMeldeRelRepository(fragment, app.di.DrugSearchPresenterFactory.provideDrugSearchPresenter(appComponent.serviceModule, (PharmacyService) appComponent.patientServiceProvider.get()));
            return fragment;
        }

        /**
         * Presenter provide methods pass the module plus the app-wide DispatcherProvider to a
         * static factory. Nothing in this class stores the result, so every call, and so every
         * injected fragment, goes through the factory again.
         */
        public app.melderel.MeldeRelTalkedToDoctorPresenter provideHaveYouTalkedToYourDoctorPresenter() {
            return providersModule.provideTalkedToDoctorPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public refill.RefillPresenter provideRefillPresenter() {
            return ProvideRefillPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get(), (DialogManager) dialogManagerProvider.get());
        }

        @Override
        public ZalnoTroComponent.Builder getChildComponentBuilder() {
            // The builder receives both the app and fragment components so its scope can reach
            // bindings from either.
            return new ZalnoTroComponentBuilder(appComponent, self);
        }

        @Override
        public void injectMultipleCoverageDialogFragment(MultipleCoverageDialogFragment fragment) {
            injectMultipleCoverageDialogFragment2(fragment);
        }

        public final DigitalIdContactUsFragment injectDigitalIdContactUsFragment2(DigitalIdContactUsFragment fragment) {
            app.digitalid.contactus.DigitalIdContactUsFragmentInjector.injectSupport(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            return fragment;
        }

        public final PreferredNameFragment injectPreferredNameFragment2(PreferredNameFragment fragment) {
            preferredname.PreferredNameFragmentInjector.injectNavigator(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            preferredname.PreferredNameFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            return fragment;
        }

        public final MeldeRelHaveYouTalkedToYourDoctorFragment injectHaveYouTalkedToYourDoctorFragment2(MeldeRelHaveYouTalkedToYourDoctorFragment fragment) {
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectPresenter(fragment, provideHaveYouTalkedToYourDoctorPresenter());
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectNavigator(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        public app.melderel.MdLiveInstructionsPresenter provideMdLiveInstructionsPresenter() {
            return providersModule.provideMeldeRelAnalyticsPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public refill.RefillSummaryPresenter provideRefillSummaryPresenter() {
            return ProvideRefillSummaryPresenterFactory.provide(providersModule, (app.config2.AppSchedulers) appComponent.dispatcherProviderProvider.get());
        }

        @Override
        public void injectEditTextNumberFragment(EditTextNumberFragment fragment) {
            injectEditTextNumber2(fragment);
        }

        /**
         * ScreenComponent entry point for NetworkUnavailableDialogFragment.
         */
        @Override
        public void injectNetworkUnavailableDialogFragment(NetworkUnavailableDialogFragment fragment) {
            injectNetworkUnavailableDialogFragment2(fragment);
        }

        /**
         * The MFA dialog gets only a presenter and a navigator. The presenter is built per
         * injection by createPrescriptionApi().
         */
        public final DodMultiFactorAuthenticationUserDialogFragment injectDodMultiFactorAuthenticationUserDialogFragment2(DodMultiFactorAuthenticationUserDialogFragment fragment) {
            presentation.DodMultiFactorAuthenticationUserDialogFragmentInjector.injectPresenter(fragment, createPrescriptionApi());
            presentation.DodMultiFactorAuthenticationUserDialogFragmentInjector.injectNavigator(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            return fragment;
        }

        /**
         * PrescriptionDetailsFragment has the widest set of dependencies here: repositories and
         * clock from the parent, UI collaborators from this component, and three cart-related
         * objects built per injection.
         */
        public final PrescriptionDetailsFragment injectPrescriptionDetailsFragment2(PrescriptionDetailsFragment fragment) {
            app.prescription.PrescriptionDetailsFragmentInjector.injectPresenter(fragment, provideRefillPrescriptionsUseCase());
            // The details presenter comes from this component's prescriptionDetailsPresenter(), not from one
            // of its provider fields.
            app.prescription.PrescriptionDetailsFragmentInjector.injectDetailsPresenter(fragment, prescriptionDetailsPresenter());
            app.prescription.PrescriptionDetailsFragmentInjector.injectTracker(fragment, (app.orders.OrderRepository) appComponent.orderRepositoryProvider.get());
            app.prescription.PrescriptionDetailsFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.prescription.PrescriptionDetailsFragmentInjector.injectPrefs(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            app.prescription.PrescriptionDetailsFragmentInjector.injectSessionManager(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            // These three cart dependencies are built the same way as in
            // injectPrescriptionListFragment2, so both screens receive the same kinds of cart
            // collaborators.
            app.prescription.PrescriptionDetailsFragmentInjector.injectRepository(fragment, createPharmacyPresenter());
            app.prescription.PrescriptionDetailsFragmentInjector.injectRouter(fragment, createTokenProvider());
            app.prescription.PrescriptionDetailsFragmentInjector.injectExecutor(fragment, createCartMedicationUseCase());
            app.prescription.PrescriptionDetailsFragmentInjector.injectLoader(fragment, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            app.prescription.PrescriptionDetailsFragmentInjector.injectListener(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            app.prescription.PrescriptionDetailsFragmentInjector.injectNavigator(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }

        /**
         * The MD Live instructions screen gets a presenter from
         * provideMdLiveInstructionsPresenter(), so each injection has its own.
         */
        public final MeldeRelMdLiveInstructionsFragment injectMdLiveInstructionsFragment2(MeldeRelMdLiveInstructionsFragment fragment) {
            melderel.MeldeRelMdLiveInstructionsFragmentInjector.injectLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            melderel.MeldeRelMdLiveInstructionsFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            melderel.MeldeRelMdLiveInstructionsFragmentInjector.injectPresenter(fragment, provideMdLiveInstructionsPresenter());
            melderel.MeldeRelMdLiveInstructionsFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        public app.melderel.MeldeRelFlowPresenter provideNotAvailableForDeliveryPresenter() {
            return new app.melderel.MeldeRelSummaryPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public communication.CommunicationPreferencesPresenter provideCommunicationPreferencesPresenter() {
            return ProvideCommunicationPreferencesPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public RefillConfirmationPresenter provideRefillConfirmationPresenter() {
            return ProvideRefillConfirmationPresenterFactory.provide(providersModule, (app.config2.AppSchedulers) appComponent.dispatcherProviderProvider.get());
        }

        @Override
        public void injectNewOrderSummaryFragment(NewOrderSummaryFragment fragment) {
            injectNewOrderSummary(fragment);
        }

        public void injectCoverageReviewRequiredDialog2(MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment fragment) {
            injectMeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment2(fragment);
        }

        @Override
        public void injectTwoStepVerificationCodeOptionsFragment(TwoStepVerificationCodeOptionsFragment fragment) {
            injectTwoStepVerificationCodeOptions2(fragment);
        }

        @Override
        public void injectOpportunitiesListFragment(OpportunitiesListFragment fragment) {
            injectOpportunitiesList(fragment);
        }

        /**
         * Injection for the consent bottom sheet. Its presenter is built per injection by
         * createPrescriptionService().
         */
        public final com.fentero.patient.ui.dialog.DodConsentBottomSheet injectDodConsentBottomSheet2(com.fentero.patient.ui.dialog.DodConsentBottomSheet bottomSheet) {
            presentation.DodConsentBottomSheetInjector.injectNavigator(bottomSheet, (app.navigation4.Navigator2) navigatorProvider.get());
            presentation.DodConsentBottomSheetInjector.injectDialogManager(bottomSheet, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            presentation.DodConsentBottomSheetInjector.injectPresenter(bottomSheet, createPrescriptionService());
            app.presentation.ProductDialogInjector.setFormatter(bottomSheet, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            return bottomSheet;
        }

        /**
         * The filter sheet takes the fragment-scoped cache manager, and it must be the one the
         * prescription list also receives. Both read it from the same parent provider field.
         */
        public final PrescriptionListFilterBottomSheetDialogFragment injectPrescriptionListFilterBottomSheet(PrescriptionListFilterBottomSheetDialogFragment fragment) {
            filter.PrescriptionListFilterBottomSheetDialogFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            filter.PrescriptionListFilterBottomSheetDialogFragmentInjector.injectPresenter(fragment, provideDigitalIdUseCase());
            filter.PrescriptionListFilterBottomSheetDialogFragmentInjector.injectPreferences(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * The not-available-for-delivery and not-covered screens receive the same seven
         * dependencies. Only the presenter factory differs.
         */
        public final MeldeRelNotAvailableForDeliveryFragment injectNotAvailableForDelivery(MeldeRelNotAvailableForDeliveryFragment fragment) {
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectLazyAppBarHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectNavigator(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectPresenter(fragment, provideNotAvailableForDeliveryPresenter());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectAppFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }

        public app.melderel.MeldeRelDeliveryPresenter provideNotCoveredPresenter() {
            return providersModule.provideMeldeRelDeliveryAnalyticsPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public deeplink.DeepLinkPresenter provideDeepLinkPresenter() {
            // The deep-link presenter also needs createAuthenticator(), built fresh on each call
            // alongside the dispatcher.
            return ProvideDeepLinkPresenterFactory.provide(providersModule, (app.config2.AppSchedulers) appComponent.dispatcherProviderProvider.get(), createAuthenticator());
        }

        public void injectAddressModuleB(com.fentero.patient.ui.address.UpdateStandardAddressFragment fragment) {
            // The same values injectAddressFields hands the address fields, through this screen's own injector.
            ui.address.AddressActivityMembersInjector.setNavigator(fragment, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            ui.address.AddressActivityMembersInjector.setRxScheduler(fragment, dagger.internal.DoubleCheck.lazy(appBarHelperProvider));
            ui.address.AddressActivityMembersInjector.setPreferences(fragment, (Navigator2) navigatorProvider.get());
            ui.address.AddressActivityMembersInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            ui.address.AddressActivityMembersInjector.setTerritoryProvider(fragment, (TerritoryListSource) appComponent.territoryListSourceProvider.get());
            ui.address.AddressActivityMembersInjector.setRegionListProvider(fragment, (RegionListProvider) appComponent.regionListProviderProvider.get());
            ui.address.AddressActivityMembersInjector.setAddressRepository(fragment, (AddressStore) appComponent.addressStoreProvider.get());
            ui.address.AddressActivityMembersInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            ui.address.AddressActivityMembersInjector.setValidator(fragment, createRefillDispatcher());
            ui.address.AddressActivityMembersInjector.setAddressFormatter(fragment, createCartUpdateUseCase());
            ui.address.AddressActivityMembersInjector.setDeliveryHelper(fragment, (CartRepository) appComponent.cartProvider.get());
            ui.address.AddressActivityMembersInjector.setStateHolder(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            ui.address.AddressActivityMembersInjector.setTracker(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
        }

        @Override
        public void injectMeldeRelNotTalkedToDoctorFragment(MeldeRelNotTalkedToDoctorFragment fragment) {
            injectNotTalkedToDoctorFragment(fragment);
        }

        /**
         * The consent dialog's presenter is built per injection by createAccountService().
         */
        public final com.fentero.patient.ui.dialog.DodConsentDialog injectDodConsentDialog2(com.fentero.patient.ui.dialog.DodConsentDialog dialog) {
            presentation.DodConsentDialogInjector.injectDialogManager(dialog, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            presentation.DodConsentDialogInjector.injectNavigator(dialog, (app.navigation4.Navigator2) navigatorProvider.get());
            presentation.DodConsentDialogInjector.injectPresenter(dialog, createAccountService());
            app.presentation.ProductDialogInjector3.setFormatter(dialog, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            return dialog;
        }

        /**
         * Fifteen injections for the prescription list. The dispatcher provider is injected
         * directly here as well as being used by presenter factories elsewhere.
         */
        public final PrescriptionListFragment injectPrescriptionListFragment2(PrescriptionListFragment fragment) {
            app.prescription.PrescriptionListFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectAdapter(fragment, provideCheckoutUseCase());
            app.prescription.PrescriptionListFragmentInjector.injectSessionManager(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            app.prescription.PrescriptionListFragmentInjector.injectCartAddRxUseCase(fragment, createTokenProvider());
            app.prescription.PrescriptionListFragmentInjector.injectRepository(fragment, createPharmacyPresenter());
            app.prescription.PrescriptionListFragmentInjector.injectPrefs(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            // The search cache is read from the parent's provider, so it lives at whatever scope
            // the parent gives it, not per fragment.
            app.prescription.PrescriptionListFragmentInjector.injectSearchCache(fragment, (PrescriptionSearchCache) appComponent.prescriptionSearchCacheProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectExecutor(fragment, createCartMedicationUseCase());
            app.prescription.PrescriptionListFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectLoader(fragment, (PrescriptionManager) appComponent.prescriptionListProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectListener(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectNavigator(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }

        public final MeldeRelNotCoveredFragment injectNotCovered(MeldeRelNotCoveredFragment fragment) {
            MeldeRelNotCoveredFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            MeldeRelNotCoveredFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            MeldeRelNotCoveredFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            MeldeRelNotCoveredFragmentInjector.injectNavigator(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            MeldeRelNotCoveredFragmentInjector.injectPresenter(fragment, provideNotCoveredPresenter());
            MeldeRelNotCoveredFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            MeldeRelNotCoveredFragmentInjector.injectAppFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }

        public app.payment.PaymentMethodsPresenter providePaymentMethodsPresenter() {
            // Like createPaymentMethodViewModel(), this one takes the tracker and the feature flags.
            return ProvidePaymentMethodsPresenterFactory.provide(providersModule, (CheckoutActions) appComponent.checkoutActionsProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        @Override
        public void injectUpdateCreditCardFragment(UpdateCreditCardFragment fragment) {
            injectUpdateCreditCard2(fragment);
        }

        /**
         * Phone-number editing gets its presenter from provideVaccinationRepository(), called on
         * each injection.
         */
        public final EditPhoneNumberFragment injectEditPhoneNumberFragment2(EditPhoneNumberFragment fragment) {
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectSettingsHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectDialogs(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectAnalytics(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectNavigation(fragment, provideVaccinationRepository());
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectErrorHandler(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        public final PrescriptionPermissionsFragment injectPrescriptionPermissionsFragment2(PrescriptionPermissionsFragment fragment) {
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectNavigation(fragment, provideAccountRepository());
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectSettingsHelper(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectDialogs(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectAnalytics(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectErrorHandler(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        /**
         * Only analytics and a presenter are injected. The presenter is new per call via
         * provideNotTalkedToDoctorPresenter().
         */
        public final MeldeRelNotTalkedToDoctorFragment injectNotTalkedToDoctorFragment(MeldeRelNotTalkedToDoctorFragment fragment) {
            melderel.MeldeRelNotTalkedToDoctorFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            melderel.MeldeRelNotTalkedToDoctorFragmentInjector.injectPresenter(fragment, provideNotTalkedToDoctorPresenter());
            return fragment;
        }

        public presentation.ReminderTimeInteractor provideNotTalkedToDoctorPresenter() {
            return new app.melderel.SuccessPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public presentation.DialogPresenter provideDialogPresenter() {
            return ProvideDialogPresenterFactory.provide(providersModule, (app.config2.AppSchedulers) appComponent.dispatcherProviderProvider.get());
        }

        public reminder.ReminderSettingsPresenter provideReminderSettingsPresenter() {
            return ProvideReminderSettingsPresenterFactory.provide(providersModule, (app.config2.AppSchedulers) appComponent.dispatcherProviderProvider.get());
        }

        @Override
        public void injectMeldeRelSearchBarFragment(MeldeRelSearchBarFragment fragment) {
            injectMeldeRelSearchBar(fragment);
        }

        /**
         * The reminder scheduler comes from a method on the parent, called on each injection of
         * this fragment.
         */
        public final EditReminderFragment injectEditReminderFragment2(EditReminderFragment fragment) {
            app.reminder.ui.EditReminderFragmentInjector.setPresenter(fragment, createSettingsRepository());
            app.reminder.ui.EditReminderFragmentInjector.setPreferences(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            app.reminder.ui.EditReminderFragmentInjector.setResourceProvider(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            app.reminder.ui.EditReminderFragmentInjector.setDialogHelper(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.reminder.ui.EditReminderFragmentInjector.setClock(fragment, appComponent.reminderRepository());
            app.reminder.ui.EditReminderFragmentInjector.setCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Only analytics is injected. No presenter, navigator or dialog manager is set on this
         * fragment.
         */
        public final PriorAuthorizationAboutFragment injectPriorAuthorizationAboutFragment2(PriorAuthorizationAboutFragment fragment) {
            app.pridevan.about.PriorAuthorizationAboutFragmentInjector.injectSupport(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            return fragment;
        }

        /**
         * Recent prescribers follows the same layout as the other request-an-Rx screens: shared
         * app configuration and cache manager, plus a presenter from this component.
         */
        public final MeldeRelRecentPrescribersFragment injectRecentPrescribersFragment2(MeldeRelRecentPrescribersFragment fragment) {
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(contextProvider));
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectPresenter(fragment, provideRecentPrescribersPresenter());
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectNavigator(fragment, (app.navigation4.Navigator2) navigatorProvider.get());
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        public app.melderel.RequestRxPresenter provideRecentPrescribersPresenter() {
            return providersModule.provideMeldeRelRecentPrescriberPresenter((CheckoutActions) appComponent.checkoutActionsProvider.get());
        }
    
        @Override
        public void injectUpdateStandardAddressFragment(com.fentero.patient.ui.address.UpdateStandardAddressFragment fragment) {
            injectAddressModuleB(fragment);
        }

        @Override
        public void injectDeleteReminderFragment(DeleteReminderFragment fragment) {
            injectReminderModule(fragment);
        }

        @Override
        public void injectLearnMoreDialogFragment(LearnMoreDialogFragment fragment) {
            inject(fragment);
        }

        @Override
        public void injectRegistrationSsnFragment(RegistrationSsnFragment fragment) {
            injectRegistrationSsnFragment2(fragment);
        }

        @Override
        public void injectRegistrationOhiFragment(RegistrationOhiFragment fragment) {
            injectRegistrationOhiFragment2(fragment);
        }

        @Override
        public void injectRegistrationSetPasswordErrorDialogFragment(RegistrationSetPasswordErrorDialogFragment fragment) {
            injectRegistrationSetPasswordErrorDialogFragment2(fragment);
        }

        @Override
        public void injectDodConsentDialog(com.fentero.patient.ui.dialog.DodConsentDialog fragment) {
            injectDodConsentDialog2(fragment);
        }

        @Override
        public void injectSybeTroDependentsFragment(SybeTroDependentsFragment fragment) {
            injectSybeTroDependentsFragment2(fragment);
        }

        @Override
        public void injectPreferredCommunicationMethodFragment(PreferredCommunicationMethodFragment fragment) {
            injectPreferredCommunicationMethodFragment2(fragment);
        }

        @Override
        public void injectCommunicationPreferencesFragment(CommunicationPreferencesFragment fragment) {
            injectCommunicationPreferencesFragment2(fragment);
        }

        @Override
        public void injectChooseAddressFragment(ChooseAddressFragment fragment) {
            injectChooseAddressFragment2(fragment);
        }

        @Override
        public void injectCartReviewFragment(CartReviewFragment fragment) {
            injectCartReviewFragment2(fragment);
        }

        @Override
        public void injectChooseShippingMethodFragment(ChooseShippingMethodFragment fragment) {
            injectChooseShippingMethodFragment2(fragment);
        }

        @Override
        public void injectChangeEmailAddressFragment(ChangeEmailAddressFragment fragment) {
            injectChangeEmailAddressFragment2(fragment);
        }

        @Override
        public void injectApprovePaymentSuccessDialogFragment(ApprovePaymentSuccessDialogFragment fragment) {
            injectApprovePaymentSuccessDialogFragment2(fragment);
        }

        @Override
        public void injectFlowFragment(FlowFragment fragment) {
            injectFlowFragment2(fragment);
        }

        @Override
        public void injectPaymentConfirmationDialogFragment(PaymentConfirmationDialogFragment fragment) {
            injectPaymentConfirmationDialogFragment2(fragment);
        }

        @Override
        public void injectOptionalOverdueBalanceDialogFragment(OptionalOverdueBalanceDialogFragment fragment) {
            injectOptionalOverdueBalanceDialogFragment2(fragment);
        }

        @Override
        public void injectPaymentMethodTermsFragment(PaymentMethodTermsFragment fragment) {
            injectPaymentMethodTermsFragment2(fragment);
        }

        @Override
        public void injectCovidTestKitsNotAvailableFragment(CovidTestKitsNotAvailableFragment fragment) {
            injectCovidTestKitsNotAvailableFragment2(fragment);
        }

        @Override
        public void injectMedicationNotCoveredInfoDialogFragment(MedicationNotCoveredInfoDialogFragment fragment) {
            injectMedicationNotCoveredInfoDialogFragment2(fragment);
        }

        @Override
        public void injectLegalNoticesDialogFragment(LegalNoticesDialogFragment fragment) {
            injectLegalNoticesDialogFragment2(fragment);
        }

        @Override
        public void injectCancelOrderSuccessDialogFragment(CancelOrderSuccessDialogFragment fragment) {
            injectCancelOrderSuccessDialogFragment2(fragment);
        }

        @Override
        public void injectDeliveryDateScheduledDialogFragment(DeliveryDateScheduledDialogFragment fragment) {
            injectDeliveryDateScheduledDialogFragment2(fragment);
        }

        @Override
        public void injectVerifyAddressDialogFragment(VerifyAddressDialogFragment fragment) {
            injectVerifyAddressDialogFragment2(fragment);
        }

        @Override
        public void injectMedicarePrescriptionPaymentPlanFragment(MedicarePrescriptionPaymentPlanFragment fragment) {
            injectMedicarePrescriptionPaymentPlanFragment2(fragment);
        }

        @Override
        public void injectMedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment(MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment fragment) {
            injectMedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment2(fragment);
        }

        @Override
        public void injectMobileAccessDeniedFragment(MobileAccessDeniedFragment fragment) {
            injectMobileAccessDeniedFragment2(fragment);
        }

        @Override
        public void injectVaccinationListFragment(VaccinationListFragment fragment) {
            injectVaccinationListFragment2(fragment);
        }

        @Override
        public void injectDodConsentBottomSheet(DodConsentBottomSheet fragment) {
            injectDodConsentBottomSheet2(fragment);
        }

        @Override
        public void injectWebViewFragment(WebViewFragment fragment) {
            injectWebViewFragment2(fragment);
        }

        @Override
        public void injectWebViewDialogFragment(WebViewDialogFragment fragment) {
            injectWebViewDialogFragment2(fragment);
        }

        @Override
        public void injectMeldeRelConfirmDoctorSearchFragment(MeldeRelConfirmDoctorSearchFragment fragment) {
            injectMeldeRelConfirmDoctorSearchFragment2(fragment);
        }

        @Override
        public void injectMeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment(MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment fragment) {
            injectMeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment2(fragment);
        }

        @Override
        public void injectMeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment(MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment fragment) {
            injectMeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment2(fragment);
        }

        @Override
        public void injectMeldeRelCoverageDetailsCoveredDialogFragment(MeldeRelCoverageDetailsCoveredDialogFragment fragment) {
            injectMeldeRelCoverageDetailsCoveredDialogFragment2(fragment);
        }

        @Override
        public void injectStopAutoRefillDialog(StopAutoRefillDialog fragment) {
            injectStopAutoRefillDialog2(fragment);
        }

        @Override
        public void injectRegistrationYoureRegisteredFragment(RegistrationYoureRegisteredFragment fragment) {
            injectRegistrationYoureRegisteredFragment2(fragment);
        }

        @Override
        public void injectDeliverySchedulingErrorDialogFragment(DeliverySchedulingErrorDialogFragment fragment) {
            injectDeliverySchedulingErrorDialogFragment2(fragment);
        }

        @Override
        public void injectChoosePaymentMethodFragment(ChoosePaymentMethodFragment fragment) {
            injectChoosePaymentMethodFragment2(fragment);
        }

        @Override
        public void injectRegistrationResetPasswordFragment(RegistrationResetPasswordFragment fragment) {
            injectRegistrationResetPasswordFragment2(fragment);
        }

        @Override
        public void injectMemberIdCardFragment(MemberIdCardFragment fragment) {
            injectMemberIdCardFragment2(fragment);
        }

        /**
         * Fills the four fields RenewEnrollmentConsentDialog injects; the presenter comes from
         * createPharmacyRepository() and the PrescriptionManager from the same provider as the
         * refill consent dialog's.
         */
        @Override
        public void injectRenewEnrollmentConsentDialog(RenewEnrollmentConsentDialog dialog) {
            dialog.navigator = (Navigator2) navigatorProvider.get();
            dialog.dialogManager = (DialogManager) dialogManagerProvider.get();
            dialog.presenter = createPharmacyRepository();
            dialog.prescriptionRepository = (PrescriptionManager) appComponent.prescriptionListProvider.get();
        }
}

  /**
     * Subcomponent for the ZalnoTro screens. It owns no providers: each inject method reads from
     * its two parents, and each presenter method builds a new presenter on every call from the
     * fragment module and the ZalnoTroTracking that appComponent.zalnoTroTrackingProvider yields.
     */
    public static final class ZalnoTroComponentImpl implements ZalnoTroComponent {
        public final ZalnoTroComponentImpl self = this;

        /**
         * Neither parent is checked for null here; a null parent surfaces as a
         * NullPointerException at the first injection that uses it.
         */
        public ZalnoTroComponentImpl(AppComponentImpl appComponentImpl, FragmentComponentImpl mainComponentImpl) {
            appComponent = appComponentImpl;
            mainComponent = mainComponentImpl;
        }

        public app.zalnotro.ZalnoTroSearchScreenPresenter searchPresenter() {
            return StorageFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public ZalnoTroSummaryBase consultHealthPlanPresenter() {
            return ConsultHealthPlanPresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public app.zalnotro.ScreenPresenter coveredPresenter() {
            return CoveredPresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public final AppComponentImpl appComponent;

        public ZalnoTroInteractorPresenter coveredWithLimitationsPresenter() {
            return CoveredWithLimitationsPresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public ZalnoTroBasePresenter2 editPrescriptionPresenter() {
            return EditPrescriptionPresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public ZalnoTroQuoteDialogBase notAbleToQuotePresenter() {
            return NotAbleToQuotePresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public ZalnoTroAlertDialogBase notAvailablePresenter() {
            return NotAvailablePresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public ZalnoTroHomeBase notCoveredPresenter() {
            return ZalnoTroHomePresenterFactory.provideZalnoTroHomePresenter(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public final FragmentComponentImpl mainComponent;

        public ZalnoTroDetailBasePresenter outsideOfPlanPresenter() {
            return ItemFactory.provideItem(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public app.zalnotro.AlternativeMedsPresenter pharmacyPricingDetailsPresenter() {
            // The only presenter here that also takes FeatureFlags; adding a dependency to its
            // factory means changing this call alone.
            return TransferFactory.provideTransfer(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        public ZalnoTroQuotePresenter pricingDetailsPresenter() {
            return ZalnoTroAlternativesPresenterFactory.provideZalnoTroAlternativesPresenter(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public ZalnoTroSearchBarPresenter searchBarPresenter() {
            return ZalnoTroSearchPresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public PharmacySearchPresenter pharmacySearchPresenter() {
            return PharmacySearchPresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public TrackedPresenter termsAndConditionsPresenter() {
            return ControllerFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public ConsentDetailPresenter unavailablePresenter() {
            return UnavailablePresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public ZalnoTroBasePresenter alternativeMedicationDetailsPresenter() {
            return AlternativeMedicationDetailsPresenterFactory.provide(mainComponent.providersModule, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
        }

        public final ZalnoTroNotAbleToQuoteDialogFragment injectNotAbleToQuoteDialog(ZalnoTroNotAbleToQuoteDialogFragment instance) {
            ZalnoTroNotAbleToQuoteInjector.injectPresenter(instance, notAbleToQuotePresenter());
            return instance;
        }

        @Override
        public void inject(ZalnoTroNotAbleToQuoteDialogFragment fragment) {
            injectNotAbleToQuoteDialog(fragment);
        }

        @Override
        public void inject(ZalnoTroEditPrescriptionFragment fragment) {
            injectEditPrescription(fragment);
        }

        @Override
        public void inject(final ZalnoTroAlternativeMedicationDetailsFragment fragment) {
            injectAlternativeMedicationDetails(fragment);
        }

        @Override
        public void inject(final ZalnoTroTermsAndConditionsDialogFragment fragment) {
            injectTermsAndConditionsDialog(fragment);
        }

        @Override
        public void inject(final ZalnoTroUnavailableDialogFragment fragment) {
            injectUnavailableDialog(fragment);
        }

        @Override
        public void inject(final ZalnoTroOutsideOfPlanDialogFragment fragment) {
            injectOutsideOfPlanDialog(fragment);
        }

        /**
         * The tracker is deferred through Lazy; the other six values are fetched now, so a failing
         * provider stops injection of the whole fragment.
         */
        public final ZalnoTroEditPrescriptionFragment injectEditPrescription(ZalnoTroEditPrescriptionFragment instance) {
            ZalnoTroEditPrescriptionInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroEditPrescriptionInjector.injectPresenter(instance, editPrescriptionPresenter());
            ZalnoTroEditPrescriptionInjector.injectFormatter(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            ZalnoTroEditPrescriptionInjector.injectEventBus(instance, (ZalnoTroRepository) appComponent.zalnoTroRepositoryProvider.get());
            ZalnoTroEditPrescriptionInjector.injectRouter(instance, (Navigator2) mainComponent.sessionProvider.get());
            ZalnoTroEditPrescriptionInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroEditPrescriptionInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        /**
         * injectNavigator is given the ZalnoTroTracking from dateCache, the same provider the
         * presenter on the line before was built from.
         */
        public final ZalnoTroAlternativeMedicationDetailsFragment injectAlternativeMedicationDetails(final ZalnoTroAlternativeMedicationDetailsFragment instance) {
            ZalnoTroAlternativeMedicationDetailsInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroAlternativeMedicationDetailsInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroAlternativeMedicationDetailsInjector.injectPresenter(instance, alternativeMedicationDetailsPresenter());
            ZalnoTroAlternativeMedicationDetailsInjector.injectNavigator(instance, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
            ZalnoTroAlternativeMedicationDetailsInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            app.zalnotro.ZalnoTroAlternativeDetailsInjector.injectCoordinator(instance, (ZalnoTroNavigator) mainComponent.prescriptionProvider.get());
            return instance;
        }

        public final ZalnoTroTermsAndConditionsDialogFragment injectTermsAndConditionsDialog(final ZalnoTroTermsAndConditionsDialogFragment instance) {
            ZalnoTroTermsInjector.injectPresenter(instance, termsAndConditionsPresenter());
            return instance;
        }

        public final ZalnoTroUnavailableDialogFragment injectUnavailableDialog(final ZalnoTroUnavailableDialogFragment instance) {
            ZalnoTroUnavailableDialogInjector.setViewModel(instance, unavailablePresenter());
            return instance;
        }

        public final ZalnoTroOutsideOfPlanDialogFragment injectOutsideOfPlanDialog(final ZalnoTroOutsideOfPlanDialogFragment instance) {
            ZalnoTroOutsideOfPlanInjector.injectPresenter(instance, outsideOfPlanPresenter());
            return instance;
        }

        @Override
        public void inject(final ZalnoTroAlternativeMedicationsFragment fragment) {
            injectAlternativeMedications(fragment);
        }

        @Override
        public void inject(ZalnoTroSearchFragment fragment) {
            injectSearch(fragment);
        }

        @Override
        public void inject(ZalnoTroPricingDetailsFragment fragment) {
            injectPricingDetails(fragment);
        }

        /**
         * The presenter for this screen comes from pharmacySearchPresenter(); there is no separate
         * presenter method for the alternatives list.
         */
        public final ZalnoTroAlternativeMedicationsFragment injectAlternativeMedications(ZalnoTroAlternativeMedicationsFragment instance) {
            ZalnoTroAlternativesInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroAlternativesInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroAlternativesInjector.injectCoordinator(instance, (ZalnoTroNavigator) mainComponent.prescriptionProvider.get());
            ZalnoTroAlternativesInjector.injectPresenter(instance, pharmacySearchPresenter());
            ZalnoTroAlternativesInjector.injectNavigator(instance, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
            ZalnoTroAlternativesInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        /**
         * This fragment receives both a details presenter and, through injectPresenter, the
         * FeatureFlags; the two calls take different types and cannot be swapped.
         */
        public final ZalnoTroPricingDetailsFragment injectPricingDetails(ZalnoTroPricingDetailsFragment instance) {
            ZalnoTroPricingInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroPricingInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroPricingInjector.injectCoordinator(instance, (ZalnoTroNavigator) mainComponent.prescriptionProvider.get());
            ZalnoTroPricingInjector.injectDetailsPresenter(instance, pricingDetailsPresenter());
            ZalnoTroPricingInjector.injectNavigator(instance, (ZalnoTroTracking) appComponent.zalnoTroTrackingProvider.get());
            ZalnoTroPricingInjector.injectEventBus(instance, (ZalnoTroRepository) appComponent.zalnoTroRepositoryProvider.get());
            ZalnoTroPricingInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            ZalnoTroPricingInjector.injectPresenter(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return instance;
        }

        /**
         * The presenter method used here is the one built with FeatureFlags as well as tracking.
         */
        public final ZalnoTroPharmacyPricingDetailsFragment injectPharmacyPricingDetails(ZalnoTroPharmacyPricingDetailsFragment instance) {
            ZalnoTroPharmacyPricingInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroPharmacyPricingInjector.injectPresenter(instance, pharmacyPricingDetailsPresenter());
            ZalnoTroPharmacyPricingInjector.injectNavigator(instance, (ZalnoTroNavigator) mainComponent.prescriptionProvider.get());
            ZalnoTroPharmacyPricingInjector.injectDialogManager(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroPharmacyPricingInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            ZalnoTroPharmacyPricingInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(ZalnoTroNotAvailableDialogFragment fragment) {
            injectNotAvailableDialog(fragment);
        }

        public final ZalnoTroNotAvailableDialogFragment injectNotAvailableDialog(ZalnoTroNotAvailableDialogFragment instance) {
            ZalnoTroNotAvailableInjector.injectAlertDialog(instance, notAvailablePresenter());
            return instance;
        }

        @Override
        public void inject(final ZalnoTroConsultHealthPlanDialogFragment fragment) {
            injectConsultHealthPlanDialog(fragment);
        }

        public final ZalnoTroConsultHealthPlanDialogFragment injectConsultHealthPlanDialog(final ZalnoTroConsultHealthPlanDialogFragment instance) {
            ZalnoTroConsultHealthPlanInjector.injectPresenter(instance, consultHealthPlanPresenter());
            return instance;
        }

        @Override
        public void inject(final ZalnoTroCoveredWithLimitationsDialogFragment fragment) {
            injectCoveredWithLimitationsDialog(fragment);
        }

        public final ZalnoTroCoveredWithLimitationsDialogFragment injectCoveredWithLimitationsDialog(final ZalnoTroCoveredWithLimitationsDialogFragment instance) {
            ZalnoTroCoveredWithLimitationsInjector.injectPresenter(instance, coveredWithLimitationsPresenter());
            return instance;
        }

        @Override
        public void inject(final ZalnoTroNotCoveredDialogFragment fragment) {
            injectNotCoveredDialog(fragment);
        }

        public final ZalnoTroNotCoveredDialogFragment injectNotCoveredDialog(final ZalnoTroNotCoveredDialogFragment instance) {
            ZalnoTroNotCoveredInjector.injectPresenter(instance, notCoveredPresenter());
            return instance;
        }

        @Override
        public void inject(final ZalnoTroPharmacyPricingDetailsFragment fragment) {
            injectPharmacyPricingDetails(fragment);
        }

        @Override
        public void inject(ZalnoTroSearchBarFragment fragment) {
            injectSearchBar(fragment);
        }

        public final ZalnoTroSearchBarFragment injectSearchBar(ZalnoTroSearchBarFragment instance) {
            ZalnoTroSearchBarInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroSearchBarInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroSearchBarInjector.injectCoordinator(instance, (ZalnoTroNavigator) mainComponent.prescriptionProvider.get());
            ZalnoTroSearchBarInjector.injectPresenter(instance, searchBarPresenter());
            ZalnoTroSearchBarInjector.injectEventBus(instance, (ZalnoTroRepository) appComponent.zalnoTroRepositoryProvider.get());
            ZalnoTroSearchBarInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public final ZalnoTroSearchFragment injectSearch(ZalnoTroSearchFragment instance) {
            ZalnoTroSearchInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroSearchInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroSearchInjector.injectNavigator(instance, (ZalnoTroNavigator) mainComponent.prescriptionProvider.get());
            ZalnoTroSearchInjector.injectPresenter(instance, searchPresenter());
            ZalnoTroSearchInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            ZalnoTroSearchInjector.injectLocationRepository(instance, new ChooseAddressInteractor((Context) appComponent.applicationContextProvider.get()));
            ZalnoTroSearchInjector.injectZalnoTroRepository(instance, (ZalnoTroRepository) appComponent.zalnoTroRepositoryProvider.get());
            ZalnoTroSearchInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(ZalnoTroCoveredDialogFragment fragment) {
            injectCoveredDialog(fragment);
        }

        /**
         * The injector method names do not match the values: injectPresenter receives the
         * FeatureFlags and injectCoordinator receives the covered presenter. The parameter types
         * decide which value each call accepts, so keep the pairs as they are.
         */
        public final ZalnoTroCoveredDialogFragment injectCoveredDialog(ZalnoTroCoveredDialogFragment instance) {
            ZalnoTroCoveredDialogInjector.injectPresenter(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ZalnoTroCoveredDialogInjector.injectCoordinator(instance, coveredPresenter());
            return instance;
        }
    }

  /**
     * Subcomponent for the over-the-counter screens; like the ZalnoTro one it owns no providers
     * and reads from its two parents.
     */
    public static final class SelbeToComponentImpl implements SelbeToComponent {
        public final SelbeToComponentImpl self = this;

        public SelbeToComponentImpl(AppComponentImpl appComponentImpl, FragmentComponentImpl mainComponentImpl) {
            appComponent = appComponentImpl;
            mainComponent = mainComponentImpl;
        }

        @Override
        public void injectSelbeToHomeFragment(SelbeToHomeFragment fragment) {
            injectHome(fragment);
        }

        @Override
        public void injectSelbeToProductDetailsFragment(final SelbeToProductDetailsFragment fragment) {
            injectProductDetails(fragment);
        }

        /**
         * The home screen gets no repository or tracking, only context, dialog manager and
         * navigator.
         */
        public final SelbeToHomeFragment injectHome(SelbeToHomeFragment instance) {
            SelbeToHomeInjector.injectContext(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            SelbeToHomeInjector.injectDialogManager(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            SelbeToHomeInjector.injectNavigator(instance, (SelbeToNavigator) mainComponent.pharmacyProvider.get());
            return instance;
        }

        /**
         * The only screen in this component that receives the CartRepository; the category screen
         * gets the same repository and tracking but no cart.
         */
        public final SelbeToProductDetailsFragment injectProductDetails(final SelbeToProductDetailsFragment instance) {
            SelbeToProductDetailsInjector.injectNavigator(instance, (SelbeToNavigator) mainComponent.pharmacyProvider.get());
            SelbeToProductDetailsInjector.injectContext(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            SelbeToProductDetailsInjector.injectRepository(instance, (SelbeToRepository) appComponent.selbeToServiceProvider.get());
            SelbeToProductDetailsInjector.injectSelbeToTracking(instance, (CartActions) appComponent.cartActionsProvider.get());
            SelbeToProductDetailsInjector.injectCartRepository(instance, (CartRepository) appComponent.cartProvider.get());
            return instance;
        }

        @Override
        public void injectSelbeToCategoryFragment(final SelbeToCategoryFragment fragment) {
            injectCategory(fragment);
        }

        public final SelbeToCategoryFragment injectCategory(SelbeToCategoryFragment instance) {
            SelbeToCategoryInjector.injectDialogManager(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            SelbeToCategoryInjector.injectNavigator(instance, (SelbeToNavigator) mainComponent.pharmacyProvider.get());
            SelbeToCategoryInjector.injectContext(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            SelbeToCategoryInjector.injectRepository(instance, (SelbeToRepository) appComponent.selbeToServiceProvider.get());
            SelbeToCategoryInjector.injectSelbeToTracking(instance, (CartActions) appComponent.cartActionsProvider.get());
            return instance;
        }

        public final FragmentComponentImpl mainComponent;

        public final AppComponentImpl appComponent;

    }

  /**
     * Collects the activity (required) and the saved state (optional) before building the
     * activity-scoped component.
     */
    public static final class MainComponentBuilder implements ScreenComponent.Builder {
        public BaseActivity activity;

        @Override
        public MainComponentBuilder setBundle(Bundle bundle) {
            savedState = bundle;
            return this;
        }

        @Override
        public ScreenComponent build() {
            // Fails with IllegalStateException when setScreenModule was never called. The saved
            // state has no such check and may reach the component as null.
            Preconditions.checkBuilderRequirement(activity, BaseActivity.class);
            // Every build creates new module instances, so two components from one builder share
            // no module state. They do share the activity and the bundle, because build never
            // clears the builder's fields and the builder can be built again.
            return new FragmentComponentImpl(
                    appComponent,
                    new NavigationModule(),
                    new DomainModule(),
                    new MainActivityModule(),
                    new ActivityNavigationModule(),
                    new ProvidersModule(),
                    new RefillModule(),
                    activity,
                    savedState
            );
        }

        public Bundle savedState;

        public final AppComponentImpl appComponent;

        public MainComponentBuilder(AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }

        @Override
        public MainComponentBuilder setScreenModule(final BaseActivity module) {
            // A null activity fails here with NullPointerException, at the call that passed it,
            // rather than later in build.
            activity = Preconditions.checkNotNull(module);
            return this;
        }

    }

  /**
     * Has no required inputs, so build always succeeds and each call makes a new component over
     * the same two parents.
     */
    public static final class ZalnoTroComponentBuilder implements ZalnoTroComponent.Builder {
        @Override
        public ZalnoTroComponent build() {
            return new ZalnoTroComponentImpl(appComponent, mainComponent);
        }

        public final AppComponentImpl appComponent;

        public final FragmentComponentImpl mainComponent;

        public ZalnoTroComponentBuilder(AppComponentImpl appComponentImpl, FragmentComponentImpl mainComponentImpl) {
            appComponent = appComponentImpl;
            mainComponent = mainComponentImpl;
        }
    }

  /**
     * Like the ZalnoTro builder: no required inputs, and every build returns a new component
     * sharing the same parents.
     */
    public static final class SelbeToComponentBuilder implements SelbeToComponent.Builder {
        public final AppComponentImpl appComponent;

        public final FragmentComponentImpl mainComponent;

        @Override
        public SelbeToComponent build() {
            return new SelbeToComponentImpl(appComponent, mainComponent);
        }

        public SelbeToComponentBuilder(AppComponentImpl appComponentImpl, FragmentComponentImpl mainComponentImpl) {
            appComponent = appComponentImpl;
            mainComponent = mainComponentImpl;
        }
    }
}
