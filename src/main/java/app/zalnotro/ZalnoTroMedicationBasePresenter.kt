/*
 * Abstract base for medication presenters. It holds the shared interactor and declares the loading
 * hook and the frequency, drug, zip code and member update hooks that subclasses implement.
 */
package app.zalnotro

import app.coroutine.DelegatingCoroutineScope
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

abstract class ZalnoTroMedicationBasePresenter: DelegatingCoroutineScope<Any?>() {
  /**
   * Must be assigned before any subclass method reads it; otherwise Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var interactor: ZalnoTroMedicationState

  abstract fun loadData()

  abstract fun updateFrequencyOfUse(frequencyOfUse : ZalnoTroDrug.FrequencyOfUse)

  abstract fun updateDrug(drug: ZalnoTroDrug)

  abstract fun updateZipCode(zipCode: String)

  abstract fun updateMember(member: Member)
}
