package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderPresenterBase;
import app.reminder.ui.ReminderTimeEditor;

/**
 * Argument order matters here: actions, then editor, are passed unchanged to
 * provideReminderActionsPresenter.
 */
public abstract class ParserFactory implements dagger.internal.Factory {
  public static ReminderPresenterBase provideParser(ProvidersModule instance, CheckoutActions actions,
      ReminderTimeEditor editor) {
    return (ReminderPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReminderActionsPresenter(actions, editor));
  }
}
