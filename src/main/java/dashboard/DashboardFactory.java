/*
 * Supplies HomeViewModel instances from fourteen providers captured at construction. No provider
 * is asked for anything until get(), which takes one value from each, casts it and passes all
 * fourteen positionally to newInstance. newInstance then hands them to the HomeViewModel
 * constructor in the same order. Several field names do not match the types their providers yield,
 * so the casts in get() decide what each provider must supply. One input, PushNotificationManager,
 * is the type CoordinatorFactory builds.
 */
package dashboard;

import account.balance.AccountBalanceViewModel;
import app.analytics.FeatureFlags;
import app.analytics.CheckoutActions;
import app.auth.LoginSessionManager;
import app.carousel2.CarouselController;
import app.cart.usecase.PrescriptionCartRepository;
import app.common.PreferenceStore;
import app.orders.OrderRepository;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import app.selbeto.callbacks.ProductCallbackRegistrar;
import cart2.CartRepository;
import com.fentero.patient.notification.push.PushNotificationManager;
import com.fentero.patient.ui.home.HomeViewModel;
import emergency.EmergencyMessageRepository;

/**
 * Builds HomeViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class DashboardFactory implements dagger.internal.Factory {
    /**
     * The raw Provider fields leave type checks to the casts in get(), so a mismatch surfaces as a
     * ClassCastException only when a HomeViewModel is built.
     */
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;
    public final dagger.internal.Provider appFeatureFlagsProvider;
    public final dagger.internal.Provider profileRepositoryProvider;
    /**
     * Must yield an AccountBalanceViewModel, the fourth constructor argument.
     */
    public final dagger.internal.Provider accountRepositoryProvider;
    /**
     * Must yield a PrescriptionCartRepository, the fifth argument.
     */
    public final dagger.internal.Provider getPrescriptionsUseCaseProvider;
    public final dagger.internal.Provider prescriptionRepositoryProvider;
    public final dagger.internal.Provider orderRepositoryProvider;
    /**
     * Must yield an EmergencyMessageRepository, the eighth argument.
     */
    public final dagger.internal.Provider contentRepositoryProvider;
    public final dagger.internal.Provider sharedPreferencesManagerProvider;
    /**
     * Must yield a CarouselController, the tenth argument.
     */
    public final dagger.internal.Provider carouselRepositoryProvider;
    /**
     * Must yield a ProductCallbackRegistrar, the eleventh argument.
     */
    public final dagger.internal.Provider covidTestKitsRepositoryProvider;
    public final dagger.internal.Provider pushNotificationManagerProvider;
    public final dagger.internal.Provider cartRepositoryProvider;
    /**
     * Must yield a LoginSessionManager, passed last.
     */
    public final dagger.internal.Provider authRepositoryProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory creates no
     * dependency, and a null provider fails only at the first get().
     */
    public DashboardFactory(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider appFeatureFlagsProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider accountRepositoryProvider, dagger.internal.Provider getPrescriptionsUseCaseProvider, dagger.internal.Provider prescriptionRepositoryProvider, dagger.internal.Provider orderRepositoryProvider, dagger.internal.Provider contentRepositoryProvider, dagger.internal.Provider sharedPreferencesManagerProvider, dagger.internal.Provider carouselRepositoryProvider, dagger.internal.Provider covidTestKitsRepositoryProvider, dagger.internal.Provider pushNotificationManagerProvider, dagger.internal.Provider cartRepositoryProvider, dagger.internal.Provider authRepositoryProvider) {
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
        this.appFeatureFlagsProvider = appFeatureFlagsProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.getPrescriptionsUseCaseProvider = getPrescriptionsUseCaseProvider;
        this.prescriptionRepositoryProvider = prescriptionRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.carouselRepositoryProvider = carouselRepositoryProvider;
        this.covidTestKitsRepositoryProvider = covidTestKitsRepositoryProvider;
        this.pushNotificationManagerProvider = pushNotificationManagerProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    /**
     * Same as the constructor. Its parameter order must match the constructor's, because all
     * fourteen parameters share the raw Provider type: a swapped pair still compiles and shows up
     * only when get() casts the values.
     */
    public static DashboardFactory create(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider appFeatureFlagsProvider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider accountRepositoryProvider, dagger.internal.Provider getPrescriptionsUseCaseProvider, dagger.internal.Provider prescriptionRepositoryProvider, dagger.internal.Provider orderRepositoryProvider, dagger.internal.Provider contentRepositoryProvider, dagger.internal.Provider sharedPreferencesManagerProvider, dagger.internal.Provider carouselRepositoryProvider, dagger.internal.Provider covidTestKitsRepositoryProvider, dagger.internal.Provider pushNotificationManagerProvider, dagger.internal.Provider cartRepositoryProvider, dagger.internal.Provider authRepositoryProvider) {
        return new DashboardFactory(esiAnalyticsTrackerProvider, appFeatureFlagsProvider, profileRepositoryProvider, accountRepositoryProvider, getPrescriptionsUseCaseProvider, prescriptionRepositoryProvider, orderRepositoryProvider, contentRepositoryProvider, sharedPreferencesManagerProvider, carouselRepositoryProvider, covidTestKitsRepositoryProvider, pushNotificationManagerProvider, cartRepositoryProvider, authRepositoryProvider);
    }

    /**
     * Builds from ready values with no providers, passing the fourteen arguments to
     * HomeViewModel's constructor in the same order. Adding a dependency therefore means changing
     * this method, the constructor, create and get together.
     */
    public static HomeViewModel newInstance(CheckoutActions esiAnalyticsTracker, FeatureFlags appFeatureFlags, ProfileRepository profileRepository, AccountBalanceViewModel accountRepository, PrescriptionCartRepository getPrescriptionsUseCase, PrescriptionManager prescriptionRepository, OrderRepository orderRepository, EmergencyMessageRepository contentRepository, PreferenceStore sharedPreferencesManager, CarouselController carouselRepository, ProductCallbackRegistrar covidTestKitsRepository, PushNotificationManager pushNotificationManager, CartRepository cartRepository, LoginSessionManager authRepository) {
        return new HomeViewModel(esiAnalyticsTracker, appFeatureFlags, profileRepository, accountRepository, getPrescriptionsUseCase, prescriptionRepository, orderRepository, contentRepository, sharedPreferencesManager, carouselRepository, covidTestKitsRepository, pushNotificationManager, cartRepository, authRepository);
    }

    /**
     * The class implements the raw Factory, so this override narrows get()'s return from Object to
     * HomeViewModel.
     */
    @Override
    public HomeViewModel get() {
        // Each call asks every provider once, so a second get() yields a second HomeViewModel;
        // whether its inputs are shared with the first depends on each provider. For example, if
        // every provider builds a fresh object, two calls create two view models and 28 dependency
        // objects.
        return newInstance((CheckoutActions) this.esiAnalyticsTrackerProvider.get(), (FeatureFlags) this.appFeatureFlagsProvider.get(), (ProfileRepository) this.profileRepositoryProvider.get(), (AccountBalanceViewModel) this.accountRepositoryProvider.get(), (PrescriptionCartRepository) this.getPrescriptionsUseCaseProvider.get(), (PrescriptionManager) this.prescriptionRepositoryProvider.get(), (OrderRepository) this.orderRepositoryProvider.get(), (EmergencyMessageRepository) this.contentRepositoryProvider.get(), (PreferenceStore) this.sharedPreferencesManagerProvider.get(), (CarouselController) this.carouselRepositoryProvider.get(), (ProductCallbackRegistrar) this.covidTestKitsRepositoryProvider.get(), (PushNotificationManager) this.pushNotificationManagerProvider.get(), (CartRepository) this.cartRepositoryProvider.get(), (LoginSessionManager) this.authRepositoryProvider.get());
    }
}
