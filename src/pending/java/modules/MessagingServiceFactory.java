package modules;

import app.analytics.CheckoutActions;
import app.di.ServiceModule;
import app.navigation3.Tracker;
import app.profile2.ProfileRepository;

/**
 * Supplies Object through ServiceModule.provideMessagingService, as the component calls it.
 */
public final class MessagingServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider retrofitProviderProvider;
    public final dagger.internal.Provider profileRepositoryProviderProvider;
    public final dagger.internal.Provider trackerProviderProvider;
    public final dagger.internal.Provider tokenManagerProviderProvider;
    public final dagger.internal.Provider checkoutActionsProviderProvider;

    public MessagingServiceFactory(ServiceModule module, dagger.internal.Provider retrofitProviderProvider, dagger.internal.Provider profileRepositoryProviderProvider, dagger.internal.Provider trackerProviderProvider, dagger.internal.Provider tokenManagerProviderProvider, dagger.internal.Provider checkoutActionsProviderProvider) {
        this.module = module;
        this.retrofitProviderProvider = retrofitProviderProvider;
        this.profileRepositoryProviderProvider = profileRepositoryProviderProvider;
        this.trackerProviderProvider = trackerProviderProvider;
        this.tokenManagerProviderProvider = tokenManagerProviderProvider;
        this.checkoutActionsProviderProvider = checkoutActionsProviderProvider;
    }

    public static MessagingServiceFactory create(ServiceModule module, dagger.internal.Provider retrofitProviderProvider, dagger.internal.Provider profileRepositoryProviderProvider, dagger.internal.Provider trackerProviderProvider, dagger.internal.Provider tokenManagerProviderProvider, dagger.internal.Provider checkoutActionsProviderProvider) {
        return new MessagingServiceFactory(module, retrofitProviderProvider, profileRepositoryProviderProvider, trackerProviderProvider, tokenManagerProviderProvider, checkoutActionsProviderProvider);
    }

    public static Object provideMessagingService(ServiceModule module, Object retrofitProvider, ProfileRepository profileRepositoryProvider, Tracker trackerProvider, Object tokenManagerProvider, CheckoutActions checkoutActionsProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMessagingService(retrofitProvider, profileRepositoryProvider, trackerProvider, tokenManagerProvider, checkoutActionsProvider));
    }

    @Override
    public Object get() {
        return provideMessagingService(this.module, (Object) this.retrofitProviderProvider.get(), (ProfileRepository) this.profileRepositoryProviderProvider.get(), (Tracker) this.trackerProviderProvider.get(), (Object) this.tokenManagerProviderProvider.get(), (CheckoutActions) this.checkoutActionsProviderProvider.get());
    }
}
