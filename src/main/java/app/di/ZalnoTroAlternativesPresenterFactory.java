/*
 * Holds a static helper that builds a presenter from the tracking through
 * ProvidersModule.provideZalnoTroAlternativesPresenter; a null result throws before the cast, and
 * a value of another type fails at the cast.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroQuotePresenter;

public abstract class ZalnoTroAlternativesPresenterFactory implements Factory {
   /**
    * Tracking goes to provideZalnoTroQuotePresenter; the result is cast to
    * ZalnoTroQuotePresenter.
    */
   public static ZalnoTroQuotePresenter provideZalnoTroAlternativesPresenter(ProvidersModule instance, ZalnoTroTracking tracking) {
      return (ZalnoTroQuotePresenter) Preconditions.checkNotNullFromProvides(instance.provideZalnoTroAlternativesPresenter(tracking));
   }
}
