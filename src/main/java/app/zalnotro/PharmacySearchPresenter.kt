/*
 * Declares a zip-based pharmacy search and a late-set interactor for subclasses over
 * ZalnoTroAlternativesCallback state.
 */
package app.zalnotro

import app.core.mvp.StateHolder

abstract class PharmacySearchPresenter(
) : StateHolder<ZalnoTroAlternativesCallback>() {
  abstract fun searchPharmacies(zip :String)
  lateinit var interactor :ZalnoTroContext
}
