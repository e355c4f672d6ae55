package modules;

import android.content.Context;
import app.di.BiometricModule;

/**
 * Supplies Object through BiometricModule.provideFingerprint, as the component calls it.
 */
public final class FingerprintFactory implements dagger.internal.Factory {
    public final BiometricModule module;
    public final dagger.internal.Provider applicationContextProviderProvider;

    public FingerprintFactory(BiometricModule module, dagger.internal.Provider applicationContextProviderProvider) {
        this.module = module;
        this.applicationContextProviderProvider = applicationContextProviderProvider;
    }

    public static FingerprintFactory create(BiometricModule module, dagger.internal.Provider applicationContextProviderProvider) {
        return new FingerprintFactory(module, applicationContextProviderProvider);
    }

    public static Object provideFingerprint(BiometricModule module, Context applicationContextProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFingerprint(applicationContextProvider));
    }

    @Override
    public Object get() {
        return provideFingerprint(this.module, (Context) this.applicationContextProviderProvider.get());
    }
}
