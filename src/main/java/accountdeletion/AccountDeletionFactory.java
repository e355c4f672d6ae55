/*
 * Hands out AccountDeletionViewModel instances from two providers. create wraps the analytics
 * tracker and registration service providers; get pulls one value from each and passes them to
 * newInstance, which calls the constructor with the tracker first and the registration service
 * second.
 */
package accountdeletion;

import app.analytics.EsiAnalyticsTracker;
import app.repository.RegistrationService;
import com.fentero.patient.ui.accountdeletion.AccountDeletionViewModel;

/**
 * Builds AccountDeletionViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class AccountDeletionFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider analyticsTrackerProvider;
    public final dagger.internal.Provider registrationServiceProvider;

    /**
     * Neither provider is checked here, so a null one only fails, with a NullPointerException,
     * when get runs.
     */
    public AccountDeletionFactory(dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider registrationServiceProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.registrationServiceProvider = registrationServiceProvider;
    }

    public static AccountDeletionFactory create(dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider registrationServiceProvider) {
        return new AccountDeletionFactory(analyticsTrackerProvider, registrationServiceProvider);
    }

    public static AccountDeletionViewModel newInstance(EsiAnalyticsTracker analyticsTracker, RegistrationService registrationService) {
        return new AccountDeletionViewModel(analyticsTracker, registrationService);
    }

    @Override
    public AccountDeletionViewModel get() {
        // The raw providers return Object, so each value is cast to its parameter type, and a
        // provider of another type throws ClassCastException here.
        return newInstance((EsiAnalyticsTracker) this.analyticsTrackerProvider.get(), (RegistrationService) this.registrationServiceProvider.get());
    }
}
