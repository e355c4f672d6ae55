package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import action.VoidAction;
import app.zalnotro.ZalnoTroNavigator;
import com.fentero.patient.ui.BaseActivity;

/**
 * Builds a ZalnoTroNavigator through NavigationModule2.provideOrderNavigator.
 */
public final class PrescriptionFactory implements Factory {
    public final NavigationModule2 module;
    public final Provider uiProvider;
    public final Provider voidActionProvider;

    public PrescriptionFactory(NavigationModule2 module, Provider uiProvider, Provider voidActionProvider) {
        this.module = module;
        this.uiProvider = uiProvider;
        this.voidActionProvider = voidActionProvider;
    }

    public static PrescriptionFactory create(NavigationModule2 module, Provider uiProvider, Provider voidActionProvider) {
        return new PrescriptionFactory(module, uiProvider, voidActionProvider);
    }

    public static ZalnoTroNavigator providePrescription(NavigationModule2 instance,
                                                         BaseActivity activity,
                                                         VoidAction voidAction) {
        return Preconditions.checkNotNullFromProvides(instance.provideOrderNavigator(activity, voidAction));
    }

    @Override
    public ZalnoTroNavigator get() {
        // uiProvider must yield a BaseActivity and voidActionProvider a VoidAction; both are read
        // on every get().
        return providePrescription(module, (BaseActivity) uiProvider.get(), (VoidAction) voidActionProvider.get());
    }
}
