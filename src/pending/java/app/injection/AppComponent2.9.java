package app.injection;

import android.os.Bundle;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.accountdeletion.AccountDeletionInjector;
import app.analytics.CartActions;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.analytics.ZalnoTroTracking;
import app.address.data.AddressStore;
import app.address.data.RegionListProvider;
import app.address.data.StateListProvider;
import app.cart.review.BaseSchedulingPresenter;
import app.data.selbeto.SelbeToRepository;
import app.di.AddressProvider;
import app.di.AlternativeMedicationDetailsPresenterFactory;
import app.di.ConsultHealthPlanPresenterFactory;
import app.di.ControllerFactory;
import app.di.CoveredPresenterFactory;
import app.di.CoveredWithLimitationsPresenterFactory;
import app.di.DomainModule;
import app.di.EditPrescriptionPresenterFactory;
import app.di.ItemFactory;
import app.di.MainActivityModule;
import app.di.NavigationModule;
import app.di.NavigationModule2;
import app.di.NotAbleToQuotePresenterFactory;
import app.di.NotAvailablePresenterFactory;
import app.di.OrderFactory2;
import app.di.PharmacySearchPresenterFactory;
import app.di.PrescriberFactory;
import app.di.ProvidersModule;
import app.di.RefillModule;
import app.di.ReminderFactory2;
import app.di.ReminderFactory3;
import app.di.StorageFactory;
import app.di.TransferFactory;
import app.di.UnavailablePresenterFactory;
import app.location.LocationRepository;
import app.navigation4.Navigator2;
import app.selbeto.SelbeToCategoryInjector;
import app.selbeto.SelbeToHomeInjector;
import app.selbeto.SelbeToNavigator;
import app.selbeto.SelbeToProductDetailsInjector;
import app.presentation.GenericFailureDialogInjector;
import app.presentation.ZalnoTroUnavailableDialogInjector;
import app.presentation.ZalnoTroUnavailablePresenter;
import app.prescription2.PrescriptionManager;
import app.zalnotro.ZalnoTroAlternativeMedicationDetailsInjector;
import app.zalnotro.ZalnoTroAlternativeMedicationDetailsPresenter;
import app.zalnotro.ZalnoTroAlternativesInjector;
import app.zalnotro.ZalnoTroConsultHealthPlanInjector;
import app.zalnotro.ZalnoTroConsultHealthPlanPresenter;
import app.zalnotro.ZalnoTroCoveredDialogInjector;
import app.zalnotro.ZalnoTroCoveredPresenter;
import app.zalnotro.ZalnoTroCoveredWithLimitationsInjector;
import app.zalnotro.ZalnoTroCoveredWithLimitationsPresenter;
import app.zalnotro.ZalnoTroEditPrescriptionInjector;
import app.zalnotro.ZalnoTroEditPrescriptionPresenter;
import app.zalnotro.ZalnoTroInteractorPresenter;
import app.zalnotro.ZalnoTroNavigator;
import app.zalnotro.ZalnoTroNotAbleToQuoteInjector;
import app.zalnotro.ZalnoTroNotAbleToQuotePresenter;
import app.zalnotro.ZalnoTroNotAvailableInjector;
import app.zalnotro.ZalnoTroNotAvailablePresenter;
import app.zalnotro.ZalnoTroNotCoveredInjector;
import app.zalnotro.ZalnoTroNotCoveredPresenter;
import app.zalnotro.ZalnoTroOutsideOfPlanInjector;
import app.zalnotro.ZalnoTroOutsideOfPlanPresenter;
import app.zalnotro.ZalnoTroPharmacyPricingInjector;
import app.zalnotro.ZalnoTroPharmacySearchPresenter;
import app.zalnotro.ZalnoTroPricingDetailsPresenter;
import app.zalnotro.ZalnoTroPricingInjector;
import app.zalnotro.ZalnoTroSearchBarInjector;
import app.zalnotro.ZalnoTroSearchBarPresenter;
import app.zalnotro.ZalnoTroSearchInjector;
import app.zalnotro.ZalnoTroSearchPresenter;
import app.zalnotro.ZalnoTroTermsAndConditionsPresenter;
import app.zalnotro.ZalnoTroTermsInjector;
import app.lansatra.ZalnoTroRepository;
import app.profile2.ProfileRepository;
import app.registration.RegistrationEmailInjector;
import app.registration.RegistrationScreenInjector;
import app.repository.RegistrationService;
import app.vaccinations.details.VaccinationDetailsBasePresenter;
import cart2.CartRepository;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.accountdeletion.AccountDeletionFragment;
import com.fentero.patient.ui.address.ChooseAddressFragment;
import com.fentero.patient.ui.address.UpdateMilitaryAddressFragment;
import com.fentero.patient.ui.dialog.CouponBottomSheetDialogFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.GenericFailureDialogFragment;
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
import com.fentero.patient.ui.registration.RegistrationEmailFragment;
import com.fentero.patient.ui.registration.RegistrationNavigator;
import ui.address.ChooseAddressInjector;

/**
 * Holds only static nested component and builder classes; nothing here creates an instance of
 * AppComponent2 itself.
 */
public abstract class AppComponent2 {

    // Activity-scoped component; the subcomponents below reach its providers directly.
    public static final class FragmentComponentImpl implements ScreenComponent {
        /**
         * Set once and final, so every presenter built by this component and its subcomponents
         * uses this one module instance.
         */
        public final ProvidersModule fragmentModule;

        /**
         * The providers are used raw, so every get() below needs a cast and a type mismatch shows
         * up only as a ClassCastException when the fragment is injected, not at compile time. They
         * are public and not final, so all four must be set before any inject method runs, or the
         * first get() throws NullPointerException.
         */
        public Provider dialogManagerProvider;

        public Provider registrationStateProvider;

        public Provider sessionProvider;

        /**
         * Each inject method wraps this provider in a fresh DoubleCheck.lazy, so nothing is
         * fetched until the fragment first calls get(), and the cached value belongs to that one
         * Lazy. Two fragments, or the same fragment injected twice, never share a cached result
         * through this wrapping.
         */
        public Provider contextProvider;

        @Override
        public void injectCouponBottomSheetDialogFragment(final CouponBottomSheetDialogFragment fragment) {
            // The interface method is void, so the instance returned by the delegate is dropped.
            injectCouponBottomSheet(fragment);
        }

        @Override
        public void injectChooseAddressFragment(final ChooseAddressFragment fragment) {
            injectChooseAddressFragment2(fragment);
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
            RegistrationEmailInjector.injectPresenter(instance, createDeliveryApi());
            // The value from paymentProvider is cast to RegistrationService; a provider of another
            // type fails here at runtime.
            RegistrationEmailInjector.injectNavigator(instance, (RegistrationService) appComponent2.paymentProvider.get());
            RegistrationEmailInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent2.refillStore.get());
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
            ChooseAddressInjector.setRegionListProvider(instance, (RegionListProvider) appComponent2.localeCache.get());
            ChooseAddressInjector.setNavigator(instance, (PrescriptionManager) appComponent2.trackingProvider.get());
            ChooseAddressInjector.setStateListProvider(instance, (StateListProvider) appComponent2.timeCache.get());
            ChooseAddressInjector.setAddressRepository(instance, (AddressStore) appComponent2.reminderStore.get());
            ChooseAddressInjector.setCacheManager(instance, (FragmentScopedCacheManager) appComponent2.refillStore.get());
            ChooseAddressInjector.setTracker(instance, (ProfileRepository) appComponent2.homeProvider.get());
            return instance;
        }

        /**
         * Nothing is cached in this method; every call asks the factory again with the fragment
         * module and the current CheckoutActions.
         */
        public BaseSchedulingPresenter schedulingPresenter() {
            return AddressProvider.provideAddress(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        /**
         * Same pattern as schedulingPresenter: built anew on each call from fragmentModule and
         * CheckoutActions.
         */
        public VaccinationDetailsBasePresenter vaccinationDetailsPresenter() {
            return PrescriberFactory.providePrescriber(fragmentModule, (CheckoutActions) appComponent2.timeProvider.get());
        }

        /**
         * Link to the application component; the inject methods above read it for the app-wide
         * providers, so it must be set before any of them runs.
         */
        public final AppComponentImpl appComponent2;
    }

    /**
     * Subcomponent for the ZalnoTro screens. It owns no providers: each inject method reads from
     * its two parents, and each presenter method builds a new presenter on every call from the
     * fragment module and the ZalnoTroTracking that appComponent.dateCache yields.
     */
    public static final class ZalnoTroComponentImpl implements ZalnoTroViewModel {
        public final ZalnoTroComponentImpl self = this;

        /**
         * Neither parent is checked for null here; a null parent surfaces as a
         * NullPointerException at the first injection that uses it.
         */
        public ZalnoTroComponentImpl(AppComponentImpl appComponentImpl, FragmentComponentImpl mainComponentImpl) {
            appComponent = appComponentImpl;
            mainComponent = mainComponentImpl;
        }

        public ZalnoTroSearchPresenter searchPresenter() {
            return StorageFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroConsultHealthPlanPresenter consultHealthPlanPresenter() {
            return ConsultHealthPlanPresenterFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroCoveredPresenter coveredPresenter() {
            return CoveredPresenterFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public final AppComponentImpl appComponent;

        public ZalnoTroCoveredWithLimitationsPresenter coveredWithLimitationsPresenter() {
            return CoveredWithLimitationsPresenterFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroEditPrescriptionPresenter editPrescriptionPresenter() {
            return EditPrescriptionPresenterFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroNotAbleToQuotePresenter notAbleToQuotePresenter() {
            return NotAbleToQuotePresenterFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroNotAvailablePresenter notAvailablePresenter() {
            return NotAvailablePresenterFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroNotCoveredPresenter notCoveredPresenter() {
            return OrderFactory2.provideOrder(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public final FragmentComponentImpl mainComponent;

        public ZalnoTroOutsideOfPlanPresenter outsideOfPlanPresenter() {
            return ItemFactory.provideItem(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroInteractorPresenter pharmacyPricingDetailsPresenter() {
            // The only presenter here that also takes FeatureFlags; adding a dependency to its
            // factory means changing this call alone.
            return TransferFactory.provideTransfer(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get(), (FeatureFlags) appComponent.authInterceptorProvider.get());
        }

        public ZalnoTroPricingDetailsPresenter pricingDetailsPresenter() {
            return ReminderFactory2.provideReminder(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroSearchBarPresenter searchBarPresenter() {
            return ReminderFactory3.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroPharmacySearchPresenter pharmacySearchPresenter() {
            return PharmacySearchPresenterFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroTermsAndConditionsPresenter termsAndConditionsPresenter() {
            return ControllerFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroUnavailablePresenter unavailablePresenter() {
            return UnavailablePresenterFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
        }

        public ZalnoTroAlternativeMedicationDetailsPresenter alternativeMedicationDetailsPresenter() {
            return AlternativeMedicationDetailsPresenterFactory.provide(FragmentComponentImpl.getFragmentModule(mainComponent), (ZalnoTroTracking) appComponent.dateCache.get());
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
            ZalnoTroEditPrescriptionInjector.injectFormatter(instance, (ProfileRepository) appComponent.homeProvider.get());
            ZalnoTroEditPrescriptionInjector.injectEventBus(instance, (ZalnoTroRepository) appComponent.uuidCache.get());
            ZalnoTroEditPrescriptionInjector.injectRouter(instance, (Navigator2) mainComponent.sessionProvider.get());
            ZalnoTroEditPrescriptionInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroEditPrescriptionInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.refillStore.get());
            return instance;
        }

        /**
         * injectNavigator is given the ZalnoTroTracking from dateCache, the same provider the
         * presenter on the line before was built from.
         */
        public final ZalnoTroAlternativeMedicationDetailsFragment injectAlternativeMedicationDetails(final ZalnoTroAlternativeMedicationDetailsFragment instance) {
            ZalnoTroAlternativeMedicationDetailsInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroAlternativeMedicationDetailsInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroAlternativeMedicationDetailsInjector.injectCoordinator(instance, (ZalnoTroNavigator) mainComponent.zalnoTroNavigatorProvider.get());
            ZalnoTroAlternativeMedicationDetailsInjector.injectPresenter(instance, alternativeMedicationDetailsPresenter());
            ZalnoTroAlternativeMedicationDetailsInjector.injectNavigator(instance, (ZalnoTroTracking) appComponent.dateCache.get());
            ZalnoTroAlternativeMedicationDetailsInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.refillStore.get());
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
            ZalnoTroAlternativesInjector.injectCoordinator(instance, (ZalnoTroNavigator) mainComponent.zalnoTroNavigatorProvider.get());
            ZalnoTroAlternativesInjector.injectPresenter(instance, pharmacySearchPresenter());
            ZalnoTroAlternativesInjector.injectNavigator(instance, (ZalnoTroTracking) appComponent.dateCache.get());
            ZalnoTroAlternativesInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.refillStore.get());
            return instance;
        }

        /**
         * This fragment receives both a details presenter and, through injectPresenter, the
         * FeatureFlags; the two calls take different types and cannot be swapped.
         */
        public final ZalnoTroPricingDetailsFragment injectPricingDetails(ZalnoTroPricingDetailsFragment instance) {
            ZalnoTroPricingInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroPricingInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroPricingInjector.injectCoordinator(instance, (ZalnoTroNavigator) mainComponent.zalnoTroNavigatorProvider.get());
            ZalnoTroPricingInjector.injectDetailsPresenter(instance, pricingDetailsPresenter());
            ZalnoTroPricingInjector.injectNavigator(instance, (ZalnoTroTracking) appComponent.dateCache.get());
            ZalnoTroPricingInjector.injectEventBus(instance, (ZalnoTroRepository) appComponent.uuidCache.get());
            ZalnoTroPricingInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.refillStore.get());
            ZalnoTroPricingInjector.injectPresenter(instance, (FeatureFlags) appComponent.authInterceptorProvider.get());
            return instance;
        }

        /**
         * The presenter method used here is the one built with FeatureFlags as well as tracking.
         */
        public final ZalnoTroPharmacyPricingDetailsFragment injectPharmacyPricingDetails(ZalnoTroPharmacyPricingDetailsFragment instance) {
            ZalnoTroPharmacyPricingInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroPharmacyPricingInjector.injectPresenter(instance, pharmacyPricingDetailsPresenter());
            ZalnoTroPharmacyPricingInjector.injectNavigator(instance, (ZalnoTroNavigator) mainComponent.zalnoTroNavigatorProvider.get());
            ZalnoTroPharmacyPricingInjector.injectDialogManager(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroPharmacyPricingInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.refillStore.get());
            ZalnoTroPharmacyPricingInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.homeProvider.get());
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
            ZalnoTroSearchBarInjector.injectCoordinator(instance, (ZalnoTroNavigator) mainComponent.zalnoTroNavigatorProvider.get());
            ZalnoTroSearchBarInjector.injectPresenter(instance, searchBarPresenter());
            ZalnoTroSearchBarInjector.injectEventBus(instance, (ZalnoTroRepository) appComponent.uuidCache.get());
            ZalnoTroSearchBarInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.refillStore.get());
            return instance;
        }

        public final ZalnoTroSearchFragment injectSearch(ZalnoTroSearchFragment instance) {
            ZalnoTroSearchInjector.injectTracker(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            ZalnoTroSearchInjector.injectDialogListener(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            ZalnoTroSearchInjector.injectNavigator(instance, (ZalnoTroNavigator) mainComponent.zalnoTroNavigatorProvider.get());
            ZalnoTroSearchInjector.injectPresenter(instance, searchPresenter());
            ZalnoTroSearchInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.homeProvider.get());
            ZalnoTroSearchInjector.injectLocationRepository(instance, (LocationRepository) appComponent.analyticsCache.get());
            ZalnoTroSearchInjector.injectZalnoTroRepository(instance, (ZalnoTroRepository) appComponent.uuidCache.get());
            ZalnoTroSearchInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.refillStore.get());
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
            ZalnoTroCoveredDialogInjector.injectPresenter(instance, (FeatureFlags) appComponent.authInterceptorProvider.get());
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
            SelbeToHomeInjector.injectNavigator(instance, (SelbeToNavigator) mainComponent.selbeToNavigatorProvider.get());
            return instance;
        }

        /**
         * The only screen in this component that receives the CartRepository; the category screen
         * gets the same repository and tracking but no cart.
         */
        public final SelbeToProductDetailsFragment injectProductDetails(final SelbeToProductDetailsFragment instance) {
            SelbeToProductDetailsInjector.injectNavigator(instance, (SelbeToNavigator) mainComponent.selbeToNavigatorProvider.get());
            SelbeToProductDetailsInjector.injectContext(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            SelbeToProductDetailsInjector.injectRepository(instance, (SelbeToRepository) appComponent.notificationStore.get());
            SelbeToProductDetailsInjector.injectTracking(instance, (CartActions) appComponent.apiStore.get());
            SelbeToProductDetailsInjector.injectCartRepository(instance, (CartRepository) appComponent.retrofitStore.get());
            return instance;
        }

        @Override
        public void injectSelbeToCategoryFragment(final SelbeToCategoryFragment fragment) {
            injectCategory(fragment);
        }

        public final SelbeToCategoryFragment injectCategory(SelbeToCategoryFragment instance) {
            SelbeToCategoryInjector.injectDialogManager(instance, (DialogManager) mainComponent.dialogManagerProvider.get());
            SelbeToCategoryInjector.injectNavigator(instance, (SelbeToNavigator) mainComponent.selbeToNavigatorProvider.get());
            SelbeToCategoryInjector.injectContext(instance, DoubleCheck.lazy(mainComponent.contextProvider));
            SelbeToCategoryInjector.injectRepository(instance, (SelbeToRepository) appComponent.notificationStore.get());
            SelbeToCategoryInjector.injectTracking(instance, (CartActions) appComponent.apiStore.get());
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
        public MainComponentBuilder savedInstanceState(Bundle bundle) {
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
                    new NavigationModule2(),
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
    public static final class ZalnoTroComponentBuilder implements ZalnoTroViewModel.Builder {
        @Override
        public ZalnoTroViewModel build() {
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
