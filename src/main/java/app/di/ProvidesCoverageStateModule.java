/*
 * Static helper that casts the non-null result of ProvidersModule.provideCoverageSummaryState to
 * CoverageBaseState. It takes no dependencies.
 */
package app.di;

public abstract class ProvidesCoverageStateModule implements dagger.internal.Factory {
    public static app.presentation.CoverageBaseState provideCoverageState(ProvidersModule module) {
        return (app.presentation.CoverageBaseState) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoverageSummaryState());
    }
}
