/*
 * Abstract presenter typed to CoverageActions; subclasses supply how coverages are loaded and how
 * a chosen coverage is handled.
 */
package app.coverage;

import app.core.mvp.StateHolder;

import com.fentero.core.data.remote.account.Coverage;

public abstract class CoverageBasePresenter extends StateHolder<CoverageActions> {
    /**
     * Same value as the SIZE_LIMIT inherited from StateHolder, exposed under this name.
     */
    public static final int defaultState = SIZE_LIMIT;

    public abstract void loadCoverages();

    public abstract void onCoverageSelected(Coverage item);
}
