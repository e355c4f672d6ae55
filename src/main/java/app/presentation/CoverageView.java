/*
 * Contract for a view that lists and shows Coverage items and reports loading, empty and error
 * states. It also sends a coverage update, and the resulting CoveragesResponse comes back through
 * a ResultCallback. showError, unlike the update, takes a ResultCallback typed to Profile.
 */
package app.presentation;

import com.fentero.core.data.local.profile.Profile;
import com.fentero.core.data.remote.account.Coverage;
import com.fentero.core.data.remote.account.CoveragesResponse;

import app.callbacks.ResultCallback;

import java.util.List;

public interface CoverageView {
    List<Coverage> getCoverageList();

    void showCoverage(Coverage coverage);

    void showError(ResultCallback<Profile> resultCallback);

    Coverage getCoverage();

    void hideLoading();

    void updateCoverage(Coverage coverage, ResultCallback<CoveragesResponse> resultCallback);

    void showEmpty();

    boolean isEnabled();
}
