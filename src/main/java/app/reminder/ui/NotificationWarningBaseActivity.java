/*
 * Abstract state-holding presenter for a notification warning, whose subclasses react to allow,
 * deny and cancel choices.
 */
package app.reminder.ui;

import app.core.mvp.StateHolder;

public abstract class NotificationWarningBaseActivity<V> extends StateHolder<V> {

    public static final int defaultFlags = StateHolder.SIZE_LIMIT;

    public abstract void onAllow();

    public abstract void onDeny();

    public abstract void onCancel();
}
