/*
 * Supplies a KeyguardManager from BiometricModule.createKeyguardManager, given a Context. get()
 * reads the Context provider and delegates to the static method.
 */
package app.di;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardManagerFactory implements dagger.internal.Factory<KeyguardManager> {
    public final BiometricModule component;
    /**
     * Source of the Context handed to createKeyguardManager; it is read on each get().
     */
    public final dagger.internal.Provider<Context> provider;

    public KeyguardManagerFactory(BiometricModule biometricModule, dagger.internal.Provider<Context> contextProvider) {
        this.component = biometricModule;
        this.provider = contextProvider;
    }

    public static KeyguardManagerFactory create(BiometricModule biometricModule, dagger.internal.Provider<Context> contextProvider) {
        return new KeyguardManagerFactory(biometricModule, contextProvider);
    }

    /**
     * Unlike the other factories here, the module result is returned as is, without passing
     * through Preconditions.checkNotNullFromProvides or a cast.
     */
    public static KeyguardManager provideKeyguardManager(BiometricModule biometricModule, Context context) {
        // If the module can return null, callers of this method receive that null.
        // DecryptionHelperFactory passes this type into createFingerprintAuth.
        return biometricModule.createKeyguardManager(context);
    }

    @Override
    public KeyguardManager get() {
        return provideKeyguardManager(this.component, this.provider.get());
    }
}
