package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.common.DeviceIdManager;
import app.common.PreferenceStore;
import app.remote.api.PharmacyService;
import app.session.PatientSessionStore;

/**
 * Builds the PatientSessionStore from preferences, a device id manager and the pharmacy service.
 */
public final class ApprovalFactory implements d_2 {
    public final ServiceModule module;
    /**
     * requestProvider must yield a PreferenceStore and keyProvider a PharmacyService; get() casts
     * each by position.
     */
    public final h_2 requestProvider;
    public final h_2 deviceIdProvider;
    public final h_2 keyProvider;

    public ApprovalFactory(ServiceModule module, h_2 requestProvider, h_2 deviceIdProvider, h_2 keyProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.keyProvider = keyProvider;
    }

    public static ApprovalFactory create(ServiceModule module, h_2 requestProvider, h_2 deviceIdProvider, h_2 keyProvider) {
        return new ApprovalFactory(module, requestProvider, deviceIdProvider, keyProvider);
    }

    public static PatientSessionStore provideApproval(ServiceModule instance,
                                                      PreferenceStore preferenceStore,
                                                      DeviceIdManager deviceIdManager,
                                                      PharmacyService pharmacyService) {
        return g_2.d(instance.providePatientSessionStore(preferenceStore, (DeviceIdManager) deviceIdManager, pharmacyService));
    }

    @Override
    public PatientSessionStore get() {
        // Each get() queries all three providers afresh; a wrong type throws ClassCastException at
        // its cast.
        return provideApproval(module, (PreferenceStore) requestProvider.get(), (DeviceIdManager) deviceIdProvider.get(), (PharmacyService) keyProvider.get());
    }
}
