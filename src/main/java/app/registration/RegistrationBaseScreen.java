/*
 * Abstract StateHolder subclass requiring refreshContent plus empty-state show and hide hooks,
 * with REQUEST_CODE equal to SIZE_LIMIT.
 */
package app.registration;

import app.core.mvp.StateHolder;

public abstract class RegistrationBaseScreen extends StateHolder {
    public static final int REQUEST_CODE = StateHolder.SIZE_LIMIT;

    public abstract void hideEmptyState();

    public abstract void refreshContent();

    public abstract void showEmptyState();
}
