/*
 * Immutable value that pairs an event type with the timestamp and sequence number read from a
 * MeasurementPoint when it is built. Equality and hashing use all three fields.
 */
package app.lifecycle2;

import app.measurement.model.MeasurementPoint;

public class LifecycleEvent {
    public final Enum type;
    public final long timestamp;
    public final int sequenceNumber;

    /**
     * point must be non-null. Its two values are copied into primitive fields once, so the event
     * does not follow later changes to the point.
     */
    public LifecycleEvent(final Enum type, final MeasurementPoint point) {
        this.type = type;
        this.timestamp = point.getTimestamp();
        this.sequenceNumber = point.getSequenceNumber();
    }


    public Enum getType() {
        return this.type;
    }

    public int getSequenceNumber() {
        return this.sequenceNumber;
    }


    public long getTimestamp() {
        return this.timestamp;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LifecycleEvent that = (LifecycleEvent) o;

        if (this.timestamp != that.timestamp) return false;
        if (this.sequenceNumber != that.sequenceNumber) return false;
        // Reference comparison is enough for enum constants. A null type equals only another null
        // type.
        return this.type == that.type;
    }

    @Override
    public int hashCode() {
        // A null type makes hashCode throw NullPointerException, even though equals accepts one.
        int result = this.type.hashCode();
        // Folds the 64-bit timestamp into 32 bits by XOR of its high and low halves, as
        // Long.hashCode does. For example, 0x100000001 becomes 0x100000000 after the XOR, and the
        // int cast keeps 0.
        result = (31 * result) + (int) (this.timestamp ^ (this.timestamp >>> 32));
        result = (31 * result) + this.sequenceNumber;

        return result;
    }

    @Override
    public String toString() {
        return "LifecycleEvent{" +
                "eventType=" + this.type +
                ", timestamp=" + this.timestamp +
                ", sequenceNumber=" + this.sequenceNumber +
                '}';
    }
}
