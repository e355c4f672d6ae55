/*
 * Supplies a VerificationPresenterBase by passing CheckoutActions and a DeepLinkHandler, in that
 * order, to ProvidersModule.provideMfaWithDeepLinkRouter. The result is null-checked and then
 * cast.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.navigation4.DeepLinkHandler;
import com.fentero.patient.ui.mfa.VerificationPresenterBase;

public abstract class MfaVerifyFactory implements dagger.internal.Factory {
  public static VerificationPresenterBase provideMfaVerify(ProvidersModule instance,
      CheckoutActions actions, DeepLinkHandler deepLinkRouter) {
    return (VerificationPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMfaWithDeepLinkRouter(actions, deepLinkRouter));
  }
}
