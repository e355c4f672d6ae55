/*
 * Static provide passes a SessionAnalytics to ProvidersModule.provideInteractorPresenter and
 * returns the InteractorPresenter, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.SessionAnalytics;
import orders.ui.InteractorPresenter;

public abstract class ReceiverFactory implements Factory<InteractorPresenter> {
  public static InteractorPresenter provide(ProvidersModule providersModule,
      SessionAnalytics tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideInteractorPresenter(tracker));
  }
}
