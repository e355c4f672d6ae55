/*
 * Callbacks through which a presenter drives a coverage screen: loading, empty and error states,
 * the list, a selection, a dialog, and going back.
 */
package app.coverage;

import com.fentero.core.data.remote.account.Coverage;

import java.util.List;

public interface CoverageActions {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void navigateBack();

    void showDialog();

    void showCoverages(List<Coverage> coverages);

    void showSelectedCoverage(Coverage item);
}
