/*
 * Abstract reminder presenter that runs inside a coroutine scope delegated to its own
 * ScopedCoroutineOwner. It has attach, bind, unbind and detach hooks that take a Reminder, and
 * start and stop hooks that take none.
 */
package app.reminder.ui;

import app.coroutine.DelegatingCoroutineScope;
import app.coroutine.ScopedCoroutineOwner;
import app.reminder2.Reminder;

public abstract class ReminderPresenterBase extends DelegatingCoroutineScope<ReminderTimesListener> {

    public ReminderPresenterBase() {
        super(new ScopedCoroutineOwner());
    }

    public abstract void onAttach(Reminder reminder);

    public abstract void onBind(Reminder reminder);

    public abstract void onDetach(Reminder reminder);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onUnbind(Reminder reminder);
}
