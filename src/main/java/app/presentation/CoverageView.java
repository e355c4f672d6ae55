package app.presentation;

import com.fentero.core.data.remote.account.Coverage;

import app.callbacks.ResultCallback;

import java.util.List;

public interface CoverageView {
    /**
     * The caller supplies the coverages to list.
     */
    List getCoverageList();

    void showCoverage(Coverage coverage);

    void showError(ResultCallback resultCallback);

    Coverage getCoverage();

    void hideLoading();

    void updateCoverage(Coverage coverage, ResultCallback resultCallback);

    void showEmpty();

    boolean isEnabled();
}
