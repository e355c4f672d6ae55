/*
 * Supplies PushNotificationManager instances from six providers held since construction. No
 * provider is read until get(), which takes one value from each, casts it to the matching
 * constructor parameter type and passes all six to newInstance in a fixed order. Callers can use
 * newInstance to build without providers, or create in place of the constructor.
 */
package coordinator;

import android.content.Context;
import app.analytics.CheckoutActions;
import app.common.DeviceIdManager;
import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;
import com.fentero.patient.notification.push.PushNotificationManager;
import notifications.NotificationPreferencesSync;

/**
 * Builds PushNotificationManager through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class CoordinatorFactory implements dagger.internal.Factory<PushNotificationManager> {
    /**
     * The fields use the raw Provider type, so nothing checks what a provider yields until get()
     * casts it; a provider of the wrong type fails there with a ClassCastException, not at
     * construction.
     */
    public final dagger.internal.Provider contextProvider;
    /**
     * Must yield a NotificationPreferencesSync, passed second to the constructor.
     */
    public final dagger.internal.Provider pushNotificationRepositoryProvider;
    /**
     * Must yield a PreferenceStore, passed third.
     */
    public final dagger.internal.Provider sharedPreferencesManagerProvider;
    public final dagger.internal.Provider keyStoreEncryptionManagerProvider;
    public final dagger.internal.Provider deviceIdUtilityProvider;
    /**
     * Must yield a CheckoutActions, passed last.
     */
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;

    /**
     * Only stores the providers and calls none of them, so a null provider shows up only as a
     * NullPointerException on the first get().
     */
    public CoordinatorFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider pushNotificationRepositoryProvider, dagger.internal.Provider sharedPreferencesManagerProvider, dagger.internal.Provider keyStoreEncryptionManagerProvider, dagger.internal.Provider deviceIdUtilityProvider, dagger.internal.Provider esiAnalyticsTrackerProvider) {
        this.contextProvider = contextProvider;
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.keyStoreEncryptionManagerProvider = keyStoreEncryptionManagerProvider;
        this.deviceIdUtilityProvider = deviceIdUtilityProvider;
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
    }

    public static CoordinatorFactory create(dagger.internal.Provider contextProvider, dagger.internal.Provider pushNotificationRepositoryProvider, dagger.internal.Provider sharedPreferencesManagerProvider, dagger.internal.Provider keyStoreEncryptionManagerProvider, dagger.internal.Provider deviceIdUtilityProvider, dagger.internal.Provider esiAnalyticsTrackerProvider) {
        return new CoordinatorFactory(contextProvider, pushNotificationRepositoryProvider, sharedPreferencesManagerProvider, keyStoreEncryptionManagerProvider, deviceIdUtilityProvider, esiAnalyticsTrackerProvider);
    }

    /**
     * Builds one instance from ready values with no providers involved; the argument order must
     * match PushNotificationManager's constructor, and get() is the only caller here.
     */
    public static PushNotificationManager newInstance(Context context, NotificationPreferencesSync pushNotificationRepository, PreferenceStore sharedPreferencesManager, KeyStoreEncryptionManager keyStoreEncryptionManager, DeviceIdManager deviceIdUtility, CheckoutActions esiAnalyticsTracker) {
        return new PushNotificationManager(context, pushNotificationRepository, sharedPreferencesManager, keyStoreEncryptionManager, deviceIdUtility, esiAnalyticsTracker);
    }

    @Override
    public PushNotificationManager get() {
        // Calls every provider once per get(), so the manager is always new, while whether its six
        // inputs are shared or fresh depends on how each provider was built.
        return newInstance((Context) contextProvider.get(), (NotificationPreferencesSync) pushNotificationRepositoryProvider.get(), (PreferenceStore) sharedPreferencesManagerProvider.get(), (KeyStoreEncryptionManager) keyStoreEncryptionManagerProvider.get(), (DeviceIdManager) deviceIdUtilityProvider.get(), (CheckoutActions) esiAnalyticsTrackerProvider.get());
    }
}
