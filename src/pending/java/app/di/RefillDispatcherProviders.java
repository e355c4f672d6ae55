package app.di;

import aq.d_2;
import aq.g_2;
import app.navigation4.Navigator2;
import app.valvarex.refill.RefillDispatcher;
import app.valvarex.refill.SsoTokenPresenter;

/**
 * Abstract with only a static member, so nothing here is ever instantiated.
 */
public abstract class RefillDispatcherProviders implements d_2<RefillDispatcher> {
  public static RefillDispatcher provideRefillDispatcher(RefillModule instance, Navigator2 navigator2,
      SsoTokenPresenter repository) {
    // The dispatcher comes from the module's createRefillCoordinator; the SsoTokenPresenter is
    // passed in under the name repository.
    return g_2.d(instance.createRefillCoordinator(navigator2, repository));
  }
}
