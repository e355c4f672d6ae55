/*
 * Abstract state-holding presenter base exposing flow start, skip and completion hooks over a
 * StopCodeSource interactor.
 */
package app.melderel

import app.core.mvp.StateHolder

abstract class MeldeRelFlowPresenter : StateHolder<Any?>() {

    lateinit var interactor: StopCodeSource

    abstract fun onFlowStarted()

    abstract fun onFlowSkipped()

    abstract fun onFlowCompleted()
}
