/*
 * Static helper that casts the non-null result of ProvidersModule.provideReminders, built from
 * CheckoutActions, to ReminderPresenter.
 */
package app.di;

public abstract class ReminderProvidesModule implements dagger.internal.Factory {
    public static com.fentero.patient.ui.reminders.ReminderPresenter provideReminderPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (com.fentero.patient.ui.reminders.ReminderPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminders(checkoutActions));
    }
}
