package app.zalnotro;

import com.fentero.patient.ui.zalnotro.ZalnoTroNotAbleToQuoteDialogFragment;

public abstract class ZalnoTroNotAbleToQuoteInjector {

    /**
     * The presenter is typed as ZalnoTroQuoteDialogBase, so refreshView is available to the
     * dialog.
     */
    public static void injectPresenter(ZalnoTroNotAbleToQuoteDialogFragment instance, ZalnoTroQuoteDialogBase presenter) {
        instance.presenter = presenter;
    }
}
