package app.network

import app.callbacks.ApiCallback
import retrofit2.Call

/**
 * Wraps this Retrofit [Call] in an [AsyncTask] that can be enqueued, awaited inside coroutines or cancelled.
 */
internal fun <T> Call<T>.asAsync(): AsyncTask<T> =
  object : AsyncTask<T> {
    override fun setCallback(callback: ApiCallback) {
      enqueue(callback.toCallback())
    }

    override suspend fun awaitResult() = executeCall(this@asAsync)

    override fun cancel() {
      // Only a call already enqueued or awaited is cancelled; one never started is left untouched.
      if (this@asAsync.isExecuted) {
        this@asAsync.cancel()
      }
    }
  }
