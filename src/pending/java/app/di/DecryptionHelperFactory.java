package app.di;

import android.app.KeyguardManager;

import app.common.FingerprintAuth;
import app.session.PatientSessionStore;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * Builds the FingerprintAuth from BiometricModule and five providers, one for each argument of
 * createFingerprintAuth.
 */
public final class DecryptionHelperFactory implements aq.d_2<FingerprintAuth> {
    public final BiometricModule component;
    public final aq.h_2<t.e_2> biometricManagerProvider;
    public final aq.h_2<PatientSessionStore> sessionStoreProvider;
    public final aq.h_2<KeyStore> keyStoreProvider;
    public final aq.h_2<KeyGenerator> keyGeneratorProvider;
    public final aq.h_2<KeyguardManager> keyguardManagerProvider;

    public DecryptionHelperFactory(BiometricModule biometricModule, aq.h_2<t.e_2> biometricManagerProvider, aq.h_2<PatientSessionStore> sessionStoreProvider, aq.h_2<KeyStore> keyStoreProvider, aq.h_2<KeyGenerator> keyGeneratorProvider, aq.h_2<KeyguardManager> keyguardManagerProvider) {
        this.component = biometricModule;
        this.biometricManagerProvider = biometricManagerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.keyGeneratorProvider = keyGeneratorProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
    }

    public static DecryptionHelperFactory create(BiometricModule biometricModule, aq.h_2<t.e_2> biometricManagerProvider, aq.h_2<PatientSessionStore> sessionStoreProvider, aq.h_2<KeyStore> keyStoreProvider, aq.h_2<KeyGenerator> keyGeneratorProvider, aq.h_2<KeyguardManager> keyguardManagerProvider) {
        return new DecryptionHelperFactory(biometricModule, biometricManagerProvider, sessionStoreProvider, keyStoreProvider, keyGeneratorProvider, keyguardManagerProvider);
    }

    /**
     * Argument order must match createFingerprintAuth: biometric manager, session store, key
     * store, key generator, keyguard manager.
     */
    public static FingerprintAuth provideDecryptionHelper(BiometricModule biometricModule, t.e_2 biometricManager, PatientSessionStore patientSessionStore, KeyStore keyStore, KeyGenerator keyGenerator, KeyguardManager keyguardManager) {
        return (FingerprintAuth) aq.g_2.d(biometricModule.createFingerprintAuth(biometricManager, patientSessionStore, keyStore, keyGenerator, keyguardManager));
    }

    /**
     * All five providers are read on every call, left to right. An exception in one skips the
     * providers after it and the module call.
     */
    @Override
    public FingerprintAuth get() {
        return provideDecryptionHelper(this.component, this.biometricManagerProvider.get(), this.sessionStoreProvider.get(), this.keyStoreProvider.get(), this.keyGeneratorProvider.get(), this.keyguardManagerProvider.get());
    }
}
