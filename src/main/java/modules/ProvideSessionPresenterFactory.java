/*
 * Builds a SessionPresenter from a UserSession. get() fetches the session from its provider,
 * passes it to provideSessionPresenter, and returns the result after a non-null check. Nothing is
 * cached in this class.
 */
package modules;

import app.di.ProvidersModule;
import common.UserSession;
import session.SessionPresenter;

/**
 * Supplies SessionPresenter through ProvidersModule.provideSessionPresenter, as the component calls it.
 */
public final class ProvideSessionPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider; get() casts its value to UserSession.
     */
    public final dagger.internal.Provider userSessionProvider;

    public ProvideSessionPresenterFactory(ProvidersModule module, dagger.internal.Provider userSessionProvider) {
        this.module = module;
        this.userSessionProvider = userSessionProvider;
    }

    public static ProvideSessionPresenterFactory create(ProvidersModule module, dagger.internal.Provider userSessionProvider) {
        return new ProvideSessionPresenterFactory(module, userSessionProvider);
    }

    public static SessionPresenter provide(ProvidersModule module, UserSession userSession) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSessionPresenter(userSession));
    }

    @Override
    public SessionPresenter get() {
        // Queries the provider on each call, so the presenter receives whatever UserSession the
        // binding yields at that moment.
        return provide(this.module, (UserSession) this.userSessionProvider.get());
    }
}
