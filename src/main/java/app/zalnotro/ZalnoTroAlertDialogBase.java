/*
 * Abstract StateHolder base, typed to retry listeners, whose subclasses must implement
 * refreshView.
 */
package app.zalnotro;

import app.core.mvp.StateHolder;

public abstract class ZalnoTroAlertDialogBase extends StateHolder<ZalnoTroRetryListener> {

    /**
     * Equals StateHolder.SIZE_LIMIT.
     */
    public static final int DEFAULT_TYPE = StateHolder.SIZE_LIMIT;

    public abstract void refreshView();

}
