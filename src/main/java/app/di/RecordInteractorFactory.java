/*
 * Supplies a UrlProvider that needs no inputs: get() hands the held DomainModule to provide, which
 * calls provideDefaultHelper and throws if it returns null.
 */
package app.di;

import app.presentation.UrlProvider;

/**
 * Supplies the UrlProvider RecordFactory takes, through DomainModule.provideDefaultHelper.
 */
public final class RecordInteractorFactory implements dagger.internal.Factory {
    public final DomainModule module;

    public RecordInteractorFactory(DomainModule module) {
        this.module = module;
    }

    public static RecordInteractorFactory create(DomainModule module) {
        return new RecordInteractorFactory(module);
    }

    public static UrlProvider provide(DomainModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDefaultHelper());
    }

    @Override
    public UrlProvider get() {
        // Each call goes to the module again; no UrlProvider is kept here.
        return provide(this.module);
    }
}
