/*
 * Produces a PatientSessionStore from ServiceModule.providePatientSessionStore, which takes a
 * PreferenceStore, a DeviceIdManager and a PharmacyService. The three providers are stored at
 * construction. Each get() pulls one value from each provider, casts it, and hands all three to
 * the static provideApproval, which rejects a null result. Nothing is cached here, so every get()
 * builds through the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.DeviceIdManager;
import app.common.PreferenceStore;
import app.remote.api.PharmacyService;
import app.session.PatientSessionStore;

public final class ApprovalFactory implements Factory {
    public final ServiceModule module;
    /**
     * Must yield the PreferenceStore; get() casts its value, so any other type throws
     * ClassCastException.
     */
    public final Provider requestProvider;
    public final Provider deviceIdProvider;
    /**
     * Must yield the PharmacyService, passed as the third module argument.
     */
    public final Provider keyProvider;

    public ApprovalFactory(ServiceModule module, Provider requestProvider, Provider deviceIdProvider, Provider keyProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.keyProvider = keyProvider;
    }

    public static ApprovalFactory create(ServiceModule module, Provider requestProvider, Provider deviceIdProvider, Provider keyProvider) {
        return new ApprovalFactory(module, requestProvider, deviceIdProvider, keyProvider);
    }

    public static PatientSessionStore provideApproval(ServiceModule instance,
                                                      PreferenceStore preferenceStore,
                                                      DeviceIdManager deviceIdManager,
                                                      PharmacyService pharmacyService) {
        return Preconditions.checkNotNullFromProvides(instance.providePatientSessionStore(preferenceStore, deviceIdManager, pharmacyService));
    }

    @Override
    public PatientSessionStore get() {
        // Order is fixed: preference store, then device id manager, then pharmacy service,
        // matching the module method's parameters.
        return provideApproval(module, (PreferenceStore) requestProvider.get(), (DeviceIdManager) deviceIdProvider.get(), (PharmacyService) keyProvider.get());
    }
}
