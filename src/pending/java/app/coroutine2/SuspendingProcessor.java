package app.coroutine2;

import functions.Block;

import coroutines.Continuation;

/**
 * Every call takes a Continuation and returns Object, so a result may come back through the
 * continuation rather than the return value.
 */
public interface SuspendingProcessor {
    Object process(String input, Block emitHandler, Continuation continuation);
}
