/*
 * Atomically sets the given bits, returning the new value, or 0 if any bit was already set.
 */
package okio.internal

import java.util.concurrent.atomic.AtomicInteger

internal fun AtomicInteger.setBitsOrZero(bits: Int): Int {
  while (true) {
    val oldValue = get()
    val bitsAreAlreadySet = (oldValue and bits) != 0
    if (bitsAreAlreadySet) break
    val newValue = oldValue or bits
    // Retries when another thread changed the value between get and compareAndSet.
    if (compareAndSet(oldValue, newValue)) {
      return newValue
    }
  }
  return 0
}
