package app.zalnotro;

import com.fentero.patient.ui.zalnotro.ZalnoTroNotCoveredDialogFragment;

/**
 * Members injector for ZalnoTroNotCoveredDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ZalnoTroNotCoveredInjector {

    private ZalnoTroNotCoveredInjector() {
    }

    public static void injectPresenter(ZalnoTroNotCoveredDialogFragment target, ZalnoTroHomeBase value) {
        target.presenter = value;
    }
}
