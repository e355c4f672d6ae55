package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.savingscards.DraveRioRepository;

/**
 * Needs only ServiceModule; get() just forwards the stored module to provideEligibility.
 */
public final class EligibilityFactory implements Factory {
    public final ServiceModule module;

    public EligibilityFactory(ServiceModule module) {
        this.module = module;
    }

    public static EligibilityFactory create(ServiceModule module) {
        return new EligibilityFactory(module);
    }

    /**
     * Callable without a factory instance.
     */
    public static DraveRioRepository provideEligibility(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDraveRioRepository());
    }

    @Override
    public DraveRioRepository get() {
        return provideEligibility(module);
    }
}
