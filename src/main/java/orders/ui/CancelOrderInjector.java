/*
 * Static setters that write dependencies straight into public fields of a CancelOrderFragment.
 * Each assigns a different field with no null check, so they can run in any order and a second
 * call replaces the first value.
 */
package orders.ui;

import app.orders.OrderRepository;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.orders.CancelOrderFragment;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class CancelOrderInjector {
    public static void injectViewModel(CancelOrderFragment instance, CancelOrderBaseViewModel viewModel) {
        instance.presenter = viewModel;
    }

    /**
     * Receives an OrderRepository and assigns it to the fragment's orderRepository field.
     */
    public static void injectRefillViewModel(CancelOrderFragment instance, OrderRepository orderRepository) {
        instance.orderRepository = orderRepository;
    }

    public static void injectDialogManager(CancelOrderFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectNavigator(CancelOrderFragment instance, Navigator2 navigator) {
        instance.navigator = navigator;
    }

    public static void injectPreferences(CancelOrderFragment instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }

    /**
     * Keeps the Dagger Lazy wrapper, so the AppBarPresenter is created only when get() is first
     * called on it.
     */
    public static void injectAnalytics(CancelOrderFragment instance, Lazy<AppBarPresenter> appBarHelper) {
        instance.lazyAppBarHelper = appBarHelper;
    }
}
