/*
 * Creates a MeldeRelHaveYouTalkedToYourDoctorPresenter from an AppSchedulers value that is read
 * from the stored provider and passed to
 * ProvidersModule.provideHaveYouTalkedToYourDoctorPresenter. The static provide does the module
 * call and the null check, and get feeds it the provider's current value.
 */
package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import melderel.MeldeRelHaveYouTalkedToYourDoctorPresenter;

/**
 * Supplies MeldeRelHaveYouTalkedToYourDoctorPresenter through ProvidersModule.provideHaveYouTalkedToYourDoctorPresenter, as the component calls it.
 */
public final class ProvideHaveYouTalkedToYourDoctorPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * The value it yields is cast to AppSchedulers in get, the type provide expects.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideHaveYouTalkedToYourDoctorPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideHaveYouTalkedToYourDoctorPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideHaveYouTalkedToYourDoctorPresenterFactory(module, dispatcherProviderProvider);
    }

    public static MeldeRelHaveYouTalkedToYourDoctorPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        // Throws from checkNotNullFromProvides when the module method returns null.
        return (MeldeRelHaveYouTalkedToYourDoctorPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHaveYouTalkedToYourDoctorPresenter(dispatcherProvider));
    }

    @Override
    public MeldeRelHaveYouTalkedToYourDoctorPresenter get() {
        // The provider is asked once per call, and nothing is stored between calls.
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
