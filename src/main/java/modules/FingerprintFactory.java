package modules;

import android.app.KeyguardManager;
import android.content.Context;
import app.di.BiometricModule;

/**
 * Supplies the KeyguardManager through BiometricModule.createKeyguardManager: the component hands this
 * factory to DecryptionHelperFactory as its keyguard manager provider. The module's result may be null
 * and is returned as is, as KeyguardManagerFactory does.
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

    public static KeyguardManager provideFingerprint(BiometricModule module, Context applicationContextProvider) {
        return module.createKeyguardManager(applicationContextProvider);
    }

    @Override
    public KeyguardManager get() {
        return provideFingerprint(this.module, (Context) this.applicationContextProviderProvider.get());
    }
}
