/*
 * Forwards a tokenization request to the client and hands back its Call unexecuted, so the caller
 * runs it.
 */
package app.remote.api

import com.fentero.core.data.remote.tokenization.PaymetricsTokenizationRequest

class PaymetricsTokenizationService(val paymetricsTokenizationClient: PaymetricsTokenizationClient) {

    fun tokenize(tokenizationRequest: PaymetricsTokenizationRequest) =
        paymetricsTokenizationClient.tokenize(tokenizationRequest)
}
