/*
 * One method that takes input text, an emit handler and a Continuation.
 */
package app.coroutine2;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public interface SuspendingProcessor {
    Object process(String input, Function2 emitHandler, Continuation continuation);
}
