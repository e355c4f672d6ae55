/*
 * Abstract presenter living in a MeldeRelDoctorSearchView coroutine scope that reacts to search
 * text, a chosen drug and navigation clicks. Its lateinit interactor must be set before use.
 */
package app.melderel

import app.coroutine.DelegatingCoroutineScope
import melderel.MeldeRelDoctorSearchView

abstract class MeldeRelDoctorSearchPresenter : DelegatingCoroutineScope<MeldeRelDoctorSearchView>() {

    abstract fun onViewReady()
    abstract fun onSearchTextChanged(
        search: String
    )
    abstract fun onDrugSelected(
        drugName: String
    )

    abstract fun onBackClicked()
    abstract fun onNextClicked()

    lateinit var interactor: MeldeRelDrugSelection
}
