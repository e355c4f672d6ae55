/*
 * Creates a new MedicarePrescriptionPlanViewModel on each request from two raw providers. get()
 * pulls one value from each provider, casts them to AccountBalanceViewModel and NoTrackAnalytics,
 * and passes them to the view model's constructor. create and the constructor only store the
 * providers, so nothing is built until get() runs. newInstance is the static path for a caller
 * that already holds both values.
 */
package m3p;

import account.balance.AccountBalanceViewModel;
import app.analytics.NoTrackAnalytics;
import com.fentero.patient.ui.ira.MedicarePrescriptionPlanViewModel;

/**
 * Builds MedicarePrescriptionPlanViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class M3pFactory implements dagger.internal.Factory<MedicarePrescriptionPlanViewModel> {
    /**
     * Untyped provider: get() casts what it returns to AccountBalanceViewModel, so a binding of
     * another type fails with a ClassCastException at get(), not when the factory is built.
     */
    public final dagger.internal.Provider accountRepositoryProvider;
    public final dagger.internal.Provider medicarePrescriptionPlanAnalyticsTrackingProvider;

    public M3pFactory(dagger.internal.Provider accountRepositoryProvider, dagger.internal.Provider medicarePrescriptionPlanAnalyticsTrackingProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.medicarePrescriptionPlanAnalyticsTrackingProvider = medicarePrescriptionPlanAnalyticsTrackingProvider;
    }

    public static M3pFactory create(dagger.internal.Provider accountRepositoryProvider, dagger.internal.Provider medicarePrescriptionPlanAnalyticsTrackingProvider) {
        return new M3pFactory(accountRepositoryProvider, medicarePrescriptionPlanAnalyticsTrackingProvider);
    }

    public static MedicarePrescriptionPlanViewModel newInstance(AccountBalanceViewModel accountRepository, NoTrackAnalytics medicarePrescriptionPlanAnalyticsTracking) {
        return new MedicarePrescriptionPlanViewModel(accountRepository, medicarePrescriptionPlanAnalyticsTracking);
    }

    @Override
    public MedicarePrescriptionPlanViewModel get() {
        // The account provider is read before the analytics provider. Whether the two dependencies
        // are shared between calls depends on how their providers are scoped, but the view model
        // itself is new on every call.
        return newInstance((AccountBalanceViewModel) accountRepositoryProvider.get(), (NoTrackAnalytics) medicarePrescriptionPlanAnalyticsTrackingProvider.get());
    }
}
