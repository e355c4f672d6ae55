/*
 * Declares the view for an optional overdue balance dialog, which the user can skip or confirm,
 * plus a listener for both outcomes. The static helper fills in left-out arguments from mask bits
 * and calls notifyAddOptionalOverdueBalanceToOrder. Unlike the mandatory variant, the default for
 * cardDetailsRemoved here is false.
 */
package com.fentero.patient.ui.dialog;

import com.fentero.patient.data.local.refill.RefillData;

import java.math.BigDecimal;

public interface OverdueBalanceOptionalView {
    // Fills in the default values of the arguments whose bits are set in the mask.
    static void notifyAddOptionalOverdueBalanceToOrderWithDefaults(OverdueBalanceOptionalView view,
                                                                   RefillData clickedRefillData,
                                                                   BigDecimal amount,
                                                                   boolean cardDetailsRemoved,
                                                                   int defaultsMask,
                                                                   Object superCallMarker) {
        // A non-null marker means a super call, which this helper rejects with an exception
        // instead of applying defaults.
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyAddOptionalOverdueBalanceToOrder");
        }
        // Bit 1 is not examined, so clickedRefillData is passed as given. Example: mask 4 keeps
        // the amount and sends cardDetailsRemoved false; mask 6 sends a null amount and false.
        view.notifyAddOptionalOverdueBalanceToOrder(clickedRefillData,
                (defaultsMask & 2) != 0 ? null : amount,
                (defaultsMask & 4) != 0 ? false : cardDetailsRemoved);
    }

    void showOptionalBalance(BigDecimal overdueBalance);

    void onSkip();

    void notifyOptionalBalanceSkipped();

    void notifyAddOptionalOverdueBalanceToOrder(RefillData clickedRefillData,
                                                BigDecimal amount,
                                                boolean cardDetailsRemoved);


    interface OverdueBalanceOptionalListener {

        void onOptionalBalanceSkipped();

        void onOptionalBalanceConfirmed(RefillData clickedRefillData,
                                        BigDecimal overdueBalanceAmount,
                                        boolean cardDetailsRemoved);
    }
}
