package app.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a ViewModel that needs the SavedStateHandle of its owner (a view model's nested Factory
 * implements it).
 */
interface StateHandleViewModelFactory {
    fun create(stateHandle: SavedStateHandle): ViewModel
}
