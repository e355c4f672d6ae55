/*
 * Forwards a credit card tokenization request to PaymetricsTokenizationClient and returns the
 * client's PendingResponse unchanged.
 */
package com.fentero.patient.data.remote.tokenization

import app.remote.api.PaymetricsTokenizationClient
import com.fentero.core.data.remote.tokenization.PaymetricsTokenizationRequest
import com.fentero.core.data.remote.tokenization.PaymetricsTokenizationResponse
import pending.PendingResponse

/**
 * Client to communicate with Tokenization Client
 */
public class PaymetricsTokenizationService public constructor(
  private val paymetricsTokenizationClient: PaymetricsTokenizationClient
) {
  public fun addCreditCard(tokenizationRequest: PaymetricsTokenizationRequest):
    PendingResponse<PaymetricsTokenizationResponse>  {
    // Nothing is transformed or caught here, so the client's result or failure reaches the caller
    // directly.
    return paymetricsTokenizationClient.addCreditCard(tokenizationRequest)
  }
}
