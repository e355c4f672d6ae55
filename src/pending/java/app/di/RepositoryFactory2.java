package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.common.StateHolder;
import app.common.StateHolderList;

public final class RepositoryFactory2 implements d_2 {
    public final IdCardStateModule module;
    /**
     * Must yield a StateHolder; get() casts it before provideIdCardStateHolder runs.
     */
    public final h_2 requestProvider;

    public RepositoryFactory2(IdCardStateModule module, h_2 requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    public static RepositoryFactory2 create(IdCardStateModule module, h_2 requestProvider) {
        return new RepositoryFactory2(module, requestProvider);
    }

    /**
     * Static form for callers that already hold a StateHolder.
     */
    public static StateHolderList provideRepository(IdCardStateModule instance,
                                                    StateHolder requests) {
        return g_2.d(instance.provideIdCardStateHolder(requests));
    }

    @Override
    public StateHolderList get() {
        return provideRepository(module, (StateHolder) requestProvider.get());
    }
}
