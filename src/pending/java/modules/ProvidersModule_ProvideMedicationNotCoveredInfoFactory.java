package modules;

import app.di.ProvidersModule;

/**
 * Supplies Object through ProvidersModule.provideMedicationNotCoveredInfo, as the component calls it.
 */
public final class ProvidersModule_ProvideMedicationNotCoveredInfoFactory implements dagger.internal.Factory {
    public final ProvidersModule module;

    public ProvidersModule_ProvideMedicationNotCoveredInfoFactory(ProvidersModule module) {
        this.module = module;
    }

    public static ProvidersModule_ProvideMedicationNotCoveredInfoFactory create(ProvidersModule module) {
        return new ProvidersModule_ProvideMedicationNotCoveredInfoFactory(module);
    }

    public static Object provideMedicationNotCoveredInfo(ProvidersModule module) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMedicationNotCoveredInfo());
    }

    @Override
    public Object get() {
        return provideMedicationNotCoveredInfo(this.module);
    }
}
