/*
 * Builds the NavigationMenuPresenter for an activity from six inputs: the BaseActivity,
 * Navigator2, CheckoutActions, FeatureFlags, DialogManager and ProfileObserverHub. Each comes from
 * a raw provider held in a field. get() resolves them in that order and calls the static
 * provideNavigationMenuPresenter, which hands them to MainActivityModule.createNavigationDrawer
 * and throws NullPointerException on a null result. The DialogManager input is the type
 * DialogPresenterFactory returns.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.dialog.DialogManager;
import app.navigation4.Navigator2;
import app.profile2.ProfileObserverHub;

public final class NavigationMenuPresenterFactory implements dagger.internal.Factory {
    public final MainActivityModule module;
    public final dagger.internal.Provider activityProvider;
    public final dagger.internal.Provider navigatorProvider;
    public final dagger.internal.Provider checkoutActionsProvider;
    public final dagger.internal.Provider featureFlagsProvider;
    public final dagger.internal.Provider dialogProvider;
    public final dagger.internal.Provider profileObserverHubProvider;

    /**
     * Argument order decides which provider backs which dependency. All share one raw type, so a
     * swap compiles and fails only at the casts in get().
     */
    public NavigationMenuPresenterFactory(MainActivityModule module, dagger.internal.Provider activityProvider, dagger.internal.Provider navigatorProvider, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider featureFlagsProvider, dagger.internal.Provider dialogProvider, dagger.internal.Provider profileObserverHubProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.checkoutActionsProvider = checkoutActionsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.dialogProvider = dialogProvider;
        this.profileObserverHubProvider = profileObserverHubProvider;
    }

    public static NavigationMenuPresenterFactory create(MainActivityModule module, dagger.internal.Provider activityProvider, dagger.internal.Provider navigatorProvider, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider featureFlagsProvider, dagger.internal.Provider dialogProvider, dagger.internal.Provider profileObserverHubProvider) {
        return new NavigationMenuPresenterFactory(module, activityProvider, navigatorProvider, checkoutActionsProvider, featureFlagsProvider, dialogProvider, profileObserverHubProvider);
    }

    /**
     * Usable without an instance once the six objects exist. The module method called is
     * createNavigationDrawer, and it receives the arguments in this order.
     */
    public static app.navigation4.NavigationMenuPresenter provideNavigationMenuPresenter(MainActivityModule module, BaseActivity activity, Navigator2 navigator, CheckoutActions checkoutActions, FeatureFlags featureFlagsManager, DialogManager dialogPresenter, ProfileObserverHub profileObserverHub) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createNavigationDrawer(activity, navigator, checkoutActions, featureFlagsManager, dialogPresenter, profileObserverHub));
    }

    @Override
    public app.navigation4.NavigationMenuPresenter get() {
        // Resolution runs left to right, activity first and profile hub last, and a provider that
        // throws leaves the later ones unrequested.
        return provideNavigationMenuPresenter(this.module, (BaseActivity) this.activityProvider.get(), (Navigator2) this.navigatorProvider.get(), (CheckoutActions) this.checkoutActionsProvider.get(), (FeatureFlags) this.featureFlagsProvider.get(), (DialogManager) this.dialogProvider.get(), (ProfileObserverHub) this.profileObserverHubProvider.get());
    }
}
