package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroQuotePresenter;

public abstract class ReminderFactory2 implements d_2 {
   /**
    * Tracking goes to provideZalnoTroQuotePresenter; the result is cast to
    * ZalnoTroQuotePresenter.
    */
   public static ZalnoTroQuotePresenter provideReminder(ProvidersModule instance, ZalnoTroTracking tracking) {
      return (ZalnoTroQuotePresenter) g_2.d(instance.provideZalnoTroQuotePresenter(tracking));
   }
}
