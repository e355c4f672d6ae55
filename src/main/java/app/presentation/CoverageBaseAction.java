/*
 * Abstract StateHolder parameterized by MainView. Subclasses supply a start hook and a handler
 * that receives the chosen Coverage.
 */
package app.presentation;

import com.fentero.core.data.remote.account.Coverage;

import app.core.mvp.StateHolder;

public abstract class CoverageBaseAction extends StateHolder<MainView> {

    public static final int TYPE_ID = StateHolder.SIZE_LIMIT;

    public abstract void onCoverageSelected(Coverage coverage);

    public abstract void onStart();
}
