/*
 * Static provide builds an OnboardingPresenter by passing an OnboardingRepository, checkout
 * actions and feature flags to ProvidersModule; the class is abstract, so callers resolve all
 * three first.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import onboarding.OnboardingRepository;
import onboarding.OnboardingPresenter;

public abstract class OnboardingPresenterFactory implements Factory<OnboardingPresenter> {
  public static OnboardingPresenter provide(ProvidersModule providersModule,
      OnboardingRepository preferences, CheckoutActions tracker, FeatureFlags flags) {

    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        providersModule.provideOnboardingPresenter(preferences, tracker, flags));
  }
}
