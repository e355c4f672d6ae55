/*
 * Wires dependencies into an UpdateStandardAddressFragment from outside, with each static method
 * writing one object into one fragment field. The class keeps no state, so every effect lands on
 * the fragment argument, and a null fragment throws NullPointerException. When changing a wiring,
 * go by the parameter type and the target field rather than the method name.
 */
package ui.address;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.address.UpdateStandardAddressFragment;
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
 * Thirteen setters, each assigning a different public field of UpdateStandardAddressFragment, so the
 * order of injection does not matter. Values are stored by reference with no null check, and a
 * repeated call replaces the earlier value. Renaming or hiding any of these fields breaks this
 * class.
 */
public abstract class AddressActivityMembersInjector {
    public static void setAddressRepository(UpdateStandardAddressFragment fragment, AddressStore addressRepository) {
        fragment.addressRepository = addressRepository;
    }

    /**
     * Under setDeliveryHelper, the fragment receives its CartRepository.
     */
    public static void setDeliveryHelper(UpdateStandardAddressFragment fragment, CartRepository cartRepository) {
        fragment.cartRepository = cartRepository;
    }

    public static void setDialogManager(UpdateStandardAddressFragment fragment, DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void setCacheManager(UpdateStandardAddressFragment fragment, FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * The Lazy is stored unresolved, so no AppBarPresenter is built until the fragment first calls
     * get on it.
     */
    public static void setRxScheduler(UpdateStandardAddressFragment fragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        fragment.lazyAppBarHelper = lazyAppBarHelper;
    }

    /**
     * Called setPreferences, yet it wires the Navigator2; the PreferenceStore arrives through
     * setStateHolder instead.
     */
    public static void setPreferences(UpdateStandardAddressFragment fragment, Navigator2 navigator) {
        fragment.navigator = navigator;
    }

    /**
     * The RegionListProvider is kept in phoneTypeRepository, so regions are reached through that
     * field's getRegions.
     */
    public static void setRegionListProvider(UpdateStandardAddressFragment fragment, RegionListProvider phoneTypeRepository) {
        fragment.phoneTypeRepository = phoneTypeRepository;
    }

    /**
     * Called setNavigator, yet it wires the PrescriptionManager; the Navigator2 comes through
     * setPreferences.
     */
    public static void setNavigator(UpdateStandardAddressFragment fragment, PrescriptionManager prescriptionRepository) {
        fragment.prescriptionRepository = prescriptionRepository;
    }

    /**
     * Despite its name, this wires the ProfileRepository.
     */
    public static void setTracker(UpdateStandardAddressFragment fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }

    /**
     * setValidator performs no validation; it only stores the RefillDispatcher as sessionStore.
     */
    public static void setValidator(UpdateStandardAddressFragment fragment, RefillDispatcher refillDispatcher) {
        fragment.sessionStore = refillDispatcher;
    }

    public static void setStateHolder(UpdateStandardAddressFragment fragment, PreferenceStore clientAppAPI) {
        fragment.sharedPreferencesManager = clientAppAPI;
    }

    /**
     * The TerritoryListSource is kept in stateRepository, so territories are reached through that
     * field.
     */
    public static void setTerritoryProvider(UpdateStandardAddressFragment fragment, TerritoryListSource territoryProvider) {
        fragment.stateRepository = territoryProvider;
    }

    /**
     * No formatting happens here; the CartUpdateUseCase is only stored.
     */
    public static void setAddressFormatter(UpdateStandardAddressFragment fragment, CartUpdateUseCase cartUpdateUseCase) {
        fragment.updateCartItemUseCase = cartUpdateUseCase;
    }
}
