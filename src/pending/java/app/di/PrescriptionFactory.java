package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import action.VoidAction;
import app.zalnotro.ZalnoTroNavigator;
import com.fentero.patient.ui.BaseActivity;

/**
 * Builds a ZalnoTroNavigator through NavigationModule2.provideOrderNavigator.
 */
public final class PrescriptionFactory implements d_2 {
    public final NavigationModule2 module;
    public final h_2 uiProvider;
    public final h_2 voidActionProvider;

    public PrescriptionFactory(NavigationModule2 module, h_2 uiProvider, h_2 voidActionProvider) {
        this.module = module;
        this.uiProvider = uiProvider;
        this.voidActionProvider = voidActionProvider;
    }

    public static PrescriptionFactory create(NavigationModule2 module, h_2 uiProvider, h_2 voidActionProvider) {
        return new PrescriptionFactory(module, uiProvider, voidActionProvider);
    }

    public static ZalnoTroNavigator providePrescription(NavigationModule2 instance,
                                                         BaseActivity activity,
                                                         VoidAction voidAction) {
        return g_2.d(instance.provideOrderNavigator(activity, voidAction));
    }

    @Override
    public ZalnoTroNavigator get() {
        // uiProvider must yield a BaseActivity and voidActionProvider a VoidAction; both are read
        // on every get().
        return providePrescription(module, (BaseActivity) uiProvider.get(), (VoidAction) voidActionProvider.get());
    }
}
