/*
 * Supplies the StateHolder from IdCardStateModule.provideIdCardState and needs no other
 * dependency. get() calls the module each time, and the result is null-checked before it is cast
 * to StateHolder.
 */
package app.di;

import app.common.StateHolder;

public final class StateHolderFactory implements dagger.internal.Factory {
    public final IdCardStateModule module;

    public StateHolderFactory(IdCardStateModule module) {
        this.module = module;
    }

    public static StateHolderFactory create(IdCardStateModule module) {
        return new StateHolderFactory(module);
    }

    public static StateHolder provideStateHolder(IdCardStateModule module) {
        return (StateHolder) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIdCardState());
    }

    @Override
    public StateHolder get() {
        return provideStateHolder(this.module);
    }
}
