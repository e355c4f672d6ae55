package modules;

import app.cart.usecase.PrescriptionCartRepository;
import app.di.CartUseCaseModule;
import app.navigation3.Tracker;
import app.profile2.ProfileRepository;
import cart2.CartRepository;

/**
 * Supplies PrescriptionCartRepository through CartUseCaseModule.provideGetPrescriptionsUseCase, as the component calls it.
 */
public final class PrescriptionCartRepositoryFactory implements dagger.internal.Factory {
    public final CartUseCaseModule module;
    public final dagger.internal.Provider profileRepositoryProvider;
    public final dagger.internal.Provider trackerProvider;
    public final dagger.internal.Provider cartRepositoryProvider;

    public PrescriptionCartRepositoryFactory(CartUseCaseModule module, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider trackerProvider, dagger.internal.Provider cartRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.trackerProvider = trackerProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static PrescriptionCartRepositoryFactory create(CartUseCaseModule module, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider trackerProvider, dagger.internal.Provider cartRepositoryProvider) {
        return new PrescriptionCartRepositoryFactory(module, profileRepositoryProvider, trackerProvider, cartRepositoryProvider);
    }

    public static PrescriptionCartRepository provide(CartUseCaseModule module, ProfileRepository profileRepository, Tracker tracker, CartRepository cartRepository) {
        return (PrescriptionCartRepository) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetPrescriptionsUseCase(profileRepository, tracker, cartRepository));
    }

    @Override
    public PrescriptionCartRepository get() {
        return provide(this.module, (ProfileRepository) this.profileRepositoryProvider.get(), (Tracker) this.trackerProvider.get(), (CartRepository) this.cartRepositoryProvider.get());
    }
}
