/*
 * Abstract state holder bound to a ReminderDetailsView, whose subclasses implement onResume
 * handling.
 */
package app.reminder.ui;

import app.core.mvp.StateHolder;

public abstract class ReminderBaseActivity extends StateHolder<ReminderDetailsView> {

    public static final int defaultFlags = StateHolder.SIZE_LIMIT;

    public abstract void onResume();
}
