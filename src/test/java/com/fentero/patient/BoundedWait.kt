package com.fentero.patient

import android.os.Looper
import app.callbacks.ResultCallback
import app.core.error.ApiError
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference

/**
 * Waits, for at most 10 s, for what the program does on its own threads (Room, alarms, Retrofit's callbacks on this
 * host's main looper) while a screen is shown, running the main looper's tasks one at a time: with a screen's loading
 * spinner up, even short idles of it did not come back on the host.
 */
object BoundedWait {

    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done() && System.currentTimeMillis() < end) {
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(5)
        }
    }

    /** The value a callback is handed, or null on an error or no connection. */
    fun <T> value(start: (ResultCallback<T>) -> Unit): T? {
        val value = AtomicReference<T?>()
        val done = AtomicBoolean()
        start(object : ResultCallback<T>() {
            override fun onValue(value2: T) { value.set(value2); done.set(true) }
            override fun onError(error: ApiError) = done.set(true)
            override fun onNoConnection() = done.set(true)
        })
        until { done.get() }
        return value.get()
    }
}
