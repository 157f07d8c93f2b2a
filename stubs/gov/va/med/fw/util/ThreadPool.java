/*
 * Stand-in for the maker's framework class gov.va.med.fw.util.ThreadPool: a fixed pool of named
 * worker threads.
 */
package gov.va.med.fw.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {

    private final ExecutorService executor;

    public ThreadPool(final String name, int size) {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(Math.max(size, 1), runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Queues the task for the next free worker.
     */
    public void invokeLater(Runnable task) {
        executor.execute(task);
    }

    /**
     * Takes no more tasks; queued ones still run.
     */
    public void stop() {
        executor.shutdown();
    }
}
