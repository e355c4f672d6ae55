/*
 * Display contract an auto-refill presenter drives: loading, empty, error and offline states, a
 * list grouped into eligible and enrolled prescriptions, per-item enabling, and moves to details,
 * the editor or a removal confirmation.
 */
package app.bottomsheet;

import com.fentero.core.data.local.prescription.Prescription;

import java.util.List;

public interface AutoRefillListView {
    void clearList();

    void hideEmptyState();

    void hideProgress();

    void navigateBack();

    void refreshList();

    void showEmptyState();

    void setPrescriptionEnabled(Prescription prescription, boolean enabled);

    void showError(String message);

    /**
     * Prescriptions eligible for auto refill, then those already enrolled.
     */
    void showGroupedRefills(List<Prescription> groups, List<Prescription> refills);

    void showLoading();

    void showMessage(String message);

    void showPrescriptionDetail(Prescription prescription);

    void showEditor(Prescription prescription);

    void dismissDialog();

    void showNoNetwork();

    void showRemoveConfirm(Prescription prescription);

    /**
     * Separate from showNoNetwork, so callers must issue the hide call themselves once the offline
     * state no longer applies.
     */
    void hideNoNetwork();
}
