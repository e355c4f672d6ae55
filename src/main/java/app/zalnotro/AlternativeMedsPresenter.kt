/*
 * Declares, for subclasses to implement, loading, generic-toggle and two click handlers over Any?
 * state, plus a late-set interactor.
 */
package app.zalnotro

import app.core.mvp.StateHolder

abstract class AlternativeMedsPresenter(
) : StateHolder<Any?>() {
  abstract fun showLoading()
  abstract fun showGeneric(isGeneric: Boolean)
  abstract fun onEditPrescriptionClicked()
  abstract fun onZalnoTroDetailsClicked()
  lateinit var interactor :ZalnoTroDetailsState
}
