/*
 * Declares the presenter callbacks for the recent prescriber screen. The interactor must be
 * assigned before it is read, or lateinit access throws.
 */
package app.melderel

import app.coroutine.DelegatingCoroutineScope
import com.fentero.core.data.local.melderel.RequestRxPrescriber

abstract class RequestRxPresenter : DelegatingCoroutineScope<MeldeRelRecentPrescriberView>() {

    abstract fun onPrescriberSelected(prescriber: RequestRxPrescriber)
    abstract fun onStartSearchClicked()

    lateinit var interactor: MeldeRelRecentStore
}
