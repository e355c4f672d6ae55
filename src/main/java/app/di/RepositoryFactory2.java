package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.StateHolder;
import app.common.StateHolderList;

public final class RepositoryFactory2 implements Factory {
    public final IdCardStateModule module;
    /**
     * Must yield a StateHolder; get() casts it before provideIdCardStateHolder runs.
     */
    public final Provider requestProvider;

    public RepositoryFactory2(IdCardStateModule module, Provider requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    public static RepositoryFactory2 create(IdCardStateModule module, Provider requestProvider) {
        return new RepositoryFactory2(module, requestProvider);
    }

    /**
     * Static form for callers that already hold a StateHolder.
     */
    public static StateHolderList provideRepository(IdCardStateModule instance,
                                                    StateHolder requests) {
        return Preconditions.checkNotNullFromProvides(instance.provideIdCardStateHolder(requests));
    }

    @Override
    public StateHolderList get() {
        return provideRepository(module, (StateHolder) requestProvider.get());
    }
}
