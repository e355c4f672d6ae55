/*
 * Writes five dependencies into fields of ChooseShippingMethodFragment: a dialog manager, a
 * fragment scoped cache manager, a lazy app bar presenter, a navigator and a shipping method
 * presenter. Each is a single unchecked assignment, so order does not matter and a repeated call
 * replaces the earlier value.
 */
package app.cart.review;

import app.navigation4.Navigator2;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.ChooseShippingMethodFragment;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class ChooseShippingMethodInjector {

    public static void injectDialogManager(ChooseShippingMethodFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectCacheManager(ChooseShippingMethodFragment instance, FragmentScopedCacheManager fragmentScopedCacheManager) {
        instance.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    public static void injectNavigator(ChooseShippingMethodFragment instance, Lazy<AppBarPresenter> lazyAppBarHelper) {
        instance.lazyAppBarHelper = lazyAppBarHelper;
    }

    public static void injectTracker(ChooseShippingMethodFragment instance, Navigator2 navigator) {
        instance.navigator = navigator;
    }

    /**
     * Despite its name, this method fills the fragment's presenter field with a
     * ShippingMethodPresenter.
     */
    public static void injectRepository(ChooseShippingMethodFragment instance, ShippingMethodPresenter baseShippingPresenter) {
        instance.presenter = baseShippingPresenter;
    }
}
