/*
 * Function0 wrapper that runs action only when more than intervalMillis has passed since its last
 * run, storing that time in a shared MutableLongState.
 */
package app.measurement.throttle;

import android.os.SystemClock;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Throttled void action.
 */
public final class ThrottledAction implements Function0 {

  public final long intervalMillis;
  public final Function0 action;
  public final MutableLongState lastRunHolder;

  public ThrottledAction(long intervalMillis, Function0 action, MutableLongState lastRunHolder) {
    this.intervalMillis = intervalMillis;
    this.action = action;
    this.lastRunHolder = lastRunHolder;
  }

  public final void runIfDue() {
    long now = SystemClock.uptimeMillis();
    // A stored 0 means the action has never run. With an interval of 500 and a last run at 1000, a
    // call at 1400 is skipped and a call at 1600 runs. The time is saved before invoking, so an
    // action that throws still counts as a run.
    if (ThrottleKt.getLastRunTime(lastRunHolder) == 0 || Math.abs(now - ThrottleKt.getLastRunTime(lastRunHolder)) > intervalMillis) {
      ThrottleKt.setLastRunTime(lastRunHolder, now);
      action.invoke();
    }
  }

  @Override
  public Object invoke() {
    runIfDue();
    return Unit.INSTANCE;
  }
}
