/*
 * Wraps one fixed-size thread pool per instance, sized from the CPU count, with a fair bounded
 * queue that drops the oldest waiting task when it is full. post hands work to the pool, and quit
 * shuts the pool down, after which post quietly does nothing.
 */
package com.lorbedor.presentation.ui.camera2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkThreadServer {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The core size lies between 2 and 4: 8 CPUs give min(7, 4) = 4, and 2 CPUs give max(2, 1) =
     * 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Used only as the queue capacity; for example, 8 CPUs give 17 slots.
     */
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;
    private static final int keepAliveTime = 30;

    private ThreadPoolExecutor executor;

    private WorkThreadServer() {
        // Core and maximum sizes are equal, so the pool never grows past corePoolSize threads.
        // When the queue is full, DiscardOldestPolicy drops the longest-waiting task to admit the
        // new one.
        executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, keepAliveTime,
                TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(maximumPoolSize, true),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public static WorkThreadServer createInstance() {
        return new WorkThreadServer();
    }

    public void post(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    public void quit() {
        if (executor != null) {
            // shutdown lets queued tasks finish but refuses new ones; clearing the field turns
            // later post and quit calls into no-ops.
            executor.shutdown();
            executor = null;
        }
    }
}
