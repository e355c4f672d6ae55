package app.di;

public abstract class ProvidesCoverageStateModule implements aq.d_2 {
    /**
     * Takes no dependencies; the module builds the coverage state alone.
     */
    public static app.presentation.CoverageBaseState provideCoverageState(ProvidersModule module) {
        return (app.presentation.CoverageBaseState) aq.g_2.d(module.provideCoverageState());
    }
}
