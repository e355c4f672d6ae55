package app.idcard

import kotlinx.coroutines.flow.StateFlow

/**
 * The member's ID card data as the digital ID screens read it; IdCardViewModel keeps it.
 */
interface IdCardRepository {
    fun getState(): StateFlow<IdCardData>
}
