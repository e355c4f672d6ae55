/*
 * Abstract state-holding presenter base with attach and detach hooks and a late-set interactor.
 */
package app.bottomsheet

import app.core.mvp.StateHolder

abstract class BasePrescriptionPresenter : StateHolder<Any?>() {

    abstract fun onAttach()
    abstract fun onDetach()

    lateinit var interactor: TitleProvider
}
