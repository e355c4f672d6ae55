/*
 * Assembles a VaccinationPdfExporter from five dependencies by calling
 * ServiceModule.provideVaccinationPdfExporter: a PharmacyService, a ProfileRepository, a Tracker,
 * a TempFileStore and CheckoutActions. Each dependency sits behind its own provider, and get reads
 * all five in that fixed order before one module call. The static provideMessagingService takes
 * already-resolved values for callers that hold them.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ServiceModule;
import app.navigation3.TempFileStore;
import app.navigation3.Tracker;
import app.profile2.ProfileRepository;
import app.remote.api.PharmacyService;
import beldadex.VaccinationPdfExporter;

/**
 * Supplies the VaccinationPdfExporter through ServiceModule.provideVaccinationPdfExporter (the module method over
 * these five values), as the component calls it.
 */
public final class MessagingServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    /**
     * Must yield a PharmacyService, the module's first argument, because get casts its value to
     * that type.
     */
    public final dagger.internal.Provider retrofitProviderProvider;
    /**
     * Must yield a ProfileRepository, which is passed second.
     */
    public final dagger.internal.Provider profileRepositoryProviderProvider;
    /**
     * Must yield a Tracker, which is passed third.
     */
    public final dagger.internal.Provider trackerProviderProvider;
    /**
     * Must yield a TempFileStore, which is passed fourth.
     */
    public final dagger.internal.Provider tokenManagerProviderProvider;
    /**
     * Must yield CheckoutActions, which are passed last.
     */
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

    /**
     * Forwards its five values to the module unchanged and in the same order. A null exporter from
     * the module throws NullPointerException.
     */
    public static VaccinationPdfExporter provideMessagingService(ServiceModule module, PharmacyService retrofitProvider, ProfileRepository profileRepositoryProvider, Tracker trackerProvider, TempFileStore tokenManagerProvider, CheckoutActions checkoutActionsProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVaccinationPdfExporter(retrofitProvider, profileRepositoryProvider, trackerProvider, tokenManagerProvider, checkoutActionsProvider));
    }

    /**
     * A ClassCastException from any of the five casts stops the call before the module is reached.
     * By then the providers earlier in the list will already have been called.
     */
    @Override
    public VaccinationPdfExporter get() {
        return provideMessagingService(this.module, (PharmacyService) this.retrofitProviderProvider.get(), (ProfileRepository) this.profileRepositoryProviderProvider.get(), (Tracker) this.trackerProviderProvider.get(), (TempFileStore) this.tokenManagerProviderProvider.get(), (CheckoutActions) this.checkoutActionsProviderProvider.get());
    }
}
