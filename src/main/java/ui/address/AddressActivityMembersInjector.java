package ui.address;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.address.UpdateAddressFragment2;
import com.fentero.patient.ui.dialog.DialogManager;

import app.valvarex.refill.RefillDispatcher;
import app.address.data.AddressStore;
import app.address.data.RegionListProvider;
import app.address.data.TerritoryListSource;
import app.cart.usecase.CartUpdateUseCase;
import app.common.PreferenceStore;
import app.navigation4.Navigator2;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;

import cart2.CartRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
/**
 * Thirteen setters, each assigning a different public field of UpdateAddressFragment2, so the
 * order of injection does not matter. Values are stored by reference with no null check, and a
 * repeated call replaces the earlier value. Renaming or hiding any of these fields breaks this
 * class.
 */
public abstract class AddressActivityMembersInjector {
    public static void setAddressRepository(UpdateAddressFragment2 fragment, AddressStore addressRepository) {
        fragment.addressRepository = addressRepository;
    }

    public static void setDeliveryHelper(UpdateAddressFragment2 fragment, CartRepository cartRepository) {
        fragment.cartRepository = cartRepository;
    }

    public static void setDialogManager(UpdateAddressFragment2 fragment, DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void setCacheManager(UpdateAddressFragment2 fragment, FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    public static void setRxScheduler(UpdateAddressFragment2 fragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        fragment.lazyAppBarHelper = lazyAppBarHelper;
    }

    public static void setPreferences(UpdateAddressFragment2 fragment, Navigator2 navigator) {
        fragment.navigator = navigator;
    }

    public static void setRegionListProvider(UpdateAddressFragment2 fragment, RegionListProvider phoneTypeRepository) {
        fragment.phoneTypeRepository = phoneTypeRepository;
    }

    public static void setNavigator(UpdateAddressFragment2 fragment, PrescriptionManager prescriptionRepository) {
        fragment.prescriptionRepository = prescriptionRepository;
    }

    public static void setTracker(UpdateAddressFragment2 fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }

    public static void setValidator(UpdateAddressFragment2 fragment, RefillDispatcher refillDispatcher) {
        fragment.sessionStore = refillDispatcher;
    }

    public static void setStateHolder(UpdateAddressFragment2 fragment, PreferenceStore clientAppAPI) {
        fragment.sharedPreferencesManager = clientAppAPI;
    }

    /**
     * TerritoryProvider is one TerritoryListSource and supplies territories sorted by display
     * name.
     */
    public static void setTerritoryProvider(UpdateAddressFragment2 fragment, TerritoryListSource territoryProvider) {
        fragment.stateRepository = territoryProvider;
    }

    public static void setAddressFormatter(UpdateAddressFragment2 fragment, CartUpdateUseCase cartUpdateUseCase) {
        fragment.updateCartItemUseCase = cartUpdateUseCase;
    }
}
