/*
 * Host side of an auto-refill screen: exposes an observable state and the current prescription,
 * lets callers select, clear or refresh, and opens a refill dialog that answers through a
 * callback.
 */
package app.bottomsheet;

import com.fentero.core.data.local.prescription.Prescription;

import app.callbacks.ResultCallback;
import app.navigation3.Observable;

public interface AutoRefillHost {
    Observable getState();

    void clearSelection();

    Prescription getPrescription();

    boolean isRefilling();

    void refresh();

    void selectPrescription(Prescription prescription);

    void showRefillDialog(Prescription prescription, ResultCallback callback);
}
