package app.di;

import aq.d_2;
import aq.g_2;
import app.presentation.EvoucherPresenterBase;

public abstract class EvoucherPresenterBaseProviders implements d_2<EvoucherPresenterBase> {
  /**
   * Takes no dependencies; the presenter comes straight from ProvidersModule.
   */
  public static EvoucherPresenterBase provideEvoucherPresenterBase(ProvidersModule instance) {
    return g_2.d(instance.provideEvoucherPresenterBase());
  }
}
