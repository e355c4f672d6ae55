/*
 * Wraps events in a JSON object tagged with a data version and measures the wrapper's UTF-8 byte
 * overhead.
 */
package app.events

import java.nio.charset.StandardCharsets

object EventEnvelope {
    private const val TAIL = "]}}"

    fun buildHeader(dataVersion: Int): String =
        """{"data_version":$dataVersion,"data":{"events":["""

    fun footer(): String = TAIL

    /**
     * Counts only the wrapper bytes, not the events; version 3 gives a 36-byte header plus 3 tail
     * bytes, 39.
     */
    fun payloadLength(dataVersion: Int): Int =
        buildHeader(dataVersion).toByteArray(StandardCharsets.UTF_8).size +
            TAIL.toByteArray(StandardCharsets.UTF_8).size
}
