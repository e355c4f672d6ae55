/*
 * Static provide gets an OnboardingRepository from DomainModule.provideIdCardPreferences over a
 * PreferenceStore, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.common.PreferenceStore;
import onboarding.OnboardingRepository;

public abstract class OnboardingRepositoryFactory implements Factory<OnboardingRepository> {
  public static OnboardingRepository provide(DomainModule domainModule, PreferenceStore prefs) {
    return Preconditions.checkNotNullFromProvides(
        domainModule.provideIdCardPreferences(prefs));
  }
}
