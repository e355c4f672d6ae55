/*
 * Dagger factory for the patient remote service: get() asks the Retrofit provider for an instance
 * on each call and hands it to newInstance, which runs the service constructor. newInstance can
 * also build a service from a Retrofit already in hand, without the provider.
 */
package com.fentero.patient.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExpressScriptsPatientService_Factory implements Factory<ExpressScriptsPatientService> {
  private final Provider<Retrofit> retrofitProvider;

  public ExpressScriptsPatientService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExpressScriptsPatientService get() {
    return newInstance(retrofitProvider.get());
  }

  public static ExpressScriptsPatientService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ExpressScriptsPatientService_Factory(retrofitProvider);
  }

  public static ExpressScriptsPatientService newInstance(Retrofit retrofit) {
    return new ExpressScriptsPatientService(retrofit);
  }
}
