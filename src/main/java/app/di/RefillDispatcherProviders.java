/*
 * Builds a RefillDispatcher statically through RefillModule.createRefillCoordinator from a
 * Navigator2 and an SsoTokenPresenter, rejecting null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation4.Navigator2;
import app.valvarex.refill.RefillDispatcher;
import app.valvarex.refill.SsoTokenPresenter;

public abstract class RefillDispatcherProviders implements Factory<RefillDispatcher> {
  public static RefillDispatcher provideRefillDispatcher(RefillModule instance, Navigator2 navigator2,
      SsoTokenPresenter repository) {
    // The SsoTokenPresenter arrives as repository and is passed second.
    return Preconditions.checkNotNullFromProvides(instance.createRefillCoordinator(navigator2, repository));
  }
}
