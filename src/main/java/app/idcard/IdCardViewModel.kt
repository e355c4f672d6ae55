/*
 * Loads digital ID card data and keeps it in the shared StateHolder, which is exposed to observers
 * as a StateFlow. loadCardsResponse writes the active and future availability details into that
 * state, and loadCards then reads them back to build one image load per side of each card. So
 * loadCardsResponse must succeed before loadCards can produce any images. The enrollment record is
 * served from IdCardCache when present; otherwise it is fetched and cached through a mapped
 * callback. Network, file and image work runs on Dispatchers.IO.
 */
package app.idcard

import android.graphics.Bitmap
import app.remote.api.PharmacyService
import app.callbacks.ResultCallback
import com.fentero.core.data.local.cache.IdCardCache
import com.fentero.core.data.local.idcard.IdCard
import com.fentero.core.data.remote.idcard.SybeTroAvailabilityDetails
import com.fentero.core.data.remote.idcard.SybeTroSide
import com.fentero.core.data.remote.idcard.SybeTroStatus
import com.fentero.core.data.remote.idcard.DigitalIdCardsResponse
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import app.result.Some
import app.result.isSome
import app.core.error.ApiError
import app.core.error.CallResult
import app.common.StateHolder
import app.navigation3.TempFileStore
import app.navigation3.Tracker

class IdCardViewModel(
    private val expressScriptsPatientService: PharmacyService,
    private val idCardCache: IdCardCache,
    private val imageManager: Tracker,
    private val filesManager: TempFileStore,
    private val idCardState: StateHolder<IdCardData>
) : IdCardRepository {

    override fun getState(): StateFlow<IdCardData> = idCardState.asStateFlow()

    /**
     * Active comes before future, so loaded images keep that order. A missing entry is dropped,
     * and with neither present loadCards builds no tasks.
     */
    private fun buildCardPairs(): List<Pair<SybeTroAvailabilityDetails, SybeTroStatus>> {
        val activePair = getState().value.active?.let { it to SybeTroStatus.ACTIVE }
        val futurePair = getState().value.future?.let { it to SybeTroStatus.FUTURE }
        return listOfNotNull(activePair, futurePair)
    }

    fun getCachedCard(): IdCard? = idCardCache.getOrNull()

    suspend fun loadCards() {
        withContext(Dispatchers.IO) {
            val cardPairs = buildCardPairs()
            val tasks = cardPairs.flatMap { (details, status) ->
                buildCards(details, status, this)
            }
            // All image loads run in parallel and are awaited together. Failed or empty loads come
            // back as null and are removed, so the stored list holds only bitmaps that loaded, and
            // it replaces the previous list entirely.
            val results = tasks.awaitAll().filterNotNull()
            idCardState.update { it.copy(idCardsImageData = results) }
        }
    }

    fun loadCard(callback: ResultCallback<IdCard>) {
        // On a cache hit the callback fires at once and no request is made.
        getCachedCard()?.let {
            callback.onValue(it)
            return
        }
        // On a fetch, the card is written to the cache before the caller receives it, so the next
        // loadCard is served from the cache.
        val cacheAndReturn = callback.mapValue { card: IdCard ->
            idCardCache.set(card)
            card
        }
        expressScriptsPatientService.fetchEnrollmentStatus().enqueue(cacheAndReturn)
    }

    fun observeCards(callback: ResultCallback<String>) {
        expressScriptsPatientService.fetchStoreLocator().enqueue(callback)
    }

    // One deferred image load per side of every card.
    private fun buildCards(
        card: SybeTroAvailabilityDetails,
        cardStatus: SybeTroStatus,
        coroutineScope: CoroutineScope
    ): List<Deferred<IdCardImageData?>> {
        val cards = mutableListOf<Deferred<IdCardImageData?>>()
        // Card indexes start at 1. A numCards of 0 gives an empty range and no tasks. A numCards
        // of 2 gives twice the number of SybeTroSide entries.
        for (index in 1..card.numCards) {
            val pages = SybeTroSide.entries
            cards.addAll(pages.map { pageId ->
                coroutineScope.async {
                    val imageResult = loadCardImage(cardStatus, index, pageId)
                    // A failed load and a successful load with a null value both yield null, which
                    // loadCards then filters out.
                    if (imageResult is CallResult.Success) {
                        imageResult.value?.let { IdCardImageData(cardStatus, index, pageId, it) }
                    } else null
                }
            })
        }
        return cards
    }

    suspend fun refreshPatient(): CallResult<*> {
        return withContext(Dispatchers.IO) {
            val res = expressScriptsPatientService.fetchEnrollmentStatus().await()
            // Any result other than success leaves card as null, so a failed refresh clears idCard
            // in state rather than keeping the old one. The raw result is still returned for the
            // caller to inspect.
            val card = (res as? CallResult.Success<*>)?.value as IdCard?
            idCardState.update { it.copy(idCard = card) }
            res
        }
    }

    suspend fun fetchPatientData() = withContext(Dispatchers.IO) {
        expressScriptsPatientService.refreshSession()
    }

    suspend fun fetchMemberCardPdf(cardStatus: SybeTroStatus): CallResult<*> {
        return withContext(Dispatchers.IO) {
            val pdfBytesResult = expressScriptsPatientService.submitIdCardStatus(cardStatus)
            // A null byte array returns Empty without writing a file. A written file returns its
            // path as Success, and a failed save returns Empty.
            pdfBytesResult.map { bytes: ByteArray? ->
                val pdfPath = filesManager.saveBytes(bytes ?: return@map CallResult.Empty, "Member_IdCard.pdf")
                if (pdfPath.isSome()) CallResult.Success((pdfPath as Some<*>).value)
                else CallResult.Empty
            }
        }
    }

    suspend fun loadCardImage(
        state: SybeTroStatus,
        cardIndex: Int,
        imageType: SybeTroSide
    ): CallResult<Bitmap> {
        // The key combines status, the 1-based index from buildCards as an unsigned value, and the
        // side. Index 2 of an active card's back therefore gets a key distinct from index 1.
        val imageDataType = AppConfig.Companion.idCardImageKey(
            state,
            cardIndex.toUInt(),
            imageType
        )
        // A missing image is reported as a ServiceError with an unknown error, not as Empty.
        val image = imageManager.track(imageDataType) as Bitmap?
        return if (image == null) CallResult.ServiceError(ApiError.factory.unknown())
        else CallResult.Success(image)
    }

    suspend fun loadCardsResponse(): CallResult<*> {
        return withContext(Dispatchers.IO) {
            // State changes only on a successful response. Any other result leaves scenario,
            // active, future and members as they were, and is returned to the caller unchanged.
            val res = expressScriptsPatientService.fetchSybeTro()
            ((res as? CallResult.Success<*>)?.value as DigitalIdCardsResponse?)?.let { data ->
                idCardState.update { idCardDataState ->
                    idCardDataState.copy(
                        scenario = data.scenario,
                        active = data.active,
                        future = data.future,
                        members = data.members
                    )
                }
            }
            res
        }
    }

    fun setLoading(isLoading: Boolean) {
        idCardState.update {
            // The isLoading argument is written to isFutureActiveSelected, the only field this
            // call changes.
            it.copy(isFutureActiveSelected = isLoading)
        }
    }

    companion object
}
