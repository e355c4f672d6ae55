/*
 * Produces a FingerprintAuth by handing a BiometricManager, the PatientSessionStore, a KeyStore, a
 * KeyGenerator and a KeyguardManager to BiometricModule.createFingerprintAuth. The KeyStore,
 * KeyGenerator and KeyguardManager types are the same ones that KeyStoreFactory,
 * KeyGeneratorFactory and KeyguardManagerFactory produce from a BiometricModule. get() resolves
 * all five providers and passes them in the module's parameter order, and the result is
 * null-checked before it is returned.
 */
package app.di;

import android.app.KeyguardManager;

import app.common.FingerprintAuth;
import app.session.PatientSessionStore;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

public final class DecryptionHelperFactory implements dagger.internal.Factory<FingerprintAuth> {
    /**
     * Module whose createFingerprintAuth builds the result; it is held for the lifetime of this
     * factory.
     */
    public final BiometricModule component;
    public final dagger.internal.Provider<androidx.biometric.BiometricManager> biometricManagerProvider;
    public final dagger.internal.Provider<PatientSessionStore> sessionStoreProvider;
    public final dagger.internal.Provider<KeyStore> keyStoreProvider;
    public final dagger.internal.Provider<KeyGenerator> keyGeneratorProvider;
    /**
     * If KeyguardManagerFactory supplies this value, it has not passed a null check, because that
     * factory returns createKeyguardManager's result as is.
     */
    public final dagger.internal.Provider<KeyguardManager> keyguardManagerProvider;

    public DecryptionHelperFactory(BiometricModule biometricModule, dagger.internal.Provider<androidx.biometric.BiometricManager> biometricManagerProvider, dagger.internal.Provider<PatientSessionStore> sessionStoreProvider, dagger.internal.Provider<KeyStore> keyStoreProvider, dagger.internal.Provider<KeyGenerator> keyGeneratorProvider, dagger.internal.Provider<KeyguardManager> keyguardManagerProvider) {
        this.component = biometricModule;
        this.biometricManagerProvider = biometricManagerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.keyGeneratorProvider = keyGeneratorProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
    }

    public static DecryptionHelperFactory create(BiometricModule biometricModule, dagger.internal.Provider<androidx.biometric.BiometricManager> biometricManagerProvider, dagger.internal.Provider<PatientSessionStore> sessionStoreProvider, dagger.internal.Provider<KeyStore> keyStoreProvider, dagger.internal.Provider<KeyGenerator> keyGeneratorProvider, dagger.internal.Provider<KeyguardManager> keyguardManagerProvider) {
        return new DecryptionHelperFactory(biometricModule, biometricManagerProvider, sessionStoreProvider, keyStoreProvider, keyGeneratorProvider, keyguardManagerProvider);
    }

    public static FingerprintAuth provideDecryptionHelper(BiometricModule biometricModule, androidx.biometric.BiometricManager biometricManager, PatientSessionStore patientSessionStore, KeyStore keyStore, KeyGenerator keyGenerator, KeyguardManager keyguardManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(biometricModule.createFingerprintAuth(biometricManager, patientSessionStore, keyStore, keyGenerator, keyguardManager));
    }

    @Override
    public FingerprintAuth get() {
        // Each provider is read once per call, in createFingerprintAuth's parameter order. The
        // factory keeps no result, so every call asks the module again with whatever the providers
        // return.
        return provideDecryptionHelper(this.component, this.biometricManagerProvider.get(), this.sessionStoreProvider.get(), this.keyStoreProvider.get(), this.keyGeneratorProvider.get(), this.keyguardManagerProvider.get());
    }
}
