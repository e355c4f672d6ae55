/*
 * Static helper that builds the DeepLinkHandler by handing LoginSessionManager, ProfileRepository,
 * OrderRepository, DialogManager, Navigator2 and ScopedCoroutineOwner, in that order, to
 * NavigationModule.provideSignInCoordinator. A null result throws NullPointerException. No cast is
 * applied, so the module's return type must already fit DeepLinkHandler.
 */
package app.di;

import app.auth.LoginSessionManager;
import com.fentero.patient.ui.dialog.DialogManager;
import app.coroutine.ScopedCoroutineOwner;
import app.navigation4.Navigator2;
import app.orders.OrderRepository;
import app.profile2.ProfileRepository;

public abstract class ProvidesDeepLinkHandlerModule implements dagger.internal.Factory {
    public static app.navigation4.DeepLinkHandler provideDeepLinkHandler(NavigationModule module, LoginSessionManager loginSessionManagerProvider, ProfileRepository profileRepositoryProvider, OrderRepository orderRepositoryProvider, DialogManager dialogManagerProvider, Navigator2 navigatorProvider, ScopedCoroutineOwner coroutineCoordinatorProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSignInCoordinator(loginSessionManagerProvider, profileRepositoryProvider, orderRepositoryProvider, dialogManagerProvider, navigatorProvider, coroutineCoordinatorProvider));
    }
}
