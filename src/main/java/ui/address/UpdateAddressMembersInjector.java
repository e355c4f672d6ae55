/*
 * Wires four dependencies into an UpdateAddressFragment, with each static setter storing its
 * argument in one public field without checks.
 */
package ui.address;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.address.UpdateAddressFragment;
import com.fentero.patient.ui.dialog.DialogManager;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class UpdateAddressMembersInjector {
    public static void setDialogManager(UpdateAddressFragment fragment, DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void setCacheManager(UpdateAddressFragment fragment, FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * The Lazy is not resolved here, so the AppBarPresenter is built only when first requested.
     */
    public static void setRxScheduler(UpdateAddressFragment fragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        fragment.lazyAppBarHelper = lazyAppBarHelper;
    }

    /**
     * Called setStateListProvider, but it installs an AddressPresenterBase as the fragment's
     * presenter.
     */
    public static void setStateListProvider(UpdateAddressFragment fragment, AddressPresenterBase addressPresenterBase) {
        fragment.presenter = addressPresenterBase;
    }
}
