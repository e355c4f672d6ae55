/*
 * Builds an EvoucherPresenterBase statically from ProvidersModule alone, with no CheckoutActions
 * input.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presentation.EvoucherPresenterBase;

public abstract class EvoucherPresenterBaseProviders implements Factory<EvoucherPresenterBase> {
  public static EvoucherPresenterBase provideEvoucherPresenterBase(ProvidersModule instance) {
    // The value comes from provideDialogPresenterImpl and must be non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogPresenterImpl());
  }
}
