/*
 * Builds a PrescriptionListViewModel on each get(). get() reads ten raw providers once each, in
 * field order, and casts each value to the type at that position of
 * DomainModule.providePrescriptionList. It then passes them with the stored DomainModule to the
 * static provide, which calls the module and rejects a null result. Because the providers are raw,
 * a wrongly typed binding shows up only at runtime as a ClassCastException in get(). An exception
 * from any provider stops the later providers from being read and the module from being called.
 * The casts in get() show what each provider must yield.
 */
package app.di;

import app.cart.usecase.CartAddRxUseCase;
import app.cart.usecase.CartMedicationUseCase;
import app.cart.usecase.PrescriptionCartRepository;
import app.common.ValvarexPackageChecker;
import app.orders.OrderRepository;
import app.prescription.PrescriptionFilters;
import app.prescription.PrescriptionListViewModel;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import com.fentero.core.data.local.cache.PrescriptionFilterCache;
import com.fentero.core.data.local.cache.PrescriptionSearchCache;

/**
 * Supplies the prescription list's PrescriptionListViewModel through DomainModule.providePrescriptionList,
 * from the ten values the component hands over in that method's order.
 */
public final class PrescriptionListInteractorFactory implements dagger.internal.Factory {
    public final DomainModule module;
    /**
     * Must yield a PrescriptionManager, the first argument passed to the module.
     */
    public final dagger.internal.Provider prescriptionRepositoryProvider;
    /**
     * Must yield an OrderRepository, the second argument passed to the module.
     */
    public final dagger.internal.Provider arg1Provider;
    /**
     * Must yield a ProfileRepository, the third argument passed to the module.
     */
    public final dagger.internal.Provider profileRepositoryProvider;
    /**
     * Must yield a PrescriptionFilterCache, the fourth argument passed to the module.
     */
    public final dagger.internal.Provider prescriptionFilterCacheProvider;
    /**
     * Must yield a PrescriptionSearchCache, the fifth argument passed to the module.
     */
    public final dagger.internal.Provider prescriptionSearchCacheProvider;
    /**
     * Must yield a PrescriptionFilters, the sixth argument passed to the module.
     */
    public final dagger.internal.Provider arg5Provider;
    /**
     * Must yield a ValvarexPackageChecker, the seventh argument passed to the module.
     */
    public final dagger.internal.Provider settingsStoreProvider;
    /**
     * Must yield a PrescriptionCartRepository, the eighth argument passed to the module.
     */
    public final dagger.internal.Provider arg7Provider;
    /**
     * Must yield a CartAddRxUseCase, the ninth argument passed to the module.
     */
    public final dagger.internal.Provider tokenProviderProvider;
    /**
     * Must yield a CartMedicationUseCase, the tenth and last argument passed to the module.
     */
    public final dagger.internal.Provider arg9Provider;

    /**
     * Stores the module and providers as given without reading any of them, so no provider is
     * queried until get() runs.
     */
    public PrescriptionListInteractorFactory(DomainModule module, dagger.internal.Provider prescriptionRepositoryProvider, dagger.internal.Provider arg1Provider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider prescriptionFilterCacheProvider, dagger.internal.Provider prescriptionSearchCacheProvider, dagger.internal.Provider arg5Provider, dagger.internal.Provider settingsStoreProvider, dagger.internal.Provider arg7Provider, dagger.internal.Provider tokenProviderProvider, dagger.internal.Provider arg9Provider) {
        this.module = module;
        this.prescriptionRepositoryProvider = prescriptionRepositoryProvider;
        this.arg1Provider = arg1Provider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.prescriptionFilterCacheProvider = prescriptionFilterCacheProvider;
        this.prescriptionSearchCacheProvider = prescriptionSearchCacheProvider;
        this.arg5Provider = arg5Provider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.arg7Provider = arg7Provider;
        this.tokenProviderProvider = tokenProviderProvider;
        this.arg9Provider = arg9Provider;
    }

    public static PrescriptionListInteractorFactory create(DomainModule module, dagger.internal.Provider prescriptionRepositoryProvider, dagger.internal.Provider arg1Provider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider prescriptionFilterCacheProvider, dagger.internal.Provider prescriptionSearchCacheProvider, dagger.internal.Provider arg5Provider, dagger.internal.Provider settingsStoreProvider, dagger.internal.Provider arg7Provider, dagger.internal.Provider tokenProviderProvider, dagger.internal.Provider arg9Provider) {
        return new PrescriptionListInteractorFactory(module, prescriptionRepositoryProvider, arg1Provider, profileRepositoryProvider, prescriptionFilterCacheProvider, prescriptionSearchCacheProvider, arg5Provider, settingsStoreProvider, arg7Provider, tokenProviderProvider, arg9Provider);
    }

    public static PrescriptionListViewModel provide(DomainModule module, PrescriptionManager prescriptionRepository, OrderRepository arg1, ProfileRepository profileRepository, PrescriptionFilterCache prescriptionFilterCache, PrescriptionSearchCache prescriptionSearchCache, PrescriptionFilters arg5, ValvarexPackageChecker settingsStore, PrescriptionCartRepository arg7, CartAddRxUseCase tokenProvider, CartMedicationUseCase arg9) {
        // Arguments reach the module strictly by position. Two parameters of the same type swapped
        // here would compile and pass the wrong values through silently.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionList(prescriptionRepository, arg1, profileRepository, prescriptionFilterCache, prescriptionSearchCache, arg5, settingsStore, arg7, tokenProvider, arg9));
    }

    @Override
    public PrescriptionListViewModel get() {
        return provide(this.module, (PrescriptionManager) this.prescriptionRepositoryProvider.get(), (OrderRepository) this.arg1Provider.get(), (ProfileRepository) this.profileRepositoryProvider.get(), (PrescriptionFilterCache) this.prescriptionFilterCacheProvider.get(), (PrescriptionSearchCache) this.prescriptionSearchCacheProvider.get(), (PrescriptionFilters) this.arg5Provider.get(), (ValvarexPackageChecker) this.settingsStoreProvider.get(), (PrescriptionCartRepository) this.arg7Provider.get(), (CartAddRxUseCase) this.tokenProviderProvider.get(), (CartMedicationUseCase) this.arg9Provider.get());
    }
}
