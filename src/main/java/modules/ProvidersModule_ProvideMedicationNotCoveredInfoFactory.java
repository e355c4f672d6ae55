/*
 * Returns the module's provideCoverageSummaryState result, typed as CoverageBaseState, each time
 * get() is called. It needs only the module and no other provider.
 */
package modules;

import app.di.ProvidersModule;
import app.presentation.CoverageBaseState;

/**
 * Supplies the medication-not-covered dialog its CoverageBaseState: the coverage summary state
 * (its one subclass) from ProvidersModule.provideCoverageSummaryState.
 */
public final class ProvidersModule_ProvideMedicationNotCoveredInfoFactory implements dagger.internal.Factory {
    public final ProvidersModule module;

    public ProvidersModule_ProvideMedicationNotCoveredInfoFactory(ProvidersModule module) {
        this.module = module;
    }

    public static ProvidersModule_ProvideMedicationNotCoveredInfoFactory create(ProvidersModule module) {
        return new ProvidersModule_ProvideMedicationNotCoveredInfoFactory(module);
    }

    public static CoverageBaseState provideMedicationNotCoveredInfo(ProvidersModule module) {
        // The cast runs after the null check, so a null result throws NullPointerException and a
        // result of another type throws ClassCastException.
        return (CoverageBaseState) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoverageSummaryState());
    }

    @Override
    public CoverageBaseState get() {
        // Calls the module method again on every get().
        return provideMedicationNotCoveredInfo(this.module);
    }
}
