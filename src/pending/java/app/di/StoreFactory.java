package app.di;

import app.email.EmailChangeBasePresenter;
import app.analytics.CheckoutActions;

/**
 * Returns EmailChangeBasePresenter from provideEmailChangePresenter. Call the static method
 * directly.
 */
public abstract class StoreFactory implements aq.d_2 {
  public static EmailChangeBasePresenter provideStore(AppComponent instance,
      CheckoutActions actions) {
    return (EmailChangeBasePresenter) aq.g_2.d(instance.provideEmailChangePresenter(actions));
  }
}
