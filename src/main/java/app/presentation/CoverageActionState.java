/*
 * Abstract StateHolder parameterized by ValidationView, leaving subclasses one no-argument action
 * hook.
 */
package app.presentation;

import app.core.mvp.StateHolder;

public abstract class CoverageActionState extends StateHolder<ValidationView> {

    public abstract void onAction();

    public static final int TYPE_ID = StateHolder.SIZE_LIMIT;
}
