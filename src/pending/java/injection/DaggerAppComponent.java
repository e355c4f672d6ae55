/*
 * Hands already-created fragments, dialogs and bottom sheets their collaborators. It does this
 * through static injector helpers, one setter call per dependency, in the fixed order each inject
 * method lists. Values come from three sources: this component's own provider fields, the parent
 * AppComponentImpl's providers and methods, and presenter provide methods that call a static
 * factory with presenterModule and a dispatcher cast to AppSchedulers. ScreenComponent overrides
 * forward each screen type to a helper and return nothing. Nothing in the class caches a fetched
 * value, so each injection repeats every lookup.
 */
package injection;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.core.data.local.cache.PrescriptionSearchCache;
import com.fentero.patient.ui.address.VerifyAddressDialogFragment;
import com.fentero.patient.ui.dialog.DodMultiFactorAuthenticationUserDialogFragment;
import com.fentero.patient.ui.dialog.MultipleCoverageDialogFragment;
import com.fentero.patient.ui.dialog.NetworkUnavailableDialogFragment;
import com.fentero.patient.ui.dialog.prescriptions.PrescriptionListFilterBottomSheetDialogFragment;
import com.fentero.patient.ui.sybetro.contactus.DigitalIdContactUsFragment;
import com.fentero.patient.ui.sybetro.dependents.SybeTroDependentsFragment;
import com.fentero.patient.ui.sybetro.main.SybeTroFragment;
import com.fentero.patient.ui.login.MobileAccessDeniedFragment;
import com.fentero.patient.ui.mfa.TwoStepVerificationCodeOptionsFragment;
import com.fentero.patient.ui.orders2.NewOrderSummaryFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionListFragment;
import com.fentero.patient.ui.priorauthorization.about.PriorAuthorizationAboutFragment;
import com.fentero.patient.ui.refill.CartReviewFragment;
import com.fentero.patient.ui.refill.ChooseShippingMethodFragment;
import com.fentero.patient.ui.refill.DeliverySchedulingErrorDialogFragment;
import com.fentero.patient.ui.refill.UpdateCreditCardFragment;
import com.fentero.patient.ui.registration.RegistrationResetPasswordFragment;
import com.fentero.patient.ui.registration.RegistrationSetPasswordErrorDialogFragment;
import com.fentero.patient.ui.reminders.EditReminderFragment;
import com.fentero.patient.ui.melderel.MeldeRelConfirmDoctorSearchFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelFragment;
import com.fentero.patient.ui.melderel.MeldeRelHaveYouTalkedToYourDoctorFragment;
import com.fentero.patient.ui.melderel.MeldeRelMdLiveInstructionsFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotAvailableForDeliveryFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotCoveredFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotTalkedToDoctorFragment;
import com.fentero.patient.ui.melderel.MeldeRelRecentPrescribersFragment;
import com.fentero.patient.ui.melderel.MeldeRelSearchBarFragment;
import com.fentero.patient.ui.retailtomail.OpportunitiesListFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.EditPhoneNumberFragment;
import com.fentero.patient.ui.settings.communicationPreferences.EditTextNumberFragment;
import com.fentero.patient.ui.settings.communicationPreferences.PrescriptionPermissionsFragment;
import com.fentero.patient.ui.settings.paymentMethods.ChoosePaymentMethodFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameFragment;
import com.fentero.patient.ui.vaccinations.VaccinationListFragment;
import common.UserSession;

import modules.DialogModule;
import modules.FragmentModule;
import modules.PresenterModule;
import modules.ProvideCommunicationPreferencesPresenterFactory;
import modules.ProvideDeepLinkPresenterFactory;
import modules.ProvideDialogPresenterFactory;
import modules.ProvideHaveYouTalkedToYourDoctorPresenterFactory;
import modules.ProvideMdLiveInstructionsPresenterFactory;
import modules.ProvideNotAvailableForDeliveryPresenterFactory;
import modules.ProvideNotCoveredPresenterFactory;
import modules.ProvideNotTalkedToDoctorPresenterFactory;
import modules.ProvidePaymentMethodsPresenterFactory;
import modules.ProvideRecentPrescribersPresenterFactory;
import modules.ProvideRefillConfirmationPresenterFactory;
import modules.ProvideRefillPresenterFactory;
import modules.ProvideRefillSummaryPresenterFactory;
import modules.ProvideReminderDetailsPresenterFactory;
import modules.ProvideReminderSettingsPresenterFactory;
import modules.ProvideSessionPresenterFactory;
import modules.ProvideSettingsPresenterFactory;
import modules.ViewModelModule;
import utils.DateTimeProvider;

import com.fentero.patient.ui.prescriptions.PrescriptionListAdapter;
import refill.RefillConfirmationPresenter;

import melderel.MeldeRelNotAvailableForDeliveryPresenter;
import melderel.MeldeRelNotCoveredFragmentInjector;

/**
 * Outer holder for the component implementations. The fragment-level component keeps a reference
 * to AppComponentImpl and reads every app-wide dependency through it.
 */
public abstract class DaggerAppComponent {

    // Fragment-scoped component: members injection for fragments and dialogs, and the presenters they use.
    public static final class FragmentComponentImpl implements ScreenComponent {
        /**
         * These provider fields are public and not final, so whoever builds this component must
         * assign them before the first inject or provide call. A field still null at that point
         * throws NullPointerException at its get().
         */
        public dagger.internal.Provider contextProvider;
        /**
         * Every screen that takes a dialog manager calls get() on this provider during its own
         * injection and casts the result to DialogManager. Whether two screens end up sharing one
         * dialog manager therefore depends on the provider assigned here, not on anything in this
         * class.
         */
        public dagger.internal.Provider dialogManagerProvider;
        public dagger.internal.Provider sessionProvider;
        /**
         * Navigators are read the same way: one eager get() per injected screen, cast to
         * Navigator. Most inject methods here read it, so a null value in this field breaks nearly
         * every screen, not just one.
         */
        public dagger.internal.Provider navigatorProvider;
        public dagger.internal.Provider resourcesProvider;
        /**
         * This class never calls get() on this provider directly. Every use wraps it with
         * DoubleCheck.lazy, so no analytics object is fetched until a screen first calls get() on
         * its Lazy, and that Lazy then keeps the value. Each injection builds its own Lazy, so two
         * fragments cause two separate fetches.
         */
        public dagger.internal.Provider analyticsProvider;
        /**
         * Self-reference handed to child builders (see zalnoTroComponentBuilder) so a nested
         * scope can reach this component's fragment-level bindings.
         */
        public final FragmentComponentImpl fragmentComponentImpl = this;
        /**
         * Parent component, fixed at construction. Configuration, repositories, caches, the
         * dispatcher provider and the feature-flag provider all come from here, not from this
         * component's own fields.
         */
        public final DaggerAppComponent.AppComponentImpl appComponentImpl;
        /**
         * Stored by the constructor but not read by any method in this class.
         */
        public final FragmentModule fragmentModule;
        /**
         * Passed as the first argument to every presenter factory call in this class. All
         * presenters built here therefore go through the one module instance handed to the
         * constructor, and replacing it means building a new component.
         */
        public final PresenterModule presenterModule;
        public final DialogModule dialogModule;
        public final ViewModelModule viewModelModule;

        /**
         * The constructor stores the parent and the four modules as given, with no null checks. A
         * null parent surfaces only later, as a NullPointerException on the first read of one of
         * its providers. The six provider fields are not touched here and are still null when
         * construction returns.
         */
        public FragmentComponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, FragmentModule fragmentModule,
                PresenterModule presenterModule, DialogModule dialogModule, ViewModelModule viewModelModule) {
            this.appComponentImpl = appComponentImpl;
            this.fragmentModule = fragmentModule;
            this.presenterModule = presenterModule;
            this.dialogModule = dialogModule;
            this.viewModelModule = viewModelModule;
        }

        /**
         * Members injection for SybeTroFragment. It returns the same instance it was given
         * so the caller can chain. The interface entry points further down throw that return value
         * away.
         */
        public final SybeTroFragment injectSybeTroFragment2(SybeTroFragment fragment) {
            // The Lazy is handed over before the navigator lookup. If navigatorProvider is still
            // null, the next statement throws after analytics has already been set, and the caller
            // gets an exception with a fragment that is only partly injected.
            digitalid.SybeTroFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            // Each get() result is cast to the field's type. A provider bound to the wrong type
            // fails with ClassCastException here, at injection time, not at compile time.
            digitalid.SybeTroFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            return fragment;
        }

        /**
         * Sets four dependencies in this order: navigator, dialog manager, lazy analytics,
         * view-model factory. Both eager get() calls run before createPreferredNameModel(), so a
         * missing navigator or dialog manager provider fails before that method is ever reached.
         */
        public final PreferredNameEditFragment injectPreferredNameEditFragment2(PreferredNameEditFragment fragment) {
            com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragmentInjector.injectDialogManager(fragment,
                    (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            // The view-model factory comes from createPreferredNameModel(). It is built on each
            // injection, not taken from a provider field.
            com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragmentInjector.injectViewModelFactory(fragment, createPreferredNameModel());
            return fragment;
        }

        /**
         * MeldeRelFragment takes app-scoped configuration, profile repository and cache manager
         * from the parent, and dialog manager and navigator from this component.
         */
        public final MeldeRelFragment injectMeldeRelFragment2(MeldeRelFragment fragment) {
            // Analytics is set first and does no lookup. The first step that can throw is the
            // dialog manager get(), followed by three reads from the parent's provider fields:
            // configuration, profile repository and cache manager.
            melderel.MeldeRelFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            melderel.MeldeRelFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            melderel.MeldeRelFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            melderel.MeldeRelFragmentInjector.injectProfileRepository(fragment, (app.profile2.ProfileRepository) appComponentImpl.profileRepositoryProvider.get());
            melderel.MeldeRelFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            // The presenter slot is filled from provideDoctorService(), a method of this
            // component, not from a provider field.
            melderel.MeldeRelFragmentInjector.injectPresenter(fragment, provideDoctorService());
            // The navigator is the last dependency set here and comes after the presenter. If
            // provideDoctorService() throws, the fragment is left without a navigator even though
            // the other five slots are already filled.
            melderel.MeldeRelFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            return fragment;
        }

        /**
         * Presenter provide methods pass the module plus the app-wide DispatcherProvider to a
         * static factory. Nothing in this class stores the result, so every call, and so every
         * injected fragment, goes through the factory again.
         */
        public melderel.MeldeRelHaveYouTalkedToYourDoctorPresenter provideHaveYouTalkedToYourDoctorPresenter() {
            // Each call does one get() on the parent's dispatcherProviderProvider and casts the
            // result to AppSchedulers. A provider bound to another type fails that cast here, at
            // the moment the presenter is requested, not when the parent is built.
            return ProvideHaveYouTalkedToYourDoctorPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        public session.SessionPresenter provideSessionPresenter() {
            // The one presenter here built from the UserSession rather than the
            // DispatcherProvider.
            return ProvideSessionPresenterFactory.provide(presenterModule, (UserSession) appComponentImpl.userSessionProvider.get());
        }

        /**
         * Same shape as the other dispatcher-based provide methods. It reads the dispatcher once
         * per call, passes it to ProvideRefillPresenterFactory.provide together with
         * presenterModule, and keeps no reference to the result.
         */
        public refill.RefillPresenter provideRefillPresenter() {
            return ProvideRefillPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Every call constructs a new ZalnoTroComponentBuilder, and none is kept. Two callers get
         * independent builders that still point at the same app and fragment components, so
         * bindings reached through those two components are whatever those components return.
         */
        @Override
        public ZalnoTroComponent.Builder zalnoTroComponentBuilder() {
            // The builder receives both the app and fragment components so its scope can reach
            // bindings from either. The third argument is passed as null.
            return new ZalnoTroComponentBuilder(appComponentImpl, fragmentComponentImpl, null);
        }

        /**
         * Interface entry point. It forwards the fragment to injectSybeTroDependents and returns
         * void, so the caller must keep its own reference to the fragment.
         */
        @Override
        public void injectSybeTroDependentsFragment(SybeTroDependentsFragment fragment) {
            injectSybeTroDependents(fragment);
        }

        /**
         * The interface calls this injectEnrolledDialog, but its parameter type is
         * MultipleCoverageDialogFragment. That fragment goes to
         * injectMultipleCoverageDialogFragment2.
         */
        @Override
        public void injectEnrolledDialog(MultipleCoverageDialogFragment fragment) {
            injectMultipleCoverageDialogFragment2(fragment);
        }

        @Override
        public void injectMobileAccessDeniedFragment(MobileAccessDeniedFragment fragment) {
            injectMobileAccessDeniedFragment2(fragment);
        }

        /**
         * Only a Lazy analytics handle is set. The method makes no eager get() on any provider, so
         * a null dialog manager or navigator field cannot make it throw.
         */
        public final DigitalIdContactUsFragment injectDigitalIdContactUsFragment2(DigitalIdContactUsFragment fragment) {
            app.digitalid.contactus.DigitalIdContactUsFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            return fragment;
        }

        /**
         * The navigator get() runs before the analytics wrapper is set. If navigatorProvider is
         * null, the fragment gets neither dependency.
         */
        public final PreferredNameFragment injectPreferredNameFragment2(PreferredNameFragment fragment) {
            preferredname.PreferredNameFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            preferredname.PreferredNameFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            return fragment;
        }

        /**
         * Sources are mixed within one call: cache manager and configuration from the parent,
         * navigator from this component, presenter from
         * provideHaveYouTalkedToYourDoctorPresenter(). Configuration is set last, so a failure at
         * any earlier step leaves it unset.
         */
        public final MeldeRelHaveYouTalkedToYourDoctorFragment injectHaveYouTalkedToYourDoctorFragment2(MeldeRelHaveYouTalkedToYourDoctorFragment fragment) {
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectPresenter(fragment, provideHaveYouTalkedToYourDoctorPresenter());
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            melderel.MeldeRelHaveYouTalkedToYourDoctorFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            return fragment;
        }

        public melderel.MeldeRelMdLiveInstructionsPresenter provideMdLiveInstructionsPresenter() {
            return ProvideMdLiveInstructionsPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * The factory is named with its full package, modules.ProvideHomePresenterFactory, rather
         * than through an import. Apart from that it follows the same dispatcher-only pattern as
         * the neighbouring provide methods.
         */
        public home.HomePresenter provideHomePresenter() {
            return modules.ProvideHomePresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        public refill.RefillSummaryPresenter provideRefillSummaryPresenter() {
            return ProvideRefillSummaryPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        @Override
        public void injectEditTextNumberFragment(EditTextNumberFragment fragment) {
            injectEditTextNumber2(fragment);
        }

        @Override
        public void injectChooseShippingMethodFragment(ChooseShippingMethodFragment fragment) {
            injectChooseShippingMethodFragment2(fragment);
        }

        /**
         * Despite its interface name, this entry point injects NetworkUnavailableDialogFragment.
         */
        @Override
        public void injectMemberServiceA(NetworkUnavailableDialogFragment fragment) {
            injectNetworkUnavailableDialogFragment2(fragment);
        }

        @Override
        public void injectMeldeRelConfirmDoctorSearchFragment(MeldeRelConfirmDoctorSearchFragment fragment) {
            injectConfirmDoctorSearchFragment(fragment);
        }

        /**
         * The MFA dialog gets only a presenter and a navigator. The presenter is built per
         * injection by createPrescriptionApi().
         */
        public final DodMultiFactorAuthenticationUserDialogFragment injectDodMultiFactorAuthenticationUserDialogFragment2(DodMultiFactorAuthenticationUserDialogFragment fragment) {
            // The presenter slot is filled first. If the navigator get() that follows throws, the
            // dialog keeps the result of createPrescriptionApi() but has no navigator.
            presentation.DodMultiFactorAuthenticationUserDialogFragmentInjector.injectPresenter(fragment, createPrescriptionApi());
            presentation.DodMultiFactorAuthenticationUserDialogFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            return fragment;
        }

        /**
         * PrescriptionDetailsFragment has the widest set of dependencies here: repositories and
         * clock from the parent, UI collaborators from this component, and three cart-related
         * objects built per injection.
         */
        public final PrescriptionDetailsFragment injectPrescriptionDetailsFragment2(PrescriptionDetailsFragment fragment) {
            // provideRefillPrescriptionsUseCase() is called once per injection and runs before any
            // provider lookup. It therefore executes even when a later step, such as the string
            // provider read, fails.
            app.prescription.PrescriptionDetailsFragmentInjector.injectPresenter(fragment, provideRefillPrescriptionsUseCase());
            app.prescription.PrescriptionDetailsFragmentInjector.injectStringProvider(fragment, (text.StringProvider) appComponentImpl.stringProviderProvider.get());
            // The prescription repository comes from a method call on the parent, not from one of
            // its provider fields.
            app.prescription.PrescriptionDetailsFragmentInjector.injectPrescriptionRepository(fragment, appComponentImpl.prescriptionRepository());
            app.prescription.PrescriptionDetailsFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            app.prescription.PrescriptionDetailsFragmentInjector.injectOrderRepository(fragment, (orders.OrderRepository) appComponentImpl.orderRepositoryProvider.get());
            // Whatever object the parent's dateTimeProviderProvider returns on this get() is the
            // clock this fragment works with. Changing the parent's binding changes the time
            // source for this screen.
            app.prescription.PrescriptionDetailsFragmentInjector.injectDateTimeProvider(fragment, (DateTimeProvider) appComponentImpl.dateTimeProviderProvider.get());
            app.prescription.PrescriptionDetailsFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.prescription.PrescriptionDetailsFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            app.prescription.PrescriptionDetailsFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            // These three cart dependencies are built the same way as in
            // injectPrescriptionListFragment2, so both screens receive the same kinds of cart
            // collaborators.
            app.prescription.PrescriptionDetailsFragmentInjector.injectPrescriptionCartRepository(fragment, createPharmacyPresenter());
            // The cart-add slot receives createTokenProvider() and the cart repository slot
            // receives createPharmacyPresenter(). The list fragment uses the same pairing, so
            // changing either create method changes what both screens receive.
            app.prescription.PrescriptionDetailsFragmentInjector.injectCartAddRxUseCase(fragment, createTokenProvider());
            app.prescription.PrescriptionDetailsFragmentInjector.injectCartMedicationUseCase(fragment, createOrdersPresenter());
            // Feature flags are set last. Every eager lookup and create call before this one must
            // succeed for the fragment to receive them.
            app.prescription.PrescriptionDetailsFragmentInjector.injectFeatureFlagProvider(fragment, (common.FeatureFlagProvider) appComponentImpl.featureFlagProviderProvider.get());
            return fragment;
        }

        /**
         * The MD Live instructions screen gets a presenter from
         * provideMdLiveInstructionsPresenter(), so each injection has its own.
         */
        public final MeldeRelMdLiveInstructionsFragment injectMdLiveInstructionsFragment2(MeldeRelMdLiveInstructionsFragment fragment) {
            melderel.MeldeRelMdLiveInstructionsFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            melderel.MeldeRelMdLiveInstructionsFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            // The presenter is requested after the cache manager and before the dialog manager. If
            // provideMdLiveInstructionsPresenter() throws, the dialog manager stays unset while
            // analytics and the cache manager are already in place.
            melderel.MeldeRelMdLiveInstructionsFragmentInjector.injectPresenter(fragment, provideMdLiveInstructionsPresenter());
            melderel.MeldeRelMdLiveInstructionsFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        public MeldeRelNotAvailableForDeliveryPresenter provideNotAvailableForDeliveryPresenter() {
            // One dispatcher get() per call. The presenter that comes back goes straight into the
            // fragment and is not stored anywhere in this component.
            return ProvideNotAvailableForDeliveryPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        public preferences.CommunicationPreferencesPresenter provideCommunicationPreferencesPresenter() {
            return ProvideCommunicationPreferencesPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        public RefillConfirmationPresenter provideRefillConfirmationPresenter() {
            return ProvideRefillConfirmationPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        @Override
        public void injectFragment(NewOrderSummaryFragment fragment) {
            injectNewOrderSummary(fragment);
        }

        @Override
        public void injectCoverageReviewRequiredDialog2(MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment fragment) {
            injectCoverageReviewRequiredDialog(fragment);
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
        public final com.fentero.patient.ui.dialog.DodConsentBottomSheet injectDodConsentBottomSheet(com.fentero.patient.ui.dialog.DodConsentBottomSheet bottomSheet) {
            // Navigator and dialog manager are fetched before createPrescriptionService() runs,
            // and the string provider is read from the parent after it. A failing presenter call
            // therefore leaves the sheet without its string provider.
            presentation.DodConsentBottomSheetInjector.injectNavigator(bottomSheet, (navigation.Navigator) navigatorProvider.get());
            presentation.DodConsentBottomSheetInjector.injectDialogManager(bottomSheet, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            presentation.DodConsentBottomSheetInjector.injectPresenter(bottomSheet, createPrescriptionService());
            presentation.DodConsentBottomSheetInjector.injectStringProvider(bottomSheet, (text.StringProvider) appComponentImpl.stringProviderProvider.get());
            return bottomSheet;
        }

        /**
         * The filter sheet takes the fragment-scoped cache manager, and it must be the one the
         * prescription list also receives. Both read it from the same parent provider field.
         */
        public final PrescriptionListFilterBottomSheetDialogFragment injectPrescriptionListFilterBottomSheet(PrescriptionListFilterBottomSheetDialogFragment fragment) {
            filter.PrescriptionListFilterBottomSheetDialogFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            filter.PrescriptionListFilterBottomSheetDialogFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            // The presenter slot receives provideDigitalIdUseCase(), called once per injection,
            // after both parent lookups above it have succeeded.
            filter.PrescriptionListFilterBottomSheetDialogFragmentInjector.injectPresenter(fragment, provideDigitalIdUseCase());
            return fragment;
        }

        /**
         * The not-available-for-delivery and not-covered screens receive the same seven
         * dependencies. Only the presenter factory differs.
         */
        public final MeldeRelNotAvailableForDeliveryFragment injectNotAvailableForDelivery(MeldeRelNotAvailableForDeliveryFragment fragment) {
            // Dialog manager first, feature flags last. The presenter comes from
            // provideNotAvailableForDeliveryPresenter(), which calls its static factory with a
            // freshly read dispatcher on every injection.
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectPresenter(fragment, provideNotAvailableForDeliveryPresenter());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            melderel.MeldeRelNotAvailableForDeliveryFragmentInjector.injectFeatureFlagProvider(fragment, (common.FeatureFlagProvider) appComponentImpl.featureFlagProviderProvider.get());
            return fragment;
        }

        public melderel.MeldeRelNotCoveredPresenter provideNotCoveredPresenter() {
            return ProvideNotCoveredPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        public deeplink.DeepLinkPresenter provideDeepLinkPresenter() {
            // The deep-link presenter also needs createAuthenticator(), built fresh on each call
            // alongside the dispatcher.
            return ProvideDeepLinkPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get(), createAuthenticator());
        }

        public settings.SettingsPresenter provideSettingsPresenter() {
            return ProvideSettingsPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        @Override
        public void injectCommunicationPreferencesFragment(CommunicationPreferencesFragment fragment) {
            injectCommunicationPreferencesFragment2(fragment);
        }

        /**
         * The entry name says nothing about the screen. The parameter is
         * UpdateStandardAddressFragment, and it is forwarded to injectAddressFields.
         */
        @Override
        public void injectAddressModuleB(com.fentero.patient.ui.address.UpdateStandardAddressFragment fragment) {
            injectAddressFields(fragment);
        }

        /**
         * Forwards to injectNotTalkedToDoctorFragment. That method sets lazy analytics and a
         * presenter from provideNotTalkedToDoctorPresenter(), and its returned fragment is dropped
         * here.
         */
        @Override
        public void injectMeldeRelNotTalkedToDoctorFragment(MeldeRelNotTalkedToDoctorFragment fragment) {
            injectNotTalkedToDoctorFragment(fragment);
        }

        @Override
        public void injectCartReviewFragment(CartReviewFragment fragment) {
            injectCartReview(fragment);
        }

        /**
         * The consent dialog's presenter is built per injection by createAccountService().
         */
        public final com.fentero.patient.ui.dialog.DodConsentDialog injectDodConsentDialog(com.fentero.patient.ui.dialog.DodConsentDialog dialog) {
            // The string provider is read from the parent before createAccountService() runs. If
            // that method throws, the dialog already has its dialog manager, navigator and string
            // provider, and only the presenter slot is missing.
            presentation.DodConsentDialogInjector.injectDialogManager(dialog, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            presentation.DodConsentDialogInjector.injectNavigator(dialog, (navigation.Navigator) navigatorProvider.get());
            presentation.DodConsentDialogInjector.injectStringProvider(dialog, (text.StringProvider) appComponentImpl.stringProviderProvider.get());
            presentation.DodConsentDialogInjector.injectPresenter(dialog, createAccountService());
            return dialog;
        }

        /**
         * Fifteen injections for the prescription list. The dispatcher provider is injected
         * directly here as well as being used by presenter factories elsewhere.
         */
        public final PrescriptionListFragment injectPrescriptionListFragment2(PrescriptionListFragment fragment) {
            // The cache manager goes in before the presenter, so it is already set if
            // provideCheckoutUseCase() throws. The filter sheet reads the same parent provider for
            // its own cache manager.
            app.prescription.PrescriptionListFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectPresenter(fragment, provideCheckoutUseCase());
            app.prescription.PrescriptionListFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            app.prescription.PrescriptionListFragmentInjector.injectCartAddRxUseCase(fragment, createTokenProvider());
            app.prescription.PrescriptionListFragmentInjector.injectPrescriptionCartRepository(fragment, createPharmacyPresenter());
            app.prescription.PrescriptionListFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectPrescriptionRepository(fragment, appComponentImpl.prescriptionRepository());
            // Only this screen receives a network monitor among the inject methods in this class.
            // The details screen takes many of the same dependencies but not this one.
            app.prescription.PrescriptionListFragmentInjector.injectNetworkMonitor(fragment, (utils.NetworkMonitor) appComponentImpl.networkMonitorProvider.get());
            // A new adapter on every injection. Adapters are never shared between fragment
            // instances, and injecting the same fragment again replaces its adapter.
            app.prescription.PrescriptionListFragmentInjector.injectAdapter(fragment, new PrescriptionListAdapter());
            // The search cache is read from the parent's provider, so it lives at whatever scope
            // the parent gives it, not per fragment.
            app.prescription.PrescriptionListFragmentInjector.injectPrescriptionSearchCache(fragment, (PrescriptionSearchCache) appComponentImpl.prescriptionSearchCacheProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectStringProvider(fragment, (text.StringProvider) appComponentImpl.stringProviderProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectCartMedicationUseCase(fragment, createOrdersPresenter());
            app.prescription.PrescriptionListFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.prescription.PrescriptionListFragmentInjector.injectFeatureFlagProvider(fragment, (common.FeatureFlagProvider) appComponentImpl.featureFlagProviderProvider.get());
            // The dispatcher is cast to AppSchedulers here, just as the presenter factories cast
            // it. The list and each presenter get whatever the parent's provider returns on their
            // own separate get() calls.
            app.prescription.PrescriptionListFragmentInjector.injectDispatcherProvider(fragment, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
            return fragment;
        }

        /**
         * Uses the imported MeldeRelNotCoveredFragmentInjector without a package prefix. Its seven
         * steps run in the same order as injectNotAvailableForDelivery: dialog manager, analytics,
         * cache manager, navigator, presenter, configuration, feature flags.
         */
        public final MeldeRelNotCoveredFragment injectNotCovered(MeldeRelNotCoveredFragment fragment) {
            MeldeRelNotCoveredFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            MeldeRelNotCoveredFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            MeldeRelNotCoveredFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            MeldeRelNotCoveredFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            MeldeRelNotCoveredFragmentInjector.injectPresenter(fragment, provideNotCoveredPresenter());
            MeldeRelNotCoveredFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            MeldeRelNotCoveredFragmentInjector.injectFeatureFlagProvider(fragment, (common.FeatureFlagProvider) appComponentImpl.featureFlagProviderProvider.get());
            return fragment;
        }

        /**
         * Arguments are evaluated left to right, so getPaymentRepository() runs before the
         * dispatcher and feature-flag get() calls. If it throws, neither parent provider is read.
         */
        public payment.PaymentMethodsPresenter providePaymentMethodsPresenter() {
            // Unlike most presenters, this one also takes a payment repository from
            // getPaymentRepository() and the feature-flag provider.
            return ProvidePaymentMethodsPresenterFactory.provide(presenterModule, getPaymentRepository(), (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get(), (common.FeatureFlagProvider) appComponentImpl.featureFlagProviderProvider.get());
        }

        public reminder.ReminderListPresenter provideReminderListPresenter() {
            // The reminder list presenter takes one extra dependency, built per call by
            // createCartRepository(), ahead of the dispatcher.
            return modules.ProvideReminderListPresenterFactory.provide(presenterModule, createCartRepository(), (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        public reminder.ReminderDetailsPresenter provideReminderDetailsPresenter() {
            return ProvideReminderDetailsPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        @Override
        public void injectDeliverySchedulingErrorDialogFragment(DeliverySchedulingErrorDialogFragment fragment) {
            injectDeliverySchedulingErrorDialog(fragment);
        }

        @Override
        public void injectUpdateCreditCardFragment(UpdateCreditCardFragment fragment) {
            // Forwards the fragment to injectUpdateCreditCard2, dropping its return value, so this
            // entry point gives the caller nothing back.
            injectUpdateCreditCard2(fragment);
        }

        @Override
        public void injectRegistrationSetPasswordErrorDialogFragment(RegistrationSetPasswordErrorDialogFragment fragment) {
            injectRegistrationSetPasswordErrorDialogFragment2(fragment);
        }

        @Override
        public void injectChoosePaymentMethodFragment(ChoosePaymentMethodFragment fragment) {
            injectChoosePaymentMethodFragment2(fragment);
        }

        /**
         * Phone-number editing gets its presenter from provideVaccinationRepository(), called on
         * each injection.
         */
        public final EditPhoneNumberFragment injectEditPhoneNumberFragment2(EditPhoneNumberFragment fragment) {
            // Analytics, dialog manager and navigator are set first.
            // provideVaccinationRepository() is called only after those succeed, and cache manager
            // and configuration from the parent follow it.
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectPresenter(fragment, provideVaccinationRepository());
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            app.communication.preferences.EditPhoneNumberFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            return fragment;
        }

        public final PrescriptionPermissionsFragment injectPrescriptionPermissionsFragment2(PrescriptionPermissionsFragment fragment) {
            // Unlike most screens here, the presenter is set before anything else.
            // provideAccountRepository() runs before any provider lookup, so if it throws, the
            // fragment has nothing injected at all.
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectPresenter(fragment, provideAccountRepository());
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            app.communication.preferences.PrescriptionPermissionsFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Only analytics and a presenter are injected. The presenter is new per call via
         * provideNotTalkedToDoctorPresenter().
         */
        public final MeldeRelNotTalkedToDoctorFragment injectNotTalkedToDoctorFragment(MeldeRelNotTalkedToDoctorFragment fragment) {
            melderel.MeldeRelNotTalkedToDoctorFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            melderel.MeldeRelNotTalkedToDoctorFragmentInjector.injectPresenter(fragment, provideNotTalkedToDoctorPresenter());
            return fragment;
        }

        public melderel.MeldeRelNotTalkedToDoctorPresenter provideNotTalkedToDoctorPresenter() {
            return ProvideNotTalkedToDoctorPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        public presentation.DialogPresenter provideDialogPresenter() {
            return ProvideDialogPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        public reminder.ReminderSettingsPresenter provideReminderSettingsPresenter() {
            return ProvideReminderSettingsPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }

        @Override
        public void injectVaccinationListFragment(VaccinationListFragment fragment) {
            injectVaccinationList(fragment);
        }

        @Override
        public void injectMeldeRelSearchBarFragment(MeldeRelSearchBarFragment fragment) {
            injectMeldeRelSearchBar(fragment);
        }

        @Override
        public void injectRegistrationResetPasswordFragment(RegistrationResetPasswordFragment fragment) {
            injectRegistrationResetPassword(fragment);
        }

        @Override
        public void injectVerifyAddressDialogFragment(VerifyAddressDialogFragment fragment) {
            injectVerifyAddressDialog(fragment);
        }

        /**
         * The reminder scheduler comes from a method on the parent, called on each injection of
         * this fragment.
         */
        public final EditReminderFragment injectEditReminderFragment2(EditReminderFragment fragment) {
            // createSettingsRepository() fills the presenter slot before any provider is read. It
            // runs even if the navigator or dialog manager lookup that follows fails.
            app.reminder.ui.EditReminderFragmentInjector.injectPresenter(fragment, createSettingsRepository());
            app.reminder.ui.EditReminderFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            app.reminder.ui.EditReminderFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            app.reminder.ui.EditReminderFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            app.reminder.ui.EditReminderFragmentInjector.injectReminderScheduler(fragment, appComponentImpl.reminderScheduler());
            // The cache manager is set last, from the same parent provider used by the MeldeRel
            // and communication-preference screens. A change to that provider's binding reaches
            // this screen too.
            app.reminder.ui.EditReminderFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Only analytics is injected. No presenter, navigator or dialog manager is set on this
         * fragment.
         */
        public final PriorAuthorizationAboutFragment injectPriorAuthorizationAboutFragment2(PriorAuthorizationAboutFragment fragment) {
            app.pridevan.about.PriorAuthorizationAboutFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            return fragment;
        }

        /**
         * Recent prescribers follows the same layout as the other request-an-Rx screens: shared
         * app configuration and cache manager, plus a presenter from this component.
         */
        public final MeldeRelRecentPrescribersFragment injectRecentPrescribersFragment2(MeldeRelRecentPrescribersFragment fragment) {
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectAnalytics(fragment, dagger.internal.DoubleCheck.lazy(analyticsProvider));
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectAppConfiguration(fragment, (config.AppConfiguration) appComponentImpl.appConfigurationProvider.get());
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponentImpl.fragmentScopedCacheManagerProvider.get());
            // Configuration and cache manager are read before the presenter, and the navigator
            // after it. A failing provideRecentPrescribersPresenter() leaves only the navigator
            // unset.
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectPresenter(fragment, provideRecentPrescribersPresenter());
            melderel.MeldeRelRecentPrescribersFragmentInjector.injectNavigator(fragment, (navigation.Navigator) navigatorProvider.get());
            return fragment;
        }

        /**
         * Like every dispatcher-based provide method in this class, this reads the parent's
         * dispatcher provider on each call and keeps no reference to the presenter it returns.
         * Each injected screen receives whatever the factory produces for that call.
         */
        public melderel.MeldeRelRecentPrescribersPresenter provideRecentPrescribersPresenter() {
            return ProvideRecentPrescribersPresenterFactory.provide(presenterModule, (app.config2.AppSchedulers) appComponentImpl.dispatcherProviderProvider.get());
        }
    }
}
