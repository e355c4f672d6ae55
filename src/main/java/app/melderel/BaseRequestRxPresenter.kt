/*
 * Abstract presenter bound to a MeldeRelReviewView; subclasses implement the search callbacks, and
 * the lateinit interactor must be assigned before any read.
 */
package app.melderel

import com.fentero.core.data.local.melderel.RequestRxPrescriber
import app.coroutine.DelegatingCoroutineScope

abstract class BaseRequestRxPresenter :
    DelegatingCoroutineScope<MeldeRelReviewView>() {
    lateinit var interactor: MeldeRelPrescriberSource
    abstract fun clearSearch()
    abstract fun showPrescriber(prescriber: RequestRxPrescriber)
    abstract fun finishSearch()
}
