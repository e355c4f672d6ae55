/*
 * Builds the tokenization service from a client held behind a provider field: get() fetches the
 * client from the provider on each call and passes it to newInstance, which runs the service
 * constructor.
 */
package com.fentero.patient.data.remote.tokenization;

import cl.a_2;

import app.remote.api.PaymetricsTokenizationClient;

import uk.d_2;

public final class PaymetricsTokenizationService_Factory implements d_2 {
  private final a_2 paymetricsTokenizationClientProvider;

  public PaymetricsTokenizationService_Factory(a_2 paymetricsTokenizationClientProvider) {
    this.paymetricsTokenizationClientProvider = paymetricsTokenizationClientProvider;
  }

  @Override
  public PaymetricsTokenizationService get() {
    // The cast fixes the provider's result to the client type the constructor takes; an object of
    // another type fails here with ClassCastException.
    return newInstance((PaymetricsTokenizationClient) paymetricsTokenizationClientProvider.get());
  }

  public static PaymetricsTokenizationService_Factory create(
      a_2 paymetricsTokenizationClientProvider) {
    return new PaymetricsTokenizationService_Factory(paymetricsTokenizationClientProvider);
  }

  public static PaymetricsTokenizationService newInstance(
      PaymetricsTokenizationClient paymetricsTokenizationClient) {
    return new PaymetricsTokenizationService(paymetricsTokenizationClient);
  }
}
