package app.lazy

import kotlin.reflect.KClass

/**
 * The factory runs on every read until a component is cached, and its result must be a
 * Component.ComponentProvider or the cast throws.
 */
class ComponentLazy(private val klass: KClass<out Any>, private val componentFactory: () -> Any) : Lazy<Component> {
    private var cached: Component? = null
    @Suppress("UNCHECKED_CAST")
    override val value: Component
        get() {
            val component = cached ?: (componentFactory().run {
                this as Component.ComponentProvider
            }).get(klass as KClass<Component>).also {
                cached = it
            }
            return component
        }

    override fun isInitialized(): Boolean {
        return null != cached
    }

}
