/*
 * Immutable value that pairs a timestamp with a sequence number. It is compared and hashed on both
 * fields, so equal points collapse together as set members or map keys.
 */
package app.measurement.model;

public class MeasurementPoint {

  public final int sequenceNumber;
  public final long timestamp;

  public MeasurementPoint(long timestamp, int sequenceNumber) {
    this.timestamp = timestamp;
    this.sequenceNumber = sequenceNumber;
  }

  public int getSequenceNumber() {
    return sequenceNumber;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MeasurementPoint that = (MeasurementPoint) o;

    if (sequenceNumber != that.sequenceNumber) return false;
    return timestamp == that.timestamp;
  }

  @Override
  public int hashCode() {
    int result = sequenceNumber;
    // Folds the 64-bit timestamp into 32 bits by XORing its two halves. For example, sequence 2
    // and timestamp 5 give 31*2+5 = 67.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "MeasurementPoint{" +
      "sequenceNumber=" + sequenceNumber +
      ", timestamp=" + timestamp +
      '}';
  }
}
