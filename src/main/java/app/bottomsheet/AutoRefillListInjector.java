/*
 * Static setters that write dependencies straight into public fields of an AutoRefillListFragment;
 * the fields must be public, since the fragment sits in another package. Each method assigns one
 * distinct field with no null check, so these calls can run in any order, and a repeat call simply
 * replaces the earlier value.
 */
package app.bottomsheet;

import com.fentero.patient.ui.autorefill.AutoRefillListFragment;
import com.fentero.patient.ui.dialog.DialogManager;

import app.profile2.ProfileRepository;

import app.navigation4.Navigator2;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class AutoRefillListInjector {
    public static void injectViewModel(AutoRefillListFragment instance, AutoRefillViewModel viewModel) {
        instance.presenter = viewModel;
    }

    public static void injectDialogManager(AutoRefillListFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectNavigator(AutoRefillListFragment instance, Navigator2 navigator) {
        instance.navigator = navigator;
    }

    public static void injectPreferences(AutoRefillListFragment instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }

    /**
     * Keeps the Dagger Lazy wrapper itself, so the AppBarPresenter is not obtained here but only
     * when get() is first called on it.
     */
    public static void injectAnalytics(AutoRefillListFragment instance, Lazy<AppBarPresenter> appBarHelper) {
        instance.lazyAppBarHelper = appBarHelper;
    }
}
