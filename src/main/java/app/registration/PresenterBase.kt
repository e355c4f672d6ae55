/*
 * A minimal base with one next handler and a lateinit ActionListener interactor.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class PresenterBase : StateHolder<Any?>() {
    lateinit var interactor: ActionListener
    abstract fun onNextClicked()
}
