package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provider class for Executors.
 */
public abstract class ExecutorProvider {
    /**
     * Kept apart from factory so the default stays reachable after factory is replaced.
     */
    public static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
    /**
     * Volatile, so a factory assigned on one thread is seen by getFactory on other threads.
     */
    public static volatile ExecutorFactory factory = ExecutorProvider.defaultFactory;

    /**
     * Gets executor factory.
     *
     * @return the executor factory
     */
    public static ExecutorFactory getFactory() {
        return factory;
    }

    public static class DefaultExecutorFactory implements ExecutorFactory {

        /**
         * Instantiates a new Default executor factory.
         */
        public DefaultExecutorFactory() {
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExecutorService newExecutor(final ThreadFactory threadFactory, final PowerMode targetPower) {
            // Default executors run at most one thread; targetPower is passed along but
            // createExecutor never reads it.
            return createExecutor(1, threadFactory, targetPower);
        }

        /**
         * Creates the executor service.
         *
         * @param coreSize      the core size
         * @param threadFactory the thread factory
         * @param targetPower   the target power
         * @return the executor service
         */
        public ExecutorService createExecutor(final int coreSize, final ThreadFactory threadFactory,
                                              final PowerMode targetPower) {
            // Core and max are equal and the queue is unbounded, so the pool never grows past
            // coreSize and extra tasks wait in the queue.
            final ThreadPoolExecutor executor = new ThreadPoolExecutor(coreSize, coreSize, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), threadFactory);
            // Core threads also exit after 60 idle seconds, so an unused executor holds no
            // threads.
            executor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
