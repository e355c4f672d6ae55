package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.action.VoidAction;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.registration.RegistrationNavigator;

/**
 * Creates a navigator on every get(); nothing is cached here, so reuse depends on the module or on
 * whatever wraps this factory.
 */
public final class RegistrationPresenterFactory implements d_2<RegistrationNavigator> {
  public final NavigationModule2 registrationModule;

  public final h_2<BaseActivity> activityProvider;

  public final h_2<VoidAction> argsProvider;

  public RegistrationPresenterFactory(
      NavigationModule2 registrationModule,
      h_2<BaseActivity> activityProvider,
      h_2<VoidAction> argsProvider) {
    this.registrationModule = registrationModule;
    this.activityProvider = activityProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public RegistrationNavigator get() {
    return provide(registrationModule, activityProvider.get(), argsProvider.get());
  }

  public static RegistrationPresenterFactory create(
      NavigationModule2 registrationModule,
      h_2<BaseActivity> activityProvider,
      h_2<VoidAction> argsProvider) {
    return new RegistrationPresenterFactory(registrationModule, activityProvider, argsProvider);
  }

  /**
   * Shared by get() and by callers holding resolved values, so both paths pass through the same
   * g_2.d call.
   */
  public static RegistrationNavigator provide(
      NavigationModule2 registrationModule, BaseActivity activity, VoidAction args) {
    return g_2.d(registrationModule.provideRegistrationNavigator(activity, args));
  }
}
