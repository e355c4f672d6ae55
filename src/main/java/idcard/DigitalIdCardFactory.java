/*
 * Produces SybeTroViewModel instances from two stored providers. create() and the constructor only
 * keep them, and get() reads each provider and passes the results to newInstance(). A caller
 * already holding both values can use newInstance() directly. The providers are raw types, so
 * get() casts their results, and a provider giving another type makes get() throw
 * ClassCastException.
 */
package idcard;

import app.analytics.EsiAnalyticsTracker;
import app.idcard.IdCardViewModel;
import com.fentero.patient.ui.sybetro.main.SybeTroViewModel;

/**
 * Builds SybeTroViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class DigitalIdCardFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider analyticsTrackerProvider;
    public final dagger.internal.Provider idCardRepositoryProvider;

    public DigitalIdCardFactory(dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider idCardRepositoryProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.idCardRepositoryProvider = idCardRepositoryProvider;
    }

    public static DigitalIdCardFactory create(dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider idCardRepositoryProvider) {
        return new DigitalIdCardFactory(analyticsTrackerProvider, idCardRepositoryProvider);
    }

    public static SybeTroViewModel newInstance(EsiAnalyticsTracker analyticsTracker, IdCardViewModel idCardRepository) {
        return new SybeTroViewModel(analyticsTracker, idCardRepository);
    }

    @Override
    public SybeTroViewModel get() {
        // Java evaluates arguments left to right, so each call reads the analytics provider before
        // the ID card one.
        return newInstance((EsiAnalyticsTracker) this.analyticsTrackerProvider.get(), (IdCardViewModel) this.idCardRepositoryProvider.get());
    }
}
