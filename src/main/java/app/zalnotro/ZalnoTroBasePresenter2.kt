package app.zalnotro

import app.coroutine.DelegatingCoroutineScope
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The edit-prescription screen's presenter: the screen hands it the flow's state store on attach,
 * then forwards each spinner and field change.
 */
abstract class ZalnoTroBasePresenter2 : DelegatingCoroutineScope<ZalnoTroView>() {

    lateinit var interactor: ZalnoTroMedicationState

    abstract fun updateFrequencyOfUse(frequencyOfUse: ZalnoTroDrug.FrequencyOfUse)

    abstract fun updateMember(member: Member)

    abstract fun updateDrug(zalnoTroDrug: ZalnoTroDrug)

    abstract fun updateZipCode(units: String)

    abstract fun loadData()
}
