package app.config2;

import du.e1_2;
import du.k0_2;

/**
 * Central holder for the dispatchers used across the app.
 */
public final class AppSchedulers {

  /**
   * This instance is created before the scheduler fields below are initialized. That is harmless
   * because the getters read the static fields on every call.
   */
  public static final AppSchedulers INSTANCE = new AppSchedulers();

  /**
   * Public and non-final, so any code may replace a scheduler. The getters always return the
   * current value.
   */
  public static k0_2 ioScheduler = e1_2.c();
  public static k0_2 computationScheduler = e1_2.a();
  public static k0_2 mainScheduler = e1_2.b();
  public static boolean enabled = true;
  public static boolean debugEnabled = false;
  public static boolean strictMode = false;

  // ─── IO Scheduler ──────────────────────────────────────────────
  public k0_2 getIoScheduler() {
    return ioScheduler;
  }

  // ─── Computation Scheduler ─────────────────────────────────────
  public k0_2 getComputationScheduler() {
    return computationScheduler;
  }

  // ─── Main Scheduler ────────────────────────────────────────────
  public k0_2 getMainScheduler() {
    return mainScheduler;
  }

  // ─── Toggle / Debug Utils ──────────────────────────────────────
  public boolean isDebugEnabled() {
    return debugEnabled;
  }

  public boolean isStrictMode() {
    return strictMode;
  }
}
