package app.melderel

import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import drugsearch.DrugSearchPresenter

/**
 * The doctor search step of a new prescription request (MeldeRelDoctorSearchFragment): the typed
 * last name and phone number live in the request's cache, and the prescribers found are stored
 * there for the confirm step.
 */
class MeldeRelDoctorSearchInteractor(
    private val meldeRelCache: Cache<MeldeRelCacheData>,
    private val meldeRelRepository: DrugSearchPresenter
) : MeldeRelDrugSelection {

    override var lastName: String?
        get() = meldeRelCache.get().prescriberSearchLastName
        set(value) = meldeRelCache.set(meldeRelCache.get().copy(prescriberSearchLastName = value))

    override var phoneNumber: String?
        get() = meldeRelCache.get().prescriberSearchPhoneNumber
        set(value) = meldeRelCache.set(meldeRelCache.get().copy(prescriberSearchPhoneNumber = value))

    override val drug: ZalnoTroDrug?
        get() = meldeRelCache.get().selectedDrug

    override val member: Member
        get() = meldeRelCache.get().member

    override val isLastNameValid: Boolean
        get() = !lastName.isNullOrBlank()

    /** A US phone number: ten digits once formatting is stripped. */
    override val isPhoneValid: Boolean
        get() = phoneNumber.orEmpty().count { it.isDigit() } == 10

    override fun clearLastNameResults() {
        meldeRelCache.set(meldeRelCache.get().copy(searchedPrescriberList = null))
    }

    override fun clearPhoneNumberResults() {
        meldeRelCache.set(meldeRelCache.get().copy(searchedPrescriberList = null))
    }

    /** Searches by last name and phone number; the prescribers found are cached before the callback hears them. */
    override fun searchPrescribers(callback: ResultCallback<List<RequestRxPrescriber>>) {
        meldeRelRepository.searchByNameAndPhone(
            lastName.orEmpty(),
            phoneNumber.orEmpty().filter { it.isDigit() },
            object : ResultCallback<Any?>() {
                override fun onValue(result: Any?) {
                    val prescribers = (result as? List<*>)?.filterIsInstance<RequestRxPrescriber>().orEmpty()
                    meldeRelCache.set(meldeRelCache.get().copy(searchedPrescriberList = prescribers))
                    callback.onValue(prescribers)
                }

                override fun onNoConnection() = callback.onNoConnection()

                override fun onError(error: ApiError) = callback.onError(error)
            }
        )
    }
}
