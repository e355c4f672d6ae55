/*
 * Static provide passes a CheckoutActions to ProvidersModule.provideOverdueBalancePresenter and
 * returns the OverdueBalancePresenter, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.presentation.OverdueBalancePresenter;

public abstract class HelperFactory implements Factory<OverdueBalancePresenter> {
  public static OverdueBalancePresenter provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideOverdueBalancePresenter(tracker));
  }
}
