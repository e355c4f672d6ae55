/*
 * Abstract StateHolder subclass requiring onLoad and onUnload; REQUEST_CODE copies
 * StateHolder.SIZE_LIMIT.
 */
package app.registration;

import app.core.mvp.StateHolder;

public abstract class RegistrationBaseDialog extends StateHolder {
    public static final int REQUEST_CODE = StateHolder.SIZE_LIMIT;

    public abstract void onLoad();

    public abstract void onUnload();
}
