/*
 * Builds components on demand for one activity and caches them by KClass. get returns a cached
 * instance if there is one. Otherwise it looks up a factory, builds the component and stores it.
 * Only the two registered classes resolve; any other class throws ComponentNotFoundException.
 */
package dagger

import app.injection.SelbeToComponent
import app.injection.ZalnoTroComponent
import app.lazy.Component
import com.fentero.patient.ui.BaseActivity
import kotlin.reflect.KClass

class ComponentFactory(activity: BaseActivity): Component.ComponentProvider {

    /**
     * The lambdas capture the activity, and each runs only on the first get for its class.
     */
    private val factories = linkedMapOf<KClass<*>, () -> Component>(
        SelbeToComponent::class to { buildMainComponent(activity) },
        ZalnoTroComponent::class to { buildPatientComponent(activity) }
    )

    private val instances = linkedMapOf<KClass<*>, Component>()

    @Suppress("UNCHECKED_CAST")
    override operator fun <T : Component> get(klass: KClass<T>): T {
        val component = instances[klass]
        // Unchecked cast; the map key guarantees the type only if entries stay paired correctly.
        if (component != null) return component as T

        val factory = factories[klass] ?: throw ComponentNotFoundException("No definition for $klass found")
        val newComponent = factory() as T
        instances[klass] = newComponent
        return newComponent
    }

    private fun buildMainComponent(activity: BaseActivity) =
        activity.component.getSelbeToComponentBuilder().build()

    private fun buildPatientComponent(activity: BaseActivity) =
        activity.component.getChildComponentBuilder().build()
}
