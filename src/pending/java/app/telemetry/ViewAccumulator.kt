/*
 * Gathers per-view telemetry counters from JSON events. start stores the start time and a new
 * context, accumulate updates the counters for each event, snapshot copies the current state into
 * a ViewSnapshot, and reset clears all of it. start leaves the counters and json untouched, so
 * reset must run first for a new view to begin from zero.
 */
package app.telemetry

import org.json.JSONObject
import app.util2.RandomHex

class ViewAccumulator {
    var context: ViewContext? = null
    var startTime: Long = 0L

    var errorCount = 0
    var exceptionCount = 0
    var clientErrorCount = 0
    var serverErrorCount = 0
    var invalidStatusCount = 0
    var failedRequestCount = 0
    var hasCrash = false

    var json: JSONObject? = null

    /**
     * Duration is now minus startTime: start at 1000 and snapshot at 1500 give 500. json is passed
     * by reference.
     */
    fun snapshot(now: Long): ViewSnapshot =
        ViewSnapshot(
            startTime,
            now - startTime,
            errorCount,
            exceptionCount,
            clientErrorCount,
            serverErrorCount,
            invalidStatusCount,
            failedRequestCount,
            hasCrash,
            json
        )

    fun accumulate(jsonEvent: JSONObject) {
        // org.json treats a dotted name as one flat key, not a nested path; a missing key yields
        // false.
        val hasRequest = jsonEvent.optBoolean("characteristics.has_request")
        val hasError = jsonEvent.optBoolean("characteristics.has_error")
        val hasException = jsonEvent.optBoolean("characteristics.has_exception")
        val hasFailedRequest = jsonEvent.optBoolean("characteristics.has_failed_request")
        // A missing or non-numeric status becomes -1, which matches no range below and falls
        // through to the failed-request check.
        val statusCode = jsonEvent.optInt("http.response.status_code", -1)

        // Once a crash is seen the flag stays true until reset.
        hasCrash = hasCrash || jsonEvent.optBoolean("characteristics.has_crash")
        if (hasException) {
            exceptionCount += 1
        }
        if (hasError) {
            errorCount += 1
        }
        // Only request events are classified, each into at most one counter: 404 counts as client,
        // 503 as server, 42 or 700 as invalid, and -1 or 200 count as failed only when
        // has_failed_request or has_exception is set.
        if (hasRequest) {
            // HTTP status counters
            if (statusCode >= 400 && statusCode < 500) {
                clientErrorCount += 1
            } else if (statusCode >= 500 && statusCode < 600) {
                serverErrorCount += 1
            } else if (statusCode in 0..99 || (statusCode >= 600 && statusCode <= Int.MAX_VALUE)) {
                // status code outside the valid HTTP range
                invalidStatusCount += 1
            }
            // no status code or a 1xx-3xx status
            else if (hasFailedRequest || hasException) {
                failedRequestCount += 1
            }
        }
    }

    fun start(name: String?, detectedName: String?, startTime: Long) {
        this.startTime = startTime
        this.context = ViewContext(
            name = name,
            id = RandomHex.randomHex(8),
            detectedName = detectedName
        )
    }

    fun reset() {
        context = null
        json = null

        startTime = 0L

        errorCount = 0
        exceptionCount = 0
        clientErrorCount = 0
        serverErrorCount = 0
        invalidStatusCount = 0
        failedRequestCount = 0
        hasCrash = false
    }
}
