/*
 * Adapts a Retrofit call to the local Call interface and forwards each operation to the wrapped
 * call.
 */
@file:JvmName("CallKt")

package com.fentero.patient.data.remote

import app.callbacks.ApiCallback
import retrofit2.Response
import retrofit2.awaitResponse

fun <T> retrofit2.Call<T>.toCall(): Call<T> = object : Call<T> {
    override fun cancel() {
        // Cancel is forwarded only after the call has been executed or enqueued; before that it
        // does nothing.
        if (isExecuted) {
            this@toCall.cancel()
        }
    }

    override fun enqueue(callback: ApiCallback) {
        val rawCallback: retrofit2.Callback<T> = callback.toCallback<T>()
        this@toCall.enqueue(rawCallback)
    }

    override suspend fun response(): Response<T> {
        return this@toCall.awaitResponse()
    }
}
