/*
 * Gives CheckoutActions to ProvidersModule.provideReminderDeletePresenter and returns the result,
 * null-checked, cast to NotificationWarningBaseActivity.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.reminder.ui.NotificationWarningBaseActivity;

public abstract class MemberFactory implements Factory {
   public static NotificationWarningBaseActivity provideMember(ProvidersModule instance, CheckoutActions actions) {
      return (NotificationWarningBaseActivity) Preconditions.checkNotNullFromProvides(instance.provideReminderDeletePresenter(actions));
   }
}
