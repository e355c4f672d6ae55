package app.di;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Builds the KeyguardManager from a Context provider and BiometricModule.
 */
public final class KeyguardManagerFactory implements aq.d_2<KeyguardManager> {
    public final BiometricModule component;
    public final aq.h_2<Context> provider;

    public KeyguardManagerFactory(BiometricModule biometricModule, aq.h_2<Context> contextProvider) {
        this.component = biometricModule;
        this.provider = contextProvider;
    }

    public static KeyguardManagerFactory create(BiometricModule biometricModule, aq.h_2<Context> contextProvider) {
        return new KeyguardManagerFactory(biometricModule, contextProvider);
    }

    /**
     * Unlike the other factories here, the module result is returned as is, without passing
     * through aq.g_2.d or a cast.
     */
    public static KeyguardManager provideKeyguardManager(BiometricModule biometricModule, Context context) {
        return biometricModule.createKeyguardManager(context);
    }

    @Override
    public KeyguardManager get() {
        return provideKeyguardManager(this.component, this.provider.get());
    }
}
