/*
 * Final CoverageBaseState whose hideKeyboard override is empty and which adds no other behavior.
 */
package app.presentation;

import app.core.mvp.StateHolder;

public final class CoverageSummaryState extends CoverageBaseState {
    @Override
    public void hideKeyboard() {
    }

    public static final int TYPE_ID = StateHolder.SIZE_LIMIT;
}
