package app.di;

public abstract class ProvidesReminderTemplateModule implements aq.d_2 {
    /**
     * Unlike its sibling presenter modules, this one also needs a ReminderScheduleListener view
     * from the caller.
     */
    public static app.reminder.ui.ReminderTemplateBaseActivity provideReminderTemplateActivity(ProvidersModule module, app.reminder.ui.ReminderScheduleListener view, app.analytics.CheckoutActions checkoutActions) {
        return (app.reminder.ui.ReminderTemplateBaseActivity) aq.g_2.d(module.provideReminderTemplateActivity(view, checkoutActions));
    }
}
