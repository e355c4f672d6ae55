package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Interface for creating Executors.
 */
public interface ExecutorFactory {
    /**
     * Creates a new Executor.
     *
     * @param threadFactory the thread factory
     * @param targetPower   the target power
     * @return the newly created Executor
     */
    ExecutorService newExecutor(ThreadFactory threadFactory, PowerMode targetPower);
}
