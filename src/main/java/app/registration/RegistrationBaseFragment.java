/*
 * Abstract StateHolder subclass with one hook, refreshContent, and REQUEST_CODE equal to
 * SIZE_LIMIT.
 */
package app.registration;

import app.core.mvp.StateHolder;

public abstract class RegistrationBaseFragment extends StateHolder {
    public static final int REQUEST_CODE = StateHolder.SIZE_LIMIT;

    public abstract void refreshContent();
}
