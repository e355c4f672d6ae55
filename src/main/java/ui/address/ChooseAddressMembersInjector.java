/*
 * Wires eight dependencies into a ChooseAddressFragment, with each static method storing one
 * reference in one public field and no check. Unlike the update-address injectors, it hands the
 * fragment a ready MvpPresenter and an OrderRepository rather than an AddressStore.
 */
package ui.address;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.address.ChooseAddressFragment;
import com.fentero.patient.ui.address.MvpPresenter;
import com.fentero.patient.ui.dialog.DialogManager;

import app.common.PreferenceStore;
import app.navigation4.Navigator2;
import app.orders.OrderRepository;
import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class ChooseAddressMembersInjector {
    public static void setDialogManager(ChooseAddressFragment fragment, DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void setCacheManager(ChooseAddressFragment fragment, FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * The Lazy is kept unresolved, which leaves AppBarPresenter creation to the first get call.
     */
    public static void setRxScheduler(ChooseAddressFragment fragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        fragment.lazyAppBarHelper = lazyAppBarHelper;
    }

    public static void setPreferences(ChooseAddressFragment fragment, Navigator2 navigator) {
        fragment.navigator = navigator;
    }

    /**
     * Called setTerritoryProvider, but it wires the OrderRepository.
     */
    public static void setTerritoryProvider(ChooseAddressFragment fragment, OrderRepository orderRepository) {
        fragment.orderRepository = orderRepository;
    }

    /**
     * Called setNavigator, but it installs the fragment's presenter.
     */
    public static void setNavigator(ChooseAddressFragment fragment, MvpPresenter mvpPresenter) {
        fragment.presenter = mvpPresenter;
    }

    public static void setTracker(ChooseAddressFragment fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }

    /**
     * The PreferenceStore goes into preferenceStore under the name setStateHolder.
     */
    public static void setStateHolder(ChooseAddressFragment fragment, PreferenceStore clientAppAPI) {
        fragment.preferenceStore = clientAppAPI;
    }
}
