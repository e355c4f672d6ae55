/*
 * Supplies a ZalnoTroNavigator from a BaseActivity and a kotlin Function0. The two providers are
 * kept from construction. get() casts their values and forwards them, activity first, to the
 * static providePrescription, which throws NullPointerException if the module returns null.
 * Nothing is cached, so every get() reaches the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function0;
import app.zalnotro.ZalnoTroNavigator;
import com.fentero.patient.ui.BaseActivity;

/**
 * Builds a ZalnoTroNavigator through ActivityNavigationModule.provideOrderNavigator.
 */
public final class PrescriptionFactory implements Factory {
    public final ActivityNavigationModule module;
    public final Provider uiProvider;
    /**
     * Supplies the Function0 given as the second module argument.
     */
    public final Provider voidActionProvider;

    public PrescriptionFactory(ActivityNavigationModule module, Provider uiProvider, Provider voidActionProvider) {
        this.module = module;
        this.uiProvider = uiProvider;
        this.voidActionProvider = voidActionProvider;
    }

    public static PrescriptionFactory create(ActivityNavigationModule module, Provider uiProvider, Provider voidActionProvider) {
        return new PrescriptionFactory(module, uiProvider, voidActionProvider);
    }

    /**
     * Callable without a factory when both values are already held; the activity must come before
     * the action, matching provideOrderNavigator.
     */
    public static ZalnoTroNavigator providePrescription(ActivityNavigationModule instance,
                                                         BaseActivity activity,
                                                         Function0 voidAction) {
        return Preconditions.checkNotNullFromProvides(instance.provideOrderNavigator(activity, voidAction));
    }

    @Override
    public ZalnoTroNavigator get() {
        // uiProvider must yield a BaseActivity and voidActionProvider a Function0; both are read
        // on every get().
        return providePrescription(module, (BaseActivity) uiProvider.get(), (Function0) voidActionProvider.get());
    }
}
