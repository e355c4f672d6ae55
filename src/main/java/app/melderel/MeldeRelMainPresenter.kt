/*
 * Abstract coroutine-scoped presenter base for MeldeRelView with lifecycle hooks, member and drug
 * display hooks, and onNext.
 */
package app.melderel

import app.coroutine.DelegatingCoroutineScope
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

abstract class MeldeRelMainPresenter : DelegatingCoroutineScope<MeldeRelView>() {

    /**
     * Must be assigned before first read, or access throws.
     */
    lateinit var interactor: MeldeRelPresenterContract

    abstract fun onStart()

    abstract fun onReady()

    abstract fun showMember(member: Member)

    abstract fun showDrug(drug: ZalnoTroDrug)

    abstract fun onNext()
}
