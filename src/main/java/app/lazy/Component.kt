package app.lazy

/** A dependency graph that ComponentLazy hands out once it is built. */
interface Component {

    /** Builds or returns the component of the given class. */
    interface ComponentProvider {
        operator fun <T : Component> get(klass: kotlin.reflect.KClass<T>): T
    }
}
