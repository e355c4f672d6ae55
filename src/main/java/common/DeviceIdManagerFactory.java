/*
 * Dagger factory that builds DeviceIdManager from two providers. create wraps the providers; get
 * reads each provider and passes the results to newInstance, which calls the constructor. Nothing
 * is cached here, so each get() makes a new manager.
 */
package common;

import app.common.DeviceIdManager;
import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;

/**
 * Builds DeviceIdManager through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class DeviceIdManagerFactory implements dagger.internal.Factory {
    /**
     * The providers are raw types, so get() casts each value to the constructor's parameter type.
     * A provider of any other type fails there with ClassCastException.
     */
    public final dagger.internal.Provider preferenceStoreProvider;
    public final dagger.internal.Provider keyStoreEncryptionManagerProvider;

    public DeviceIdManagerFactory(dagger.internal.Provider preferenceStoreProvider, dagger.internal.Provider keyStoreEncryptionManagerProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.keyStoreEncryptionManagerProvider = keyStoreEncryptionManagerProvider;
    }

    public static DeviceIdManagerFactory create(dagger.internal.Provider preferenceStoreProvider, dagger.internal.Provider keyStoreEncryptionManagerProvider) {
        return new DeviceIdManagerFactory(preferenceStoreProvider, keyStoreEncryptionManagerProvider);
    }

    public static DeviceIdManager newInstance(PreferenceStore preferenceStore, KeyStoreEncryptionManager keyStoreEncryptionManager) {
        return new DeviceIdManager(preferenceStore, keyStoreEncryptionManager);
    }

    @Override
    public DeviceIdManager get() {
        return newInstance((PreferenceStore) this.preferenceStoreProvider.get(), (KeyStoreEncryptionManager) this.keyStoreEncryptionManagerProvider.get());
    }
}
