/*
 * Assigns AddressFieldsFragment's fields one static setter at a time. Several setters write a
 * field whose name differs from the setter's name or the value's type, so anyone changing a field
 * must follow the assignment, not the setter name. Each setter only assigns: it makes no checks
 * and has no order relative to the others, and a later call replaces the earlier value.
 */
package addressform;

import app.address.data.AddressStore;
import app.address.data.RegionListProvider;
import app.address.data.TerritoryListSource;
import app.cart.usecase.CartUpdateUseCase;
import app.common.PreferenceStore;
import app.navigation4.Navigator2;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import app.valvarex.refill.RefillDispatcher;
import cart2.CartRepository;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.address.AddressFieldsFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import dagger.Lazy;

/**
 * Members injector for AddressFieldsFragment, as Dagger generates one: a static setter per member,
 * called by AppComponent2's injectAddressFields with the value from its provider.
 */
public final class AddressFieldsInjector {

    private AddressFieldsInjector() {
    }

    /**
     * The prescription manager goes into the prescriptionRepository field.
     */
    public static void setPrescriptionManager(AddressFieldsFragment target, PrescriptionManager value) {
        target.prescriptionRepository = value;
    }

    /**
     * The Lazy is stored unresolved, so AppBarPresenter is only obtained on the fragment's first
     * get.
     */
    public static void setLazyAppBarHelper(AddressFieldsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setNavigator(AddressFieldsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setDialogManager(AddressFieldsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * The territory list source goes into the stateRepository field.
     */
    public static void setTerritoryListSource(AddressFieldsFragment target, TerritoryListSource value) {
        target.stateRepository = value;
    }

    /**
     * The region list provider goes into the phoneTypeRepository field.
     */
    public static void setRegionListProvider(AddressFieldsFragment target, RegionListProvider value) {
        target.phoneTypeRepository = value;
    }

    /**
     * The address store goes into the addressRepository field.
     */
    public static void setAddressStore(AddressFieldsFragment target, AddressStore value) {
        target.addressRepository = value;
    }

    public static void setCacheManager(AddressFieldsFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    /**
     * Fills sessionStore, the refill dispatcher.
     */
    public static void setAddressValidator(AddressFieldsFragment target, RefillDispatcher value) {
        target.sessionStore = value;
    }

    /**
     * Fills updateCartItemUseCase.
     */
    public static void setAddressFormatter(AddressFieldsFragment target, CartUpdateUseCase value) {
        target.updateCartItemUseCase = value;
    }

    /**
     * cartRepository takes the cart2 package's CartRepository.
     */
    public static void setCartRepository(AddressFieldsFragment target, CartRepository value) {
        target.cartRepository = value;
    }

    /**
     * The preference store goes into the sharedPreferencesManager field.
     */
    public static void setPreferenceStore(AddressFieldsFragment target, PreferenceStore value) {
        target.sharedPreferencesManager = value;
    }

    public static void setProfileRepository(AddressFieldsFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
