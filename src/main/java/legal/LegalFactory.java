package legal;

import app.analytics.CheckoutActions;
import com.fentero.patient.ui.legal.LegalViewModel;

/**
 * Builds LegalViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class LegalFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;

    public LegalFactory(dagger.internal.Provider esiAnalyticsTrackerProvider) {
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
    }

    public static LegalFactory create(dagger.internal.Provider esiAnalyticsTrackerProvider) {
        return new LegalFactory(esiAnalyticsTrackerProvider);
    }

    public static LegalViewModel newInstance(CheckoutActions esiAnalyticsTracker) {
        return new LegalViewModel(esiAnalyticsTracker);
    }

    @Override
    public LegalViewModel get() {
        return newInstance((CheckoutActions) this.esiAnalyticsTrackerProvider.get());
    }
}
