/*
 * Timber tree that sends errors to CrashReporter: each e overload wraps the message and cause in a
 * Throwable. isLoggable also requires warn, error or assert priority.
 */
package app.logging

import android.util.Log
import app.raltetra.CrashReporter

class CrashReportingTree : PackageFilterTree() {

    override fun e(message: String?, vararg args: Any?) {
        report(Throwable(message))
    }

    override fun e(t: Throwable?) {
        report(t)
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        report(Throwable(message, t))
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return super.isLoggable(tag, priority) && (priority == Log.ERROR || priority == Log.WARN || priority == Log.ASSERT)
    }

    private fun report(e: Throwable?) {
        // Skipped when CrashReporter has no instance; a null throwable becomes a bare Throwable.
        CrashReporter.instance?.recordException(e ?: Throwable())
    }
}
