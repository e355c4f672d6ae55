/*
 * Static-only factory that yields a LanguagePreferencesPresenterBase from ProvidersModule with no
 * other inputs.
 */
package app.di;

import app.communication.preferences.LanguagePreferencesPresenterBase;

public abstract class SessionProvider implements dagger.internal.Factory<LanguagePreferencesPresenterBase> {
    public static LanguagePreferencesPresenterBase provideSession(ProvidersModule appComponent) {
        // The result is null-checked and then cast; a null return throws.
        return (LanguagePreferencesPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideLanguagePreferencesPresenter());
    }
}
