package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroQuotePresenter;

public abstract class ReminderFactory2 implements Factory {
   /**
    * Tracking goes to provideZalnoTroQuotePresenter; the result is cast to
    * ZalnoTroQuotePresenter.
    */
   public static ZalnoTroQuotePresenter provideReminder(ProvidersModule instance, ZalnoTroTracking tracking) {
      return (ZalnoTroQuotePresenter) Preconditions.checkNotNullFromProvides(instance.provideZalnoTroAlternativesPresenter(tracking));
   }
}
