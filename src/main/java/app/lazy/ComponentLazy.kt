/*
 * Lazy wrapper: on first read it calls the factory, casts the result to
 * Component.ComponentProvider, fetches the component for klass and caches it. A failed cast throws
 * ClassCastException.
 */
package app.lazy

import kotlin.reflect.KClass

class ComponentLazy<T : Component>(private val klass: KClass<T>, private val componentFactory: () -> Any) : Lazy<T> {
    private var cached: T? = null
    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val component = cached ?: (componentFactory().run {
                this as Component.ComponentProvider
            }).get(klass).also {
                cached = it
            }
            return component
        }

    override fun isInitialized(): Boolean {
        return null != cached
    }

}
