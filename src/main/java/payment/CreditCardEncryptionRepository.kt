package payment

import app.payment.savingscards.VaultCardData
import app.result.CryptoResultFactory

/** Turns a card token into the encrypted card fields a card payment sends (VaultCardFetcher). */
interface CreditCardEncryptionRepository {
    suspend fun fetchCardData(
        cardToken: String,
        cardReference: String
    ): CryptoResultFactory<Exception, VaultCardData>
}
