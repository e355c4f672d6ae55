/*
 * A thread that wakes every pollMillis and, once thresholdMillis have passed since run began, runs
 * task and stops; the running flag, set by start and cleared by markStopped, ends the loop.
 */
package app.navigation3

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean

internal class TimedTaskThread(
    private val thresholdMillis: Long,
    private val pollMillis: Long,
    private val task: () -> Unit
) : Thread() {

    private val running = AtomicBoolean(false)

    private var startedAt: Long = 0L

    @Synchronized
    override fun start() {
        // A second start while running returns without calling Thread.start.
        if (running.get()) return
        running.set(true)
        super.start()
    }

    fun isRunning(): Boolean {
        return running.get()
    }

    @Synchronized
    fun cancel() {
        interrupt()
    }

    @Synchronized
    fun markStopped() {
        running.set(false)
    }

    @Synchronized
    fun recordStart() {
        startedAt = SystemClock.elapsedRealtime()
    }

    override fun run() {
        recordStart()

        // With threshold 1000 and poll 300, the task runs after the fourth sleep, near 1200 ms; an
        // interrupt from cancel clears running, but the threshold check still runs once more.
        do {
            try {
                sleep(pollMillis)
            } catch (e: InterruptedException) {
                markStopped()
            }

            val elapsed = SystemClock.elapsedRealtime() - startedAt
            if (elapsed >= thresholdMillis) {
                task.invoke()
                markStopped()
            }
        } while (running.get())
    }
}
