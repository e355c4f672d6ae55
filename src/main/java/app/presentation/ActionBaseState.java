/*
 * Abstract StateHolder that leaves subclasses a single no-argument action hook.
 */
package app.presentation;

import app.core.mvp.StateHolder;

public abstract class ActionBaseState extends StateHolder {

    public static final int TYPE_ID = StateHolder.SIZE_LIMIT;

    public abstract void onAction();

}
