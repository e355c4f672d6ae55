/*
 * Assembles a DeepLinkHandler from the login session, order and profile repositories, a dialog
 * manager, a navigator and a coroutine owner, all supplied by the caller.
 */
package app.di

import app.auth.LoginSessionManager
import com.fentero.patient.ui.dialog.DialogManager
import app.coroutine.ScopedCoroutineOwner
import app.navigation4.DeepLinkHandler
import app.navigation4.Navigator2
import app.orders.OrderRepository
import app.profile2.ProfileRepository

class NavigationModule {

    fun provideSignInCoordinator(authRepository: LoginSessionManager,
                                profileRepository: ProfileRepository,
                                orderRepository: OrderRepository,
                                dialogManager: DialogManager,
                                navigator: Navigator2,
                                coroutineScope: ScopedCoroutineOwner): DeepLinkHandler {
        // orderRepository is passed ahead of profileRepository, the reverse of how this method
        // lists them.
        return DeepLinkHandler(authRepository, orderRepository, profileRepository, dialogManager, navigator, coroutineScope)
    }
}
