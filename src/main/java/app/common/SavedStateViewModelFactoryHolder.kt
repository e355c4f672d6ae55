/*
 * Adapts a StateHandleViewModelFactory to ViewModelProvider.Factory by building a SavedStateHandle
 * from the creation extras. modelClass is ignored, and the result is cast unchecked to T.
 */
package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

class SavedStateViewModelFactoryHolder(private val viewModelFactory: StateHandleViewModelFactory) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) =
        viewModelFactory.create(extras.createSavedStateHandle()) as T
}
