/*
 * Abstract state-holding presenter base whose subclasses display drug details and messages.
 */
package app.melderel

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

abstract class MeldeRelDrugBasePresenter : StateHolder<Any?>() {

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: ZalnoTroCallback

    abstract fun showDrugDetails(request: ZalnoTroDrug)

    abstract fun showMessage(message:String)
}
