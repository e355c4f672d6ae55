package com.fentero.patient.data.remote

import callback.Callback
import response.Response

/**
 * Abstraction over a remote call: results arrive through a callback or by suspending.
 */
interface Call<in T> {
    fun enqueue(callback: Callback)
    suspend fun response(): Response
    fun cancel()
}
