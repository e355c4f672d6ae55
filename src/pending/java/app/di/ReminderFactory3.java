package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroBasePresenter3;

/**
 * Abstract with no get(); only the static provide builds the presenter.
 */
public abstract class ReminderFactory3 implements d_2<ZalnoTroBasePresenter3> {
  public static ZalnoTroBasePresenter3 provide(ProvidersModule providersModule,
      ZalnoTroTracking tracker) {

    return g_2.d(
        providersModule.provideZalnoTroPresenter(tracker));
  }
}
