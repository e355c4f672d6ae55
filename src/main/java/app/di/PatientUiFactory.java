/*
 * Supplies a kotlin Function0 from ActivityNavigationModule.provideNavControllerProvider, given
 * the BaseActivity from uiProvider. Each get() reads the activity provider again and goes through
 * the static providePatientUi, which throws NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function0;
import com.fentero.patient.ui.BaseActivity;

public final class PatientUiFactory implements Factory {
    public final ActivityNavigationModule module;
    public final Provider uiProvider;

    public PatientUiFactory(ActivityNavigationModule module, Provider uiProvider) {
        this.module = module;
        this.uiProvider = uiProvider;
    }

    public static PatientUiFactory create(ActivityNavigationModule module, Provider uiProvider) {
        return new PatientUiFactory(module, uiProvider);
    }

    public static Function0 providePatientUi(ActivityNavigationModule instance,
                                              BaseActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavControllerProvider(activity));
    }

    @Override
    public Function0 get() {
        // uiProvider must yield a BaseActivity; any other object fails the cast with
        // ClassCastException.
        return providePatientUi(module, (BaseActivity) uiProvider.get());
    }
}
