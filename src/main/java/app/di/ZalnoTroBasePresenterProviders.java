/*
 * Builds a ZalnoTroBasePresenter statically from a ProvidersModule and a ZalnoTroTracking value,
 * rejecting a null result.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.zalnotro.ZalnoTroBasePresenter;

public abstract class ZalnoTroBasePresenterProviders implements Factory<ZalnoTroBasePresenter> {
  /**
   * Takes ZalnoTroTracking rather than CheckoutActions, unlike most providers in this package.
   */
  public static ZalnoTroBasePresenter provideZalnoTroBasePresenter(ProvidersModule instance,
      ZalnoTroTracking zalnoTroTracking) {
    // The tracking value goes to the module unchanged; a null presenter throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZalnoTroBasePresenter(zalnoTroTracking));
  }
}
