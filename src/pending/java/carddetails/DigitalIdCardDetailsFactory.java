package carddetails;

import app.analytics.EsiAnalyticsTracker;
import app.idcard.IdCardRepository;
import ui.sybetro.details.SybeTroDetailsViewModel;

/**
 * Builds SybeTroDetailsViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class DigitalIdCardDetailsFactory implements dagger.internal.Factory<SybeTroDetailsViewModel> {
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;
    public final dagger.internal.Provider idCardRepositoryProvider;

    public DigitalIdCardDetailsFactory(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider idCardRepositoryProvider) {
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
        this.idCardRepositoryProvider = idCardRepositoryProvider;
    }

    public static DigitalIdCardDetailsFactory create(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider idCardRepositoryProvider) {
        return new DigitalIdCardDetailsFactory(esiAnalyticsTrackerProvider, idCardRepositoryProvider);
    }

    public static SybeTroDetailsViewModel newInstance(EsiAnalyticsTracker esiAnalyticsTracker, IdCardRepository idCardRepository) {
        return new SybeTroDetailsViewModel(esiAnalyticsTracker, idCardRepository);
    }

    @Override
    public SybeTroDetailsViewModel get() {
        return newInstance((EsiAnalyticsTracker) esiAnalyticsTrackerProvider.get(), (IdCardRepository) idCardRepositoryProvider.get());
    }
}
