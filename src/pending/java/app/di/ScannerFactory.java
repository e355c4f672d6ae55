package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.registration.MemberIdPresenterBase;

/**
 * Abstract, no get(); provide passes the tracker to the module unchanged.
 */
public abstract class ScannerFactory implements d_2<MemberIdPresenterBase> {
  public static MemberIdPresenterBase provide(ProvidersModule providersModule,
      CheckoutActions tracker) {

    return g_2.d(
        providersModule.provideMemberIdPresenter(tracker));
  }
}
