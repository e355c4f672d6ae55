/*
 * Static accessors that read and write a last-run time held in a Compose MutableLongState.
 * getLastRunTime and setLastRunTime only forward to readTimestamp and writeTimestamp.
 */
package app.measurement.throttle;

import androidx.compose.runtime.MutableLongState;

public abstract class ThrottleKt {

  public static final long getLastRunTime(MutableLongState holder) {
    return readTimestamp(holder);
  }

  public static final void setLastRunTime(MutableLongState holder, long time) {
    writeTimestamp(holder, time);
  }

  public static final long readTimestamp(MutableLongState holder) {
    return holder.getLongValue();
  }

  public static final void writeTimestamp(MutableLongState holder, long time) {
    holder.setLongValue(time);
  }
}
