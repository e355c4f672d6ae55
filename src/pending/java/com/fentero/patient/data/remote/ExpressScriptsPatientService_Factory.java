package com.fentero.patient.data.remote;

import cl.a_2;

import nq.y_2;

import uk.d_2;

public final class ExpressScriptsPatientService_Factory implements d_2 {
  private final a_2 retrofitProvider;

  public ExpressScriptsPatientService_Factory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExpressScriptsPatientService get() {
    return newInstance((y_2) retrofitProvider.get());
  }

  public static ExpressScriptsPatientService_Factory create(a_2 retrofitProvider) {
    return new ExpressScriptsPatientService_Factory(retrofitProvider);
  }

  public static ExpressScriptsPatientService newInstance(y_2 retrofit) {
    return new ExpressScriptsPatientService(retrofit);
  }
}
