package app.storage;

import kotlin.coroutines.Continuation;

/**
 * Fetches, stores into a bucket and updates string values by id, each as a Kotlin suspend call.
 */
public interface StorageApi {

    Object fetch(String id, Continuation continuation);

    Object store(String id, String bucket, String value, Continuation continuation);

    Object update(String id, String value, Continuation continuation);
}
