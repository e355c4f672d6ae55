package app.di;

import app.remote.api.PharmacyService;
import notifications.NotificationPreferencesSync;

/**
 * Builds the NotificationPreferencesSync from ServiceModule, a q4.l_2 provider and a
 * PharmacyService provider.
 */
public final class SearchResultFactory2 implements aq.d_2<NotificationPreferencesSync> {
    public final ServiceModule component;
    public final aq.h_2<q4.l_2> localBroadcastManagerProvider;
    public final aq.h_2<PharmacyService> pharmacyServiceProvider;

    public SearchResultFactory2(ServiceModule serviceModule, aq.h_2<q4.l_2> localBroadcastManagerProvider, aq.h_2<PharmacyService> pharmacyServiceProvider) {
        this.component = serviceModule;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
        this.pharmacyServiceProvider = pharmacyServiceProvider;
    }

    public static SearchResultFactory2 create(ServiceModule serviceModule, aq.h_2<q4.l_2> localBroadcastManagerProvider, aq.h_2<PharmacyService> pharmacyServiceProvider) {
        return new SearchResultFactory2(serviceModule, localBroadcastManagerProvider, pharmacyServiceProvider);
    }

    /**
     * The q4.l_2 argument comes first, matching the parameter order of
     * provideNotificationPreferencesSync.
     */
    public static NotificationPreferencesSync provideSearchResult(ServiceModule serviceModule, q4.l_2 localBroadcastManager, PharmacyService pharmacyService) {
        return (NotificationPreferencesSync) aq.g_2.d(serviceModule.provideNotificationPreferencesSync(localBroadcastManager, pharmacyService));
    }

    /**
     * Both providers are read on every call, q4.l_2 first. An exception in either skips the module
     * call.
     */
    @Override
    public NotificationPreferencesSync get() {
        return provideSearchResult(this.component, this.localBroadcastManagerProvider.get(), this.pharmacyServiceProvider.get());
    }
}
