package app.zalnotro;

import com.fentero.patient.ui.zalnotro.ZalnoTroConsultHealthPlanDialogFragment;

/**
 * Members injector for ZalnoTroConsultHealthPlanDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ZalnoTroConsultHealthPlanInjector {

    private ZalnoTroConsultHealthPlanInjector() {
    }

    public static void injectPresenter(ZalnoTroConsultHealthPlanDialogFragment target, ZalnoTroSummaryBase value) {
        target.presenter = value;
    }
}
