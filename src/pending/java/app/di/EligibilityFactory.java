package app.di;

import aq.d_2;
import aq.g_2;
import app.savingscards.DraveRioRepository;

/**
 * Needs only ServiceModule; get() just forwards the stored module to provideEligibility.
 */
public final class EligibilityFactory implements d_2 {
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
        return g_2.d(instance.provideDraveRioRepository());
    }

    @Override
    public DraveRioRepository get() {
        return provideEligibility(module);
    }
}
