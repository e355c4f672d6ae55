package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import melderel.MeldeRelPresenter;

public abstract class MeldeRelPresenterProviders implements Factory<MeldeRelPresenter> {
  /**
   * The presenter type lives in package melderel, not app.melderel like its siblings.
   */
  public static MeldeRelPresenter provideMeldeRelPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeldeRelPresenter(checkoutActions));
  }
}
