package app.di;

/**
 * Abstract and holds no state; callers use the static method directly.
 */
public abstract class ReminderProvidesModule implements aq.d_2 {
    public static com.fentero.patient.ui.reminders.ReminderPresenter provideReminderPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (com.fentero.patient.ui.reminders.ReminderPresenter) aq.g_2.d(module.provideReminders(checkoutActions));
    }
}
