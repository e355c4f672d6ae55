package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import onboarding.OnboardingPreferences;
import onboarding.OnboardingPresenter;

/**
 * Abstract with no get(); provide forwards preferences, tracker and flags to the module in that
 * order.
 */
public abstract class PaymentFactory3 implements d_2<OnboardingPresenter> {
  public static OnboardingPresenter provide(ProvidersModule providersModule,
      OnboardingPreferences preferences, CheckoutActions tracker, FeatureFlags flags) {

    return g_2.d(
        providersModule.provideOnboardingPresenter(preferences, tracker, flags));
  }
}
