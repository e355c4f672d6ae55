package app.di;

import app.analytics.CheckoutActions;
import app.mfa.BaseFactorPresenter;
import app.mfa.FactorInteractor;

/**
 * Passes target before actions, the reverse of most factories here that take CheckoutActions.
 */
public abstract class ListenerFactory implements aq.d_2 {
  public static BaseFactorPresenter provideListener(AppComponent instance, FactorInteractor target,
      CheckoutActions actions) {
    return (BaseFactorPresenter) aq.g_2.d(instance.provideFactorPresenter(target, actions));
  }
}
