/*
 * Static helper that writes an EvoucherPresenterBase straight into the coupon bottom sheet
 * fragment's presenter field, storing a null argument as is.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.CouponBottomSheetDialogFragment;

public abstract class CouponBottomSheetInjector {
    public static void setPresenter(CouponBottomSheetDialogFragment fragment, EvoucherPresenterBase presenter) {

        fragment.presenter = presenter;
    }
}
