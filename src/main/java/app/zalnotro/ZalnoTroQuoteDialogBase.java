/*
 * Abstract base on a raw StateHolder whose subclasses must implement refreshView.
 */
package app.zalnotro;

import app.core.mvp.StateHolder;

public abstract class ZalnoTroQuoteDialogBase extends StateHolder {

    public static final int DEFAULT_TYPE = StateHolder.SIZE_LIMIT;

    public abstract void refreshView();
}
