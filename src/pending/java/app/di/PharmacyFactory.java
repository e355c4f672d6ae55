package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import action.VoidAction;
import com.fentero.patient.ui.BaseActivity;
import app.selbeto.SelbeToNavigator;

/**
 * Builds an SelbeToNavigator from an activity and a VoidAction.
 */
public final class PharmacyFactory implements d_2 {
    public final NavigationModule2 module;
    public final h_2 uiProvider;
    public final h_2 voidActionProvider;

    public PharmacyFactory(NavigationModule2 module, h_2 uiProvider, h_2 voidActionProvider) {
        this.module = module;
        this.uiProvider = uiProvider;
        this.voidActionProvider = voidActionProvider;
    }

    public static PharmacyFactory create(NavigationModule2 module, h_2 uiProvider, h_2 voidActionProvider) {
        return new PharmacyFactory(module, uiProvider, voidActionProvider);
    }

    public static SelbeToNavigator providePharmacy(NavigationModule2 instance,
                                                          BaseActivity activity,
                                                          VoidAction voidAction) {
        return g_2.d(instance.provideHomeNavigator(activity, voidAction));
    }

    @Override
    public SelbeToNavigator get() {
        // Both providers are read on every get(); they must yield a BaseActivity and a VoidAction,
        // in that order, or the casts throw.
        return providePharmacy(module, (BaseActivity) uiProvider.get(), (VoidAction) voidActionProvider.get());
    }
}
