package app.coroutine

import app.core.mvp.StateHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Presenter base that is a [StateHolder] of its view and a [CoroutineScope] delegating to
 * [scope], so subclasses call `launchIo { }` / `launchMain { }` on themselves.
 */
abstract class DelegatingCoroutineScope<V>(
    scope: CoroutineScope = ScopedCoroutineOwner()
) : StateHolder<V>(), CoroutineScope by scope
