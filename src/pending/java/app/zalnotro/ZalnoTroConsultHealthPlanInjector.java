package app.zalnotro;

import com.fentero.patient.ui.zalnotro.ZalnoTroNotAvailableDialogFragment;

/**
 * Members injector for ZalnoTroNotAvailableDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ZalnoTroConsultHealthPlanInjector {

    private ZalnoTroConsultHealthPlanInjector() {
    }

    public static void injectPresenter(ZalnoTroNotAvailableDialogFragment target, ZalnoTroAlertDialogBase value) {
        target.presenter = value;
    }
}
