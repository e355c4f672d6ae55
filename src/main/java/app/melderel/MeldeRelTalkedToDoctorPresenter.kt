/*
 * Abstract presenter living in a MeldeRelCoverageView coroutine scope. Its lateinit interactor
 * must be set before any handler reads it.
 */
package app.melderel

import app.coroutine.DelegatingCoroutineScope

abstract class MeldeRelTalkedToDoctorPresenter : DelegatingCoroutineScope<MeldeRelCoverageView>() {

    abstract fun onViewReady()
    abstract fun onSearchTextChanged()
    abstract fun onAddNew()
    abstract fun onRetry()
    abstract fun onNextClicked()

    lateinit var interactor: TalkedToDoctorState

}
