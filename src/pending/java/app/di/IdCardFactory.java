package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.idcard.IdCardViewModel;
import app.navigation3.TempFileStore;
import app.navigation3.Tracker;
import app.common.StateHolder;
import app.remote.api.PharmacyService;
import com.fentero.core.data.local.cache.IdCardCache;

/**
 * Builds an IdCardViewModel from the pharmacy service, id card cache, tracker, temp file store and
 * state holder.
 */
public final class IdCardFactory implements d_2 {
    public final ServiceModule module;
    /**
     * keyProvider yields the PharmacyService and uiProvider the IdCardCache; get() relies on these
     * pairings.
     */
    public final h_2 keyProvider;
    public final h_2 uiProvider;
    public final h_2 trackerProvider;
    public final h_2 tempFileStoreProvider;
    public final h_2 stateHolderProvider;

    public IdCardFactory(ServiceModule module, h_2 keyProvider, h_2 uiProvider, h_2 trackerProvider, h_2 tempFileStoreProvider, h_2 stateHolderProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
        this.uiProvider = uiProvider;
        this.trackerProvider = trackerProvider;
        this.tempFileStoreProvider = tempFileStoreProvider;
        this.stateHolderProvider = stateHolderProvider;
    }

    public static IdCardFactory create(ServiceModule module, h_2 keyProvider, h_2 uiProvider, h_2 trackerProvider, h_2 tempFileStoreProvider, h_2 stateHolderProvider) {
        return new IdCardFactory(module, keyProvider, uiProvider, trackerProvider, tempFileStoreProvider, stateHolderProvider);
    }

    public static IdCardViewModel provideIdCard(ServiceModule instance,
                                                PharmacyService pharmacyService,
                                                IdCardCache idCardCache,
                                                Tracker tracker,
                                                TempFileStore tempFileStore,
                                                StateHolder stateHolder) {
        // Arguments reach provideIdCardViewModel in this order; the casts change no types.
        return g_2.d(instance.provideIdCardViewModel(pharmacyService, (IdCardCache) idCardCache, (Tracker) tracker, tempFileStore, (StateHolder) stateHolder));
    }

    @Override
    public IdCardViewModel get() {
        // A provider that yields another type throws ClassCastException at its cast, on every
        // get().
        return provideIdCard(module, (PharmacyService) keyProvider.get(), (IdCardCache) uiProvider.get(), (Tracker) trackerProvider.get(), (TempFileStore) tempFileStoreProvider.get(), (StateHolder) stateHolderProvider.get());
    }
}
