package app.presentation;

import com.fentero.patient.ui.dialog.CouponBottomSheetDialogFragment;

/**
 * Members injector for CouponBottomSheetDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CouponBottomSheetDialogFragmentInjector {

    private CouponBottomSheetDialogFragmentInjector() {
    }

    public static void setPresenter(CouponBottomSheetDialogFragment target, EvoucherPresenterBase value) {
        target.presenter = value;
    }
}
