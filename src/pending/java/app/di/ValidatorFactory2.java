package app.di;

import aq.d_2;
import aq.g_2;
import app.common.PreferenceStore;
import onboarding.OnboardingPreferences;

/**
 * Abstract, no get(); provide builds from the PreferenceStore passed in.
 */
public abstract class ValidatorFactory2 implements d_2<OnboardingPreferences> {
  public static OnboardingPreferences provide(DomainModule domainModule, PreferenceStore prefs) {
    return g_2.d(
        domainModule.provideIdCardPreferences(prefs));
  }
}
