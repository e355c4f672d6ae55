package app.di;

import app.analytics.CheckoutActions;
import app.registration.DobPresenterBase;

/**
 * Returns DobPresenterBase from provideDobPresenter. Call the static method directly.
 */
public abstract class ReminderFactory implements aq.d_2 {
  public static DobPresenterBase provideReminder(AppComponent instance, CheckoutActions actions) {
    return (DobPresenterBase) aq.g_2.d(instance.provideDobPresenter(actions));
  }
}
