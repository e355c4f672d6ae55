/*
 * Checks that CrashReportingTree, once registered through Logger, forwards error-level logs to the
 * static CrashReporter.instance and nothing else. It also checks that logging with no reporter set
 * does not throw.
 */
package app.logging

import app.raltetra.CrashReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CrashReportingTreeTest {
    /**
     * Keeps only the message of each recorded throwable; its other reporting methods do nothing.
     */
    private class RecordingReporter : CrashReporter() {
        val recorded = mutableListOf<String?>()
        override fun recordException(throwable: Throwable) { recorded += throwable.message }
        override fun logScreenEvent(screenName: String, eventName: String) = Unit
        override fun logServiceCall(serviceName: String, responseCode: Int) = Unit
        override fun setUserId(userId: String?) = Unit
    }

    @After
    fun tearDown() {
        // Timber trees and the reporter instance are global, so both are cleared to keep one
        // test's tree or reporter from seeing the next test's logs.
        Timber.uprootAll()
        CrashReporter.instance = null
    }

    @Test
    fun errorsReachTheReporterAndOtherLevelsOutsideAppPackagesDoNot() {
        val reporter = RecordingReporter()
        CrashReporter.instance = reporter
        Logger.register(CrashReportingTree())
        Logger.error("boom")
        Logger.e(IllegalStateException("cause"), "failed")
        Logger.warn("careful")
        Logger.log("info")
        // The entry for the call with a cause is "failed", the log message, not "cause"; warn and
        // log add nothing.
        assertEquals(listOf<String?>("boom", "failed"), reporter.recorded)
    }

    @Test
    fun withoutReporterNothingIsRecordedAndNothingThrows() {
        Logger.register(CrashReportingTree())
        Logger.error("nobody listens")
    }
}
