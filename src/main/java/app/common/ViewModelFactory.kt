/*
 * Builds ViewModels from an injected map of providers keyed by the exact requested class.
 */
package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val viewModels:Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An unregistered class throws IllegalAccessException, and a subclass needs its own entry.
        val provider = viewModels[modelClass] ?: throw IllegalAccessException("Unknown View Model Class ${modelClass.name}")
        return provider.get() as T
    }
}
