package modules;

import app.di.IdCardStateModule;

/**
 * Supplies Object through IdCardStateModule.provideIdCardState, as the component calls it.
 */
public final class IdCardStateFactory implements dagger.internal.Factory {
    public final IdCardStateModule module;
    public final dagger.internal.Provider idCardRepositoryProviderProvider;

    public IdCardStateFactory(IdCardStateModule module, dagger.internal.Provider idCardRepositoryProviderProvider) {
        this.module = module;
        this.idCardRepositoryProviderProvider = idCardRepositoryProviderProvider;
    }

    public static IdCardStateFactory create(IdCardStateModule module, dagger.internal.Provider idCardRepositoryProviderProvider) {
        return new IdCardStateFactory(module, idCardRepositoryProviderProvider);
    }

    public static Object provideIdCardState(IdCardStateModule module, Object idCardRepositoryProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIdCardState(idCardRepositoryProvider));
    }

    @Override
    public Object get() {
        return provideIdCardState(this.module, (Object) this.idCardRepositoryProviderProvider.get());
    }
}
