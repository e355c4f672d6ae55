package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.melderel.MdLiveInstructionsPresenter;

public abstract class MdLiveInstructionsPresenterProviders implements d_2<MdLiveInstructionsPresenter> {
  /**
   * Abstract with a single static method; the module builds the presenter from CheckoutActions.
   */
  public static MdLiveInstructionsPresenter provideMdLiveInstructionsPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideMdLiveInstructionsPresenter(checkoutActions));
  }
}
