/*
 * Declares a request handle that supports callback dispatch, suspending response retrieval and
 * cancellation.
 */
package com.fentero.patient.data.remote

import app.callbacks.ApiCallback
import retrofit2.Response

interface Call<T> {
    fun enqueue(callback: ApiCallback)
    suspend fun response(): Response<T>
    fun cancel()
}
