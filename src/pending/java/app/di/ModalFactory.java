package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.cart.review.BaseInteractorPresenter;

/**
 * Abstract, no get(); flags come before the tracker, both in provide and in the module call.
 */
public abstract class ModalFactory implements d_2<BaseInteractorPresenter> {
  public static BaseInteractorPresenter provide(ProvidersModule providersModule,
      FeatureFlags flags, CheckoutActions tracker) {

    return g_2.d(
        providersModule.provideBaseInteractorPresenter(flags, tracker));
  }
}
