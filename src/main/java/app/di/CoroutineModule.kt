package app.di

import app.coroutine.ScopedCoroutineOwner
import app.state.CartStateStore

/**
 * The app-wide event store; its listeners are served on the given scope.
 */
class CoroutineModule {

    fun provideSessionCoordinator(coroutineOwner: ScopedCoroutineOwner): CartStateStore =
        CartStateStore(coroutineOwner)
}
