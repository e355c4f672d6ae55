package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderPresenterBase;
import app.reminder.ui.ReminderTimeEditor;

/**
 * Argument order matters here: actions, then editor, are passed unchanged to
 * provideReminderPresenter.
 */
public abstract class ParserFactory implements dagger.internal.Factory {
  public static ReminderPresenterBase provideParser(AppComponent instance, CheckoutActions actions,
      ReminderTimeEditor editor) {
    return (ReminderPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReminderPresenter(actions, editor));
  }
}
