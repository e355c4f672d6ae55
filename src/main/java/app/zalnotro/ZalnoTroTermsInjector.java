/*
 * Single static setter that gives the terms and conditions dialog fragment its TrackedPresenter
 * through a public field.
 */
package app.zalnotro;

import com.fentero.patient.ui.zalnotro.ZalnoTroTermsAndConditionsDialogFragment;

public abstract class ZalnoTroTermsInjector {

    public static void injectPresenter(ZalnoTroTermsAndConditionsDialogFragment instance, TrackedPresenter presenter) {
        instance.presenter = presenter;
    }
}
