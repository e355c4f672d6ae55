/*
 * Single static setter that hands a ZalnoTroDetailBasePresenter to the public presenter field of
 * the outside-of-plan dialog fragment.
 */
package app.zalnotro;

import com.fentero.patient.ui.zalnotro.ZalnoTroOutsideOfPlanDialogFragment;

public abstract class ZalnoTroOutsideOfPlanInjector {

    public static void injectPresenter(ZalnoTroOutsideOfPlanDialogFragment instance, ZalnoTroDetailBasePresenter presenter) {
        instance.presenter = presenter;
    }
}
