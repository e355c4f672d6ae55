/*
 * Builds a ReminderEditorBasePresenter by passing CheckoutActions to
 * ProvidersModule.provideReminderDetailsPresenter, null-checking the result and casting it to that
 * type.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderEditorBasePresenter;

public abstract class CareFactory implements Factory {
   public static ReminderEditorBasePresenter provideCare(ProvidersModule instance, CheckoutActions actions) {
      return (ReminderEditorBasePresenter) Preconditions.checkNotNullFromProvides(instance.provideReminderDetailsPresenter(actions));
   }
}
