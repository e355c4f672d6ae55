package app.idcard2

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.idcard.IdCardViewModel

/**
 * Implementation of [IdCardProvider]
 *
 * This does not hold a reference to the full ID card, it will simply pass through to [IdCardViewModel]
 */
internal class IdCardInteractorImpl(
    private val idCardRepository: IdCardViewModel
) : IdCardProvider {

    /**
     * This is null until the view model has cached a card.
     */
    override fun getIdCard(): com.fentero.core.data.local.idcard.IdCard? =
        idCardRepository.getCachedCard()

    /**
     * Delegates to loadCard, so the callback receives the card or an error.
     */
    override fun addListener(callback: ResultCallback<com.fentero.core.data.local.idcard.IdCard>) =
        idCardRepository.loadCard(callback)

    /**
     * Delegates to observeCards, and the callback receives a String.
     */
    override fun removeListener(callback: ResultCallback<String>) =
        idCardRepository.observeCards(callback)

}
