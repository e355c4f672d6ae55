/*
 * Base for presenters that hold an ErrorPresenter view and handle accept or reject.
 */
package app.presentation

import app.core.mvp.StateHolder

abstract class ConsentDetailPresenter: StateHolder<ErrorPresenter>() {

    lateinit var interactor: NameProvider

    abstract fun onAccept()
    abstract fun onReject()
}
