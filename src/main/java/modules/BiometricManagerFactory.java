/*
 * Obtains a biometric manager from BiometricModule.createBiometricManager, using the application
 * Context from the stored provider. The result is typed as Object here, so whoever injects it has
 * to cast it to a concrete type.
 */
package modules;

import android.content.Context;
import app.di.BiometricModule;

/**
 * Supplies the BiometricManager through BiometricModule.createBiometricManager, as the component calls it.
 */
public final class BiometricManagerFactory implements dagger.internal.Factory {
    public final BiometricModule module;
    public final dagger.internal.Provider applicationContextProviderProvider;

    public BiometricManagerFactory(BiometricModule module, dagger.internal.Provider applicationContextProviderProvider) {
        this.module = module;
        this.applicationContextProviderProvider = applicationContextProviderProvider;
    }

    public static BiometricManagerFactory create(BiometricModule module, dagger.internal.Provider applicationContextProviderProvider) {
        return new BiometricManagerFactory(module, applicationContextProviderProvider);
    }

    /**
     * The value is null-checked before it is widened to Object. A null from the module throws
     * NullPointerException rather than reaching the caller.
     */
    public static Object provideBiometricManager(BiometricModule module, Context applicationContextProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.createBiometricManager(applicationContextProvider));
    }

    /**
     * Calls the provider anew on each get and keeps no manager between calls.
     */
    @Override
    public Object get() {
        return provideBiometricManager(this.module, (Context) this.applicationContextProviderProvider.get());
    }
}
