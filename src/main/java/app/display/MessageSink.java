/*
 * Single-method sink that takes text messages one at a time for logging.
 */
package app.display;

public interface MessageSink {

    void log(String message);
}
