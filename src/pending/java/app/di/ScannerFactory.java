/*
 * Static provide hands a CheckoutActions to ProvidersModule.provideMemberIdPresenter and returns
 * the MemberIdPresenterBase, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.registration.MemberIdPresenterBase;

public abstract class ScannerFactory implements Factory<MemberIdPresenterBase> {
  public static MemberIdPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideMemberIdPresenter(tracker));
  }
}
