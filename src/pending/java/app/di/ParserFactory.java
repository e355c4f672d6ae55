package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderPresenterBase;
import app.reminder.ui.ReminderTimeEditor;

/**
 * Argument order matters here: actions, then editor, are passed unchanged to
 * provideReminderPresenter.
 */
public abstract class ParserFactory implements aq.d_2 {
  public static ReminderPresenterBase provideParser(AppComponent instance, CheckoutActions actions,
      ReminderTimeEditor editor) {
    return (ReminderPresenterBase) aq.g_2.d(instance.provideReminderPresenter(actions, editor));
  }
}
