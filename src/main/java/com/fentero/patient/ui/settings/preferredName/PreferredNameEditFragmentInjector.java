/*
 * Static helpers that assign dependencies straight into a PreferredNameEditFragment's fields,
 * without null checks. Each must be called before the fragment uses the field it sets. The four
 * methods write distinct fields, so their order does not matter.
 */
package com.fentero.patient.ui.settings.preferredName;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import app.navigation4.Navigator2;

public abstract class PreferredNameEditFragmentInjector {
    /**
     * Stores the Lazy wrapper itself in lazyAppBarHelper, so the AppBarPresenter is only obtained
     * when the fragment calls get on it.
     */
    public static void injectAnalyticsTracker(PreferredNameEditFragment instance, Lazy<AppBarPresenter> appBarHelper) {
        instance.lazyAppBarHelper = appBarHelper;
    }

    public static void injectDialogController(PreferredNameEditFragment instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectEventHandler(PreferredNameEditFragment instance,
                                          PreferredNameEditViewModel.Factory viewModelFactory) {
        instance.preferredNameEditViewModelFactory = viewModelFactory;
    }

    public static void injectViewModelFactory(PreferredNameEditFragment instance, Navigator2 appNavigator) {
        instance.navigator = appNavigator;
    }
}
