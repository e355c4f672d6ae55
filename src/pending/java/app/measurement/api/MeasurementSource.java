/*
 * Produces a Sample on demand and returns a PaymentMethodRepository from describe.
 */
package app.measurement.api;

import app.sampling.Sample;

public interface MeasurementSource {
    Sample sample();
    PaymentMethodRepository describe();
}
