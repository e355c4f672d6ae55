/*
 * Holds the coroutine dispatchers for IO, CPU-bound and main-thread work, and three boolean flags,
 * in public static fields that the single INSTANCE object reads back through getters.
 */
package app.config2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Central holder for the dispatchers used across the app.
 */
public final class AppSchedulers {

  public static final AppSchedulers INSTANCE = new AppSchedulers();

  /**
   * These fields are static and not final, so any code can reassign them. Each getter reads its
   * field on every call, so later calls see a replacement, but a caller that stored the old
   * dispatcher keeps using it.
   */
  public static CoroutineDispatcher ioScheduler = Dispatchers.getIO();
  public static CoroutineDispatcher computationScheduler = Dispatchers.getDefault();
  public static CoroutineDispatcher mainScheduler = Dispatchers.getMain();
  public static boolean enabled = true;
  public static boolean debugEnabled = false;
  public static boolean strictMode = false;

  // ─── IO Scheduler ──────────────────────────────────────────────
  public CoroutineDispatcher getIoScheduler() {
    return ioScheduler;
  }

  // ─── Computation Scheduler ─────────────────────────────────────
  public CoroutineDispatcher getComputationScheduler() {
    return computationScheduler;
  }

  // ─── Main Scheduler ────────────────────────────────────────────
  public CoroutineDispatcher getMainScheduler() {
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
