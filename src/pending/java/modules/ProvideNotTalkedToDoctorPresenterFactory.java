/*
 * Produces a MeldeRelNotTalkedToDoctorPresenter from one AppSchedulers dependency by calling
 * ProvidersModule.provideNotTalkedToDoctorPresenter. The instance stores the module and the
 * provider. get reads the provider and hands the value to the static provide, which makes the
 * module call and rejects null.
 */
package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import melderel.MeldeRelNotTalkedToDoctorPresenter;

/**
 * Supplies MeldeRelNotTalkedToDoctorPresenter through ProvidersModule.provideNotTalkedToDoctorPresenter, as the component calls it.
 */
public final class ProvideNotTalkedToDoctorPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Its value is cast to AppSchedulers in get, so a provider of another type fails at that cast.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideNotTalkedToDoctorPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideNotTalkedToDoctorPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideNotTalkedToDoctorPresenterFactory(module, dispatcherProviderProvider);
    }

    public static MeldeRelNotTalkedToDoctorPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        // checkNotNullFromProvides throws when the module returns null, so the caller always gets
        // a presenter or an exception.
        return (MeldeRelNotTalkedToDoctorPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotTalkedToDoctorPresenter(dispatcherProvider));
    }

    @Override
    public MeldeRelNotTalkedToDoctorPresenter get() {
        // The provider is read on every call, with no stored result between calls.
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
