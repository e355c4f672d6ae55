package app.tracking;

import app.device.KeyFormatter;

// Fills the send-time placeholder of a prepared payload with a timestamp.
public abstract class TimestampInjector {

    /**
     * Built once when the class loads and reused by every replacement.
     */
    public static final String timestampKey = KeyFormatter.format("\"dt.send_timestamp\":");

    // Replaces the timestamp placeholder in a message with a real value.

    public static String injectSendTimestamp(String message, long timestamp) {
        // replaceAll reads the first argument as a regex and replaces every occurrence. Example:
        // the key, then %%SEND_NOW%%, with timestamp 1700 becomes the key, then 1700.
        return message.replaceAll(
                timestampKey + "%%SEND_NOW%%",
                timestampKey + timestamp
        );
    }
}
