/*
 * Abstract state holder for a usage terms prompt whose subclasses handle accept, decline and
 * cancel.
 */
package app.reminder.ui;

import app.core.mvp.StateHolder;

public abstract class ReminderUsageTermsBaseActivity<V> extends StateHolder<V> {

    public static final int defaultFlags = StateHolder.SIZE_LIMIT;

    public abstract void onAccept();

    public abstract void onDecline();

    public abstract void onCancel();
}
