package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function0;
import com.fentero.patient.ui.BaseActivity;
import app.selbeto.SelbeToNavigator;

/**
 * Builds an SelbeToNavigator from an activity and a Function0.
 */
public final class PharmacyFactory implements Factory {
    public final ActivityNavigationModule module;
    public final Provider uiProvider;
    public final Provider voidActionProvider;

    public PharmacyFactory(ActivityNavigationModule module, Provider uiProvider, Provider voidActionProvider) {
        this.module = module;
        this.uiProvider = uiProvider;
        this.voidActionProvider = voidActionProvider;
    }

    public static PharmacyFactory create(ActivityNavigationModule module, Provider uiProvider, Provider voidActionProvider) {
        return new PharmacyFactory(module, uiProvider, voidActionProvider);
    }

    public static SelbeToNavigator providePharmacy(ActivityNavigationModule instance,
                                                          BaseActivity activity,
                                                          Function0 voidAction) {
        return Preconditions.checkNotNullFromProvides(instance.provideHomeNavigator(activity, voidAction));
    }

    @Override
    public SelbeToNavigator get() {
        // Both providers are read on every get(); they must yield a BaseActivity and a Function0,
        // in that order, or the casts throw.
        return providePharmacy(module, (BaseActivity) uiProvider.get(), (Function0) voidActionProvider.get());
    }
}
