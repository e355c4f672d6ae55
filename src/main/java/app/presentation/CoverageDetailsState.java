/*
 * Abstract StateHolder parameterized by PhoneActionView whose subclasses supply paired start and
 * stop hooks.
 */
package app.presentation;

import app.core.mvp.StateHolder;

public abstract class CoverageDetailsState extends StateHolder<PhoneActionView> {

    public static final int TYPE_ID = StateHolder.SIZE_LIMIT;

    public abstract void onStart();

    public abstract void onStop();
}
