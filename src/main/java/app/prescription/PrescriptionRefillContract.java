/*
 * Refill and transfer operations on a prescription: read and update the next refill date range,
 * schedule, request or cancel refills, request or perform transfers, load prescriptions and
 * history, and read or clear a note. Asynchronous results arrive through callbacks.
 */
package app.prescription;

import com.fentero.core.data.local.prescription.NextAvailableRefillDateRange;
import com.fentero.core.data.local.prescription.Prescription;

import app.callbacks.EmptyCallback;
import app.callbacks.ResultCallback;

import java.time.LocalDate;

public interface PrescriptionRefillContract {
    LocalDate getNextRefillDate();

    /**
     * ResultCallback is used raw throughout this interface, so result types are not checked at
     * compile time.
     */
    void loadHistory(ResultCallback callback);

    void clearRefill();

    void scheduleRefill(Prescription prescription, LocalDate chosenDate, EmptyCallback emptyCallback);

    void cancelRefill(Prescription item);

    void updateRefillRange(NextAvailableRefillDateRange result);

    NextAvailableRefillDateRange getRefillRange();

    String getNote();

    void loadPrescriptions(ResultCallback callback);

    void clearNote();

    Prescription getPrescription();

    void transferPrescription(String destination, String item, ResultCallback callback);

    void requestTransfer(Prescription item, EmptyCallback emptyCallback);

    void requestRefill(String id, ResultCallback callback);

    void fetchRefillRange(ResultCallback callback);

    void updateAddress(String payload, String calendar, ResultCallback callback);
}
