/*
 * Builds each MeasurementPoint from repository.currentTimestamp() and the static
 * AccountDeletionIntent.nextSequenceNumber(), passing the timestamp first as the constructor
 * expects.
 */
package app.measurement.model;

import app.device.AccountDeletionIntent;
import app.orders.CancelOrderViewModel;

public class DefaultMeasurementSource implements MeasurementPointSource {

  public final CancelOrderViewModel repository;

  public DefaultMeasurementSource(CancelOrderViewModel repository) {
    this.repository = repository;
  }

  @Override
  public MeasurementPoint nextPoint() {
    return new MeasurementPoint(repository.currentTimestamp(), AccountDeletionIntent.nextSequenceNumber());
  }
}
