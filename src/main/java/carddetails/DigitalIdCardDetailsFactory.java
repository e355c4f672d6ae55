/*
 * Makes a new SybeTroDetailsViewModel each time get() is called, from an analytics tracker and an
 * ID card repository. The two providers are stored when the factory is made and are read only
 * inside get(). The static newInstance lets a caller that already has both values build the view
 * model without going through any provider.
 */
package carddetails;

import app.analytics.EsiAnalyticsTracker;
import app.idcard.IdCardRepository;
import ui.sybetro.details.SybeTroDetailsViewModel;

/**
 * Builds SybeTroDetailsViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class DigitalIdCardDetailsFactory implements dagger.internal.Factory {
    /**
     * Raw providers: nothing here checks their type until get() casts what they return.
     */
    public final dagger.internal.Provider analyticsTrackerProvider;
    public final dagger.internal.Provider idCardRepositoryProvider;

    public DigitalIdCardDetailsFactory(dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider idCardRepositoryProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.idCardRepositoryProvider = idCardRepositoryProvider;
    }

    public static DigitalIdCardDetailsFactory create(dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider idCardRepositoryProvider) {
        return new DigitalIdCardDetailsFactory(analyticsTrackerProvider, idCardRepositoryProvider);
    }

    /**
     * Does no caching and no null checks; it passes both arguments straight to the constructor.
     */
    public static SybeTroDetailsViewModel newInstance(EsiAnalyticsTracker analyticsTracker, IdCardRepository idCardRepository) {
        return new SybeTroDetailsViewModel(analyticsTracker, idCardRepository);
    }

    @Override
    public SybeTroDetailsViewModel get() {
        // Reads each provider once per call. If a provider returns anything other than the type it
        // is cast to, this throws ClassCastException.
        return newInstance((EsiAnalyticsTracker) this.analyticsTrackerProvider.get(), (IdCardRepository) this.idCardRepositoryProvider.get());
    }
}
