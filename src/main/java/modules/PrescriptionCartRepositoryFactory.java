/*
 * Assembles a PrescriptionCartRepository from three repositories or managers: a ProfileRepository,
 * a PrescriptionManager and a CartRepository. On get(), each is resolved from its stored provider
 * and passed, in that order, to CartUseCaseModule.provideGetPrescriptionsUseCase. A null result is
 * rejected. The static provide does the same for callers that already hold the three dependencies.
 */
package modules;

import app.cart.usecase.PrescriptionCartRepository;
import app.di.CartUseCaseModule;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import cart2.CartRepository;

/**
 * Supplies PrescriptionCartRepository through CartUseCaseModule.provideGetPrescriptionsUseCase, as the component calls it.
 */
public final class PrescriptionCartRepositoryFactory implements dagger.internal.Factory {
    /**
     * Module instance that performs the construction; it is a CartUseCaseModule, not the
     * ProvidersModule used by the presenter factories.
     */
    public final CartUseCaseModule module;
    /**
     * Must yield a ProfileRepository; get() casts its value to that type.
     */
    public final dagger.internal.Provider profileRepositoryProvider;
    /**
     * Must yield a PrescriptionManager, which becomes the module's second argument.
     */
    public final dagger.internal.Provider prescriptionManagerProvider;
    /**
     * Must yield a CartRepository, passed as the module's third argument.
     */
    public final dagger.internal.Provider cartRepositoryProvider;

    public PrescriptionCartRepositoryFactory(CartUseCaseModule module, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider prescriptionManagerProvider, dagger.internal.Provider cartRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.prescriptionManagerProvider = prescriptionManagerProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static PrescriptionCartRepositoryFactory create(CartUseCaseModule module, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider prescriptionManagerProvider, dagger.internal.Provider cartRepositoryProvider) {
        return new PrescriptionCartRepositoryFactory(module, profileRepositoryProvider, prescriptionManagerProvider, cartRepositoryProvider);
    }

    public static PrescriptionCartRepository provide(CartUseCaseModule module, ProfileRepository profileRepository, PrescriptionManager prescriptionManager, CartRepository cartRepository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null repository never escapes.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetPrescriptionsUseCase(profileRepository, prescriptionManager, cartRepository));
    }

    @Override
    public PrescriptionCartRepository get() {
        // Providers are called left to right (profile, prescription manager, cart) on each call,
        // and a new repository is requested every time.
        return provide(this.module, (ProfileRepository) this.profileRepositoryProvider.get(), (PrescriptionManager) this.prescriptionManagerProvider.get(), (CartRepository) this.cartRepositoryProvider.get());
    }
}
