@file:JvmName("CallKt")

package com.fentero.patient.data.remote

import callback.Callback
import response.Response
import response.await

/**
 * Adapts the receiver to the Call interface, delegating enqueue, cancel and response to it.
 */
fun <T> com.fentero.patient.data.remote.Call<T>.toCall(): Call<T> = object : Call<T> {
    override fun cancel() {
        // Cancel reaches the wrapped call only once it has executed; before that, calling cancel
        // does nothing.
        if (isExecuted) {
            this@toCall.cancel()
        }
    }

    override fun enqueue(callback: Callback) {
        // The callback is converted to the retrofit2 form before being handed to the wrapped call.
        val rawCallback: retrofit2.Callback<T> = callback.toRawCallback()
        this@toCall.enqueue(rawCallback)
    }

    override suspend fun response(): Response {
        return await()
    }
}
