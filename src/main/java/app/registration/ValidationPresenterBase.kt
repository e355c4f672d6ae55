/*
 * Declares the abstract contract for choosing a ValidationOption, with an ItemListView interactor
 * that must be assigned first.
 */
package app.registration

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.registration.ValidationOption

abstract class ValidationPresenterBase : StateHolder<ItemsView>() {
    lateinit var interactor: ItemListView

    abstract fun onValidationOptionSelected(validationOption: ValidationOption)
}
