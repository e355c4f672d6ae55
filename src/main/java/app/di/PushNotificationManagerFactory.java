/*
 * Builds a PushNotificationManager from six collaborators. Each get() fetches a Context,
 * NotificationPreferencesSync, PreferenceStore, KeyStoreEncryptionManager, DeviceIdManager and
 * CheckoutActions from its provider and casts each one. It passes them with the ServiceModule to
 * the static providePushNotificationManager. That method forwards them in the same order to the
 * module and turns a null result into an exception.
 */
package app.di;

import android.content.Context;
import app.analytics.CheckoutActions;
import app.common.DeviceIdManager;
import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;
import com.fentero.patient.notification.push.PushNotificationManager;
import notifications.NotificationPreferencesSync;

/**
 * Supplies the PushNotificationManager (the activity's and the messaging service's) through
 * ServiceModule.providePushNotificationManager.
 */
public final class PushNotificationManagerFactory implements dagger.internal.Factory<PushNotificationManager> {
    public final ServiceModule module;
    /**
     * The providers are raw, so only the casts in get() tie each one to its type; a provider wired
     * with the wrong type compiles and fails with ClassCastException only when get() runs.
     */
    public final dagger.internal.Provider contextProvider;
    public final dagger.internal.Provider notificationPreferencesSyncProvider;
    public final dagger.internal.Provider preferenceStoreProvider;
    public final dagger.internal.Provider keyStoreEncryptionManagerProvider;
    public final dagger.internal.Provider deviceIdManagerProvider;
    public final dagger.internal.Provider checkoutActionsProvider;

    public PushNotificationManagerFactory(ServiceModule module, dagger.internal.Provider contextProvider, dagger.internal.Provider notificationPreferencesSyncProvider, dagger.internal.Provider preferenceStoreProvider, dagger.internal.Provider keyStoreEncryptionManagerProvider, dagger.internal.Provider deviceIdManagerProvider, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.notificationPreferencesSyncProvider = notificationPreferencesSyncProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.keyStoreEncryptionManagerProvider = keyStoreEncryptionManagerProvider;
        this.deviceIdManagerProvider = deviceIdManagerProvider;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    /**
     * Takes its arguments in the constructor's order; swapping two providers compiles but breaks
     * the matching casts in get().
     */
    public static PushNotificationManagerFactory create(ServiceModule module, dagger.internal.Provider contextProvider, dagger.internal.Provider notificationPreferencesSyncProvider, dagger.internal.Provider preferenceStoreProvider, dagger.internal.Provider keyStoreEncryptionManagerProvider, dagger.internal.Provider deviceIdManagerProvider, dagger.internal.Provider checkoutActionsProvider) {
        return new PushNotificationManagerFactory(module, contextProvider, notificationPreferencesSyncProvider, preferenceStoreProvider, keyStoreEncryptionManagerProvider, deviceIdManagerProvider, checkoutActionsProvider);
    }

    /**
     * Callable without a factory instance when every dependency is already at hand; the arguments
     * go to the module unchanged and in this order.
     */
    public static PushNotificationManager providePushNotificationManager(ServiceModule module, Context context, NotificationPreferencesSync notificationPreferencesSync, PreferenceStore preferenceStore, KeyStoreEncryptionManager keyStoreEncryptionManager, DeviceIdManager deviceIdManager, CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePushNotificationManager(context, notificationPreferencesSync, preferenceStore, keyStoreEncryptionManager, deviceIdManager, checkoutActions));
    }

    @Override
    public PushNotificationManager get() {
        // Each provider is asked once per call, left to right, and nothing is kept between calls,
        // so whether the same manager comes back depends on how the providers and the module are
        // set up.
        return providePushNotificationManager(module, (Context) contextProvider.get(), (NotificationPreferencesSync) notificationPreferencesSyncProvider.get(), (PreferenceStore) preferenceStoreProvider.get(), (KeyStoreEncryptionManager) keyStoreEncryptionManagerProvider.get(), (DeviceIdManager) deviceIdManagerProvider.get(), (CheckoutActions) checkoutActionsProvider.get());
    }
}
