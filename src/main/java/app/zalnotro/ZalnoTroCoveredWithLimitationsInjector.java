package app.zalnotro;

import com.fentero.patient.ui.zalnotro.ZalnoTroCoveredWithLimitationsDialogFragment;

public abstract class ZalnoTroCoveredWithLimitationsInjector {


    /**
     * The presenter field receives a ZalnoTroInteractorPresenter, passed in under the name
     * coordinator.
     */
    public static void injectPresenter(
            ZalnoTroCoveredWithLimitationsDialogFragment instance, ZalnoTroInteractorPresenter coordinator) {
        instance.presenter = coordinator;
    }
}
