/*
 * Adds nothing to SuspendingProcessor, so implementing it means implementing process alone.
 */
package app.coroutine2;

public interface SuspendCallable extends SuspendingProcessor {}
