/*
 * Hands out the value of the module's provideCoverageUpdateState, cast to ActionBaseState, on each
 * get(). The module is its only dependency.
 */
package modules;

import app.di.ProvidersModule;
import app.presentation.ActionBaseState;

/**
 * Supplies ActionBaseState through ProvidersModule.provideCoverageUpdateState, as the component calls it.
 */
public final class ProvidersModule_ProvideMixedCartErrorInfoFactory implements dagger.internal.Factory {
    public final ProvidersModule module;

    public ProvidersModule_ProvideMixedCartErrorInfoFactory(ProvidersModule module) {
        this.module = module;
    }

    public static ProvidersModule_ProvideMixedCartErrorInfoFactory create(ProvidersModule module) {
        return new ProvidersModule_ProvideMixedCartErrorInfoFactory(module);
    }

    public static ActionBaseState provideMixedCartErrorInfo(ProvidersModule module) {
        // A null result throws NullPointerException from the check; a non-null one that is not an
        // ActionBaseState throws ClassCastException at the cast.
        return (ActionBaseState) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoverageUpdateState());
    }

    @Override
    public ActionBaseState get() {
        return provideMixedCartErrorInfo(this.module);
    }
}
