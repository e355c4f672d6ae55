/*
 * Declares the view for a mandatory overdue balance dialog, plus the listener that receives its
 * confirmed, dismissed and cancelled outcomes. The static helper lets a caller leave out amount or
 * cardDetailsRemoved by setting bits in a mask, then forwards the call to
 * notifyAddMandatoryOverdueBalanceToOrder on the given view.
 */
package com.fentero.patient.ui.dialog;

import com.fentero.patient.data.local.refill.RefillData;

import java.math.BigDecimal;

public interface OverdueBalanceMandatoryView {
    // Fills in the default values of the arguments whose bits are set in the mask.
    static void notifyAddMandatoryOverdueBalanceToOrderWithDefaults(OverdueBalanceMandatoryView view,
                                                                    RefillData clickedRefillData,
                                                                    BigDecimal amount,
                                                                    boolean cardDetailsRemoved,
                                                                    int defaultsMask,
                                                                    Object superCallMarker) {
        // A non-null marker means a super call, which this helper refuses by throwing instead of
        // filling in defaults.
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyAddMandatoryOverdueBalanceToOrder");
        }
        // Bit 1 is never checked, so clickedRefillData always passes through unchanged. Example:
        // mask 6 sends a null amount and cardDetailsRemoved true; mask 2 replaces only the amount
        // with null and keeps the given flag.
        view.notifyAddMandatoryOverdueBalanceToOrder(clickedRefillData,
                (defaultsMask & 2) != 0 ? null : amount,
                (defaultsMask & 4) != 0 ? true : cardDetailsRemoved);
    }

    void showOverdueBalance(BigDecimal overdueBalance);

    void onPayOverdueBalance();

    void onConfirm();

    void onDismiss();

    void notifyAddMandatoryOverdueBalanceToOrder(RefillData clickedRefillData,
                                                 BigDecimal amount,
                                                 boolean cardDetailsRemoved);


    interface OverdueBalanceMandatoryListener {

        void onMandatoryBalanceConfirmed(RefillData clickedRefillData,
                                         BigDecimal overdueBalanceAmount,
                                         boolean cardDetailsRemoved);

        void onDialogDismissed();

        void onDialogCancelled();
    }
}
