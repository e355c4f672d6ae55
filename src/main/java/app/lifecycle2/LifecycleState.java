package app.lifecycle2;

public enum LifecycleState {
  ON_CREATE,
  ON_START,
  ON_RESUME;

  /**
   * Returns all values in declaration order.
   */
  public static LifecycleState[] all() {
    // Hand-listed, unlike values(), so every new constant must be added here too.
    return new LifecycleState[]{ON_CREATE, ON_START, ON_RESUME};
  }
}
