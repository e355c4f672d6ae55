/*
 * Holds a Fragment's view binding only while its view exists: setting the property stores the
 * value and registers a callback on the parent FragmentManager, and when that fragment's view is
 * destroyed the callback clears the value and unregisters itself. Reading before any set or after
 * that throws IllegalStateException.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class FragmentViewBindingDelegate<T : Any> :
    ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value
            ?: throw IllegalStateException(
                "Can not access view ${property.name} after onDestroyView()"
            )
    }

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        this.value = value

        thisRef.parentFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentViewDestroyCallback(
                owner = thisRef,
                delegate = this
            ),
            false
        )
    }

    class FragmentViewDestroyCallback(
        private val owner: Fragment,
        private val delegate: FragmentViewBindingDelegate<*>
    ) : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewDestroyed(
            fm: FragmentManager,
            fragment: Fragment
        ) {
            // The manager reports every fragment it holds, so the identity check keeps other
            // fragments from clearing this value.
            if (fragment === owner) {
                delegate.value = null
                owner.parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            }
        }
    }
}
