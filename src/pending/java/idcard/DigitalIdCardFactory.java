package idcard;

import app.analytics.EsiAnalyticsTracker;
import app.idcard.IdCardViewModel;
import com.fentero.patient.ui.sybetro.main.SybeTroViewModel;

/**
 * Builds SybeTroViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class DigitalIdCardFactory implements dagger.internal.Factory<SybeTroViewModel> {
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;
    public final dagger.internal.Provider idCardsRepositoryProvider;

    public DigitalIdCardFactory(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider idCardsRepositoryProvider) {
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
        this.idCardsRepositoryProvider = idCardsRepositoryProvider;
    }

    public static DigitalIdCardFactory create(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider idCardsRepositoryProvider) {
        return new DigitalIdCardFactory(esiAnalyticsTrackerProvider, idCardsRepositoryProvider);
    }

    public static SybeTroViewModel newInstance(EsiAnalyticsTracker esiAnalyticsTracker, IdCardViewModel idCardsRepository) {
        return new SybeTroViewModel(esiAnalyticsTracker, idCardsRepository);
    }

    @Override
    public SybeTroViewModel get() {
        return newInstance((EsiAnalyticsTracker) esiAnalyticsTrackerProvider.get(), (IdCardViewModel) idCardsRepositoryProvider.get());
    }
}
