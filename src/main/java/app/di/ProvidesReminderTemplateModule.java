/*
 * Static helper that passes a ReminderScheduleListener and CheckoutActions to
 * ProvidersModule.provideReminderSuggestionsPresenter and casts the non-null result to
 * ReminderTemplateBaseActivity.
 */
package app.di;

public abstract class ProvidesReminderTemplateModule implements dagger.internal.Factory {
    public static app.reminder.ui.ReminderTemplateBaseActivity provideReminderTemplateActivity(ProvidersModule module, app.reminder.ui.ReminderScheduleListener view, app.analytics.CheckoutActions checkoutActions) {
        return (app.reminder.ui.ReminderTemplateBaseActivity) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminderSuggestionsPresenter(view, checkoutActions));
    }
}
