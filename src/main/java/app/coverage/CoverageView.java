/*
 * Contract for a component that holds coverages and a selected one: reload, read the list, select,
 * read or clear the selection, take a Profile listener, and bind a coverage with a response
 * callback.
 */
package app.coverage;

import app.callbacks.ResultCallback;

import com.fentero.core.data.local.profile.Profile;
import com.fentero.core.data.remote.account.Coverage;
import com.fentero.core.data.remote.account.CoveragesResponse;

import java.util.List;

public interface CoverageView {
    void reload();

    void setCoverageListener(ResultCallback<Profile> listener);

    List<Coverage> getCoverages();

    void selectCoverage(Coverage item);

    Coverage getSelectedCoverage();

    void clearSelection();

    void bindCoverage(Coverage coverage, ResultCallback<CoveragesResponse> listener);
}
