/*
 * Supplies an IdCardViewModel through ServiceModule.provideIdCardViewModel, which takes a
 * PharmacyService, an IdCardCache, a Tracker, a TempFileStore and a StateHolder. The five
 * providers are kept from construction. Each get() calls them in that order, casts each value, and
 * passes them to the static provideIdCard, whose null check makes get() throw rather than return
 * null. A new module call happens on every get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.idcard.IdCardViewModel;
import app.navigation3.TempFileStore;
import app.navigation3.Tracker;
import app.common.StateHolder;
import app.remote.api.PharmacyService;
import com.fentero.core.data.local.cache.IdCardCache;

public final class IdCardFactory implements Factory {
    public final ServiceModule module;
    /**
     * Must yield the PharmacyService, the first argument to the module.
     */
    public final Provider keyProvider;
    /**
     * Must yield the IdCardCache; get() casts its value to that type, so any other object throws
     * ClassCastException.
     */
    public final Provider uiProvider;
    public final Provider trackerProvider;
    public final Provider tempFileStoreProvider;
    public final Provider stateHolderProvider;

    public IdCardFactory(ServiceModule module, Provider keyProvider, Provider uiProvider, Provider trackerProvider, Provider tempFileStoreProvider, Provider stateHolderProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
        this.uiProvider = uiProvider;
        this.trackerProvider = trackerProvider;
        this.tempFileStoreProvider = tempFileStoreProvider;
        this.stateHolderProvider = stateHolderProvider;
    }

    public static IdCardFactory create(ServiceModule module, Provider keyProvider, Provider uiProvider, Provider trackerProvider, Provider tempFileStoreProvider, Provider stateHolderProvider) {
        return new IdCardFactory(module, keyProvider, uiProvider, trackerProvider, tempFileStoreProvider, stateHolderProvider);
    }

    /**
     * Parameter order fixes the module call order: service, cache, tracker, temp file store, state
     * holder.
     */
    public static IdCardViewModel provideIdCard(ServiceModule instance,
                                                PharmacyService pharmacyService,
                                                IdCardCache idCardCache,
                                                Tracker tracker,
                                                TempFileStore tempFileStore,
                                                StateHolder stateHolder) {
        return Preconditions.checkNotNullFromProvides(instance.provideIdCardViewModel(pharmacyService, idCardCache, tracker, tempFileStore, stateHolder));
    }

    @Override
    public IdCardViewModel get() {
        return provideIdCard(module, (PharmacyService) keyProvider.get(), (IdCardCache) uiProvider.get(), (Tracker) trackerProvider.get(), (TempFileStore) tempFileStoreProvider.get(), (StateHolder) stateHolderProvider.get());
    }
}
