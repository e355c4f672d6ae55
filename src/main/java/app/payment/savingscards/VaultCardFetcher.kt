/*
 * Fetches protected card data through the vault's embedded-card encryption and turns its callback
 * into a suspend result. fetchCardData starts the call with a VaultCallback that shares a Ref
 * holder, then polls that holder. The wait ends when any callback method writes to the holder, and
 * that value is returned.
 */
package app.payment.savingscards

import app.result.Err
import app.result.Ok
import app.result.CryptoResultFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import payment.CreditCardEncryptionRepository
import vpprotect.VPException
import vpprotect.VPProtect
import vpprotect.VPProtectCallback
import vpprotect.VPProtectedCardEmbeddedResult
import vpprotect.VPProtectedCardExternalResult
import vpprotect.VPProtectedStringResult

internal class VaultCardFetcher(
    private val vpProtect: VPProtect
) : CreditCardEncryptionRepository {
    override suspend fun fetchCardData(
        cardToken: String,
        cardReference: String
    ): CryptoResultFactory<Exception, VaultCardData> {
        // The shared holder starts as null, which means no outcome yet, so the loop below treats
        // any non-null value as done.
        val result = Ref.ObjectRef<CryptoResultFactory<Exception, VaultCardData>>()

        vpProtect.encryptCardEmbedded(cardToken, cardReference, VaultCallback(result))

        // The callback stores the outcome; poll until it is there.
        var res = result.element
        // Checks every 10 ms, and delay suspends the coroutine instead of blocking its thread
        // while the callback is pending.
        while (res == null) {
            delay(10)
            res = result.element
        }

        return res
    }

    /**
     * Maps each callback path to a result: only onCardEmbeddedResult produces Ok, and onError and
     * the other two result kinds produce Err. errorCode and s are ignored.
     */
    class VaultCallback(private val result: Ref.ObjectRef<CryptoResultFactory<Exception, VaultCardData>>) : VPProtectCallback {
        override fun onError(e: VPException, errorCode: Int) {
            result.element = Err(e)
        }

        override fun onCardEmbeddedResult(
            res: VPProtectedCardEmbeddedResult,
            s: Int
        ) {
            val pan = res.getPAN()
            val cvv = res.getCVV()
            val integrity = res.getIntegrity()

            result.element = Ok(VaultCardData(pan, cvv, integrity))
        }

        override fun onCardExternalResult(
            res: VPProtectedCardExternalResult,
            s: Int
        ) {
            result.element = Err(IllegalStateException("Incorrect encryption method called"))
        }

        override fun onStringResult(res: VPProtectedStringResult, s: Int) {
            result.element = Err(IllegalStateException("Incorrect encryption method called"))
        }
    }

}
