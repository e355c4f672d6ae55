/*
 * Creates a DraveRioRepository from a Retrofit instance via
 * ServiceModule.provideDraveRioRepository. Each get() reads the Retrofit provider afresh and goes
 * through the static provideEligibility, so the null check applies on both paths and no repository
 * is kept between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.savingscards.DraveRioRepository;

/**
 * Needs ServiceModule and the Retrofit the DraveRio service is built on; get() forwards both to provideEligibility.
 */
public final class EligibilityFactory implements Factory {
    public final ServiceModule module;
    /**
     * Must yield a retrofit2.Retrofit; get() casts its value and throws ClassCastException
     * otherwise.
     */
    public final dagger.internal.Provider retrofitProvider;

    public EligibilityFactory(ServiceModule module, dagger.internal.Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static EligibilityFactory create(ServiceModule module, dagger.internal.Provider retrofitProvider) {
        return new EligibilityFactory(module, retrofitProvider);
    }

    public static DraveRioRepository provideEligibility(ServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDraveRioRepository(retrofit));
    }

    @Override
    public DraveRioRepository get() {
        return provideEligibility(module, (retrofit2.Retrofit) retrofitProvider.get());
    }
}
