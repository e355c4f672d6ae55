/*
 * Turns one StateHolder into the StateHolderList that IdCardStateModule builds from it. get()
 * reads requestProvider, casts its value and passes it with the stored module to the static
 * provideIdCardStateHolder. That method calls the module and throws NullPointerException on a null
 * result. Nothing is cached, so each get() asks the module for a new one-element list.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.StateHolder;
import app.common.StateHolderList;

public final class IdCardStateHolderFactory implements Factory {
    public final IdCardStateModule module;
    /**
     * Must yield a StateHolder; get() casts it before provideIdCardStateHolder runs.
     */
    public final Provider requestProvider;

    public IdCardStateHolderFactory(IdCardStateModule module, Provider requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    public static IdCardStateHolderFactory create(IdCardStateModule module, Provider requestProvider) {
        return new IdCardStateHolderFactory(module, requestProvider);
    }

    /**
     * Static form for callers that already hold a StateHolder.
     */
    public static StateHolderList provideIdCardStateHolder(IdCardStateModule instance,
                                                    StateHolder requests) {
        return Preconditions.checkNotNullFromProvides(instance.provideIdCardStateHolder(requests));
    }

    @Override
    public StateHolderList get() {
        // A provider value that is not a StateHolder fails here with ClassCastException, before
        // the module is called.
        return provideIdCardStateHolder(module, (StateHolder) requestProvider.get());
    }
}
