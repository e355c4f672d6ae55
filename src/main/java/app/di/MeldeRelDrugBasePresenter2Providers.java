package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.melderel.MeldeRelDrugBasePresenter2;

public abstract class MeldeRelDrugBasePresenter2Providers implements Factory<MeldeRelDrugBasePresenter2> {
  /**
   * Abstract and stateless; this static method is the only way the class builds the presenter.
   */
  public static MeldeRelDrugBasePresenter2 provideMeldeRelDrugBasePresenter2(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeldeRelDrugBasePresenter2(checkoutActions));
  }
}
