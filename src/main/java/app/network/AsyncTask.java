package app.network;

import app.callbacks.Callback2;

import kotlin.coroutines.Continuation;

/**
 * await is a Kotlin suspend call and may return the coroutine suspension marker.
 */
public interface AsyncTask {
    Object await(Continuation continuation);

    void cancel();

    void setCallback(Callback2 callback);
}
