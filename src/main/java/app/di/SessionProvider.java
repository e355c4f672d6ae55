package app.di;

import app.communication.preferences.PhoneNumberPresenter;

public abstract class SessionProvider implements dagger.internal.Factory<PhoneNumberPresenter> {
    /**
     * This is the only provider here that needs nothing besides appComponent.
     */
    public static PhoneNumberPresenter provideSession(ProvidersModule appComponent) {
        return (PhoneNumberPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideLanguagePreferencesPresenter());
    }
}
