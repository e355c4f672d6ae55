/*
 * Stores injected dependencies directly into fragment fields through static setters, one field per
 * method. Three setters take a FlowFragment and two take a ReminderSetupFlowFragment. None checks
 * its argument, so a null value is stored as given.
 */
package app.share;

import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.reminders.ReminderSetupFlowFragment;
import dagger.Lazy;
import reminders.ReminderRepository;

/**
 * Members injector for ReminderSetupFlowFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ShareFragmentInjector {

    /**
     * Private because every member is static and the class is never instantiated.
     */
    private ShareFragmentInjector() {
    }

    public static void setDialogHelper(FlowFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * The presenter arrives wrapped in Lazy, so the fragment resolves it through get when it needs
     * it rather than at injection time.
     */
    public static void setResourceProvider(FlowFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setNavigator(FlowFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectReminderRepository(ReminderSetupFlowFragment target, ReminderRepository value) {
        target.reminderRepository = value;
    }

    public static void injectFragmentScopedCacheManager(ReminderSetupFlowFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }
}
