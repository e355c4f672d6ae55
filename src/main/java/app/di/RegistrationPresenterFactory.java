/*
 * Supplies a RegistrationNavigator that ActivityNavigationModule builds from a BaseActivity and a
 * Function0. The factory holds the module and two providers; get() resolves the activity and then
 * the Function0 on each call and forwards both to the static provide. Because a BaseActivity is an
 * input, each navigator is tied to whichever activity the provider yields when get() runs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function0;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.registration.RegistrationNavigator;

public final class RegistrationPresenterFactory implements Factory<RegistrationNavigator> {
  public final ActivityNavigationModule registrationModule;

  public final Provider<BaseActivity> activityProvider;

  /**
   * Raw Function0 type: no type argument is declared, so nothing here checks what the function
   * returns.
   */
  public final Provider<Function0> argsProvider;

  public RegistrationPresenterFactory(
      ActivityNavigationModule registrationModule,
      Provider<BaseActivity> activityProvider,
      Provider<Function0> argsProvider) {
    this.registrationModule = registrationModule;
    this.activityProvider = activityProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public RegistrationNavigator get() {
    return provide(registrationModule, activityProvider.get(), argsProvider.get());
  }

  public static RegistrationPresenterFactory create(
      ActivityNavigationModule registrationModule,
      Provider<BaseActivity> activityProvider,
      Provider<Function0> argsProvider) {
    return new RegistrationPresenterFactory(registrationModule, activityProvider, argsProvider);
  }

  /**
   * Shared by get() and by callers holding resolved values, so both paths pass through the same
   * checkNotNullFromProvides call.
   */
  public static RegistrationNavigator provide(
      ActivityNavigationModule registrationModule, BaseActivity activity, Function0 args) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(registrationModule.provideRegistrationNavigator(activity, args));
  }
}
