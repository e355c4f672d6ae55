/*
 * Builds a NotificationPreferencesSync each time get() runs. get() reads a
 * NotificationManagerCompat and a PharmacyService from the two typed providers and passes them
 * with the stored ServiceModule to the static provideNotificationPreferencesSync. That method
 * calls the module and rejects a null result. The providers carry generic types, so get() needs no
 * casts, and each call asks the module for a new object rather than reusing one.
 */
package app.di;

import app.remote.api.PharmacyService;
import notifications.NotificationPreferencesSync;

/**
 * Builds the NotificationPreferencesSync from ServiceModule, a androidx.core.app.NotificationManagerCompat provider and a
 * PharmacyService provider.
 */
public final class NotificationPreferencesSyncFactory implements dagger.internal.Factory<NotificationPreferencesSync> {
    /**
     * Holds the ServiceModule given to the constructor. get() passes it as the module instance on
     * every call.
     */
    public final ServiceModule component;
    /**
     * Yields the NotificationManagerCompat that becomes the first argument to the module method.
     */
    public final dagger.internal.Provider<androidx.core.app.NotificationManagerCompat> localBroadcastManagerProvider;
    /**
     * Yields the PharmacyService that becomes the second argument to the module method.
     */
    public final dagger.internal.Provider<PharmacyService> pharmacyServiceProvider;

    public NotificationPreferencesSyncFactory(ServiceModule serviceModule, dagger.internal.Provider<androidx.core.app.NotificationManagerCompat> localBroadcastManagerProvider, dagger.internal.Provider<PharmacyService> pharmacyServiceProvider) {
        this.component = serviceModule;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
        this.pharmacyServiceProvider = pharmacyServiceProvider;
    }

    public static NotificationPreferencesSyncFactory create(ServiceModule serviceModule, dagger.internal.Provider<androidx.core.app.NotificationManagerCompat> localBroadcastManagerProvider, dagger.internal.Provider<PharmacyService> pharmacyServiceProvider) {
        return new NotificationPreferencesSyncFactory(serviceModule, localBroadcastManagerProvider, pharmacyServiceProvider);
    }

    /**
     * The androidx.core.app.NotificationManagerCompat argument comes first, matching the parameter order of
     * provideNotificationPreferencesSync.
     */
    public static NotificationPreferencesSync provideNotificationPreferencesSync(ServiceModule serviceModule, androidx.core.app.NotificationManagerCompat localBroadcastManager, PharmacyService pharmacyService) {
        // Preconditions.checkNotNullFromProvides throws NullPointerException when the module
        // returns null, so callers never receive null from here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideNotificationPreferencesSync(localBroadcastManager, pharmacyService));
    }

    /**
     * Both providers are read on every call, androidx.core.app.NotificationManagerCompat first. An exception in either skips the module
     * call.
     */
    @Override
    public NotificationPreferencesSync get() {
        return provideNotificationPreferencesSync(this.component, this.localBroadcastManagerProvider.get(), this.pharmacyServiceProvider.get());
    }
}
