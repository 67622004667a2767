/*
 * Runs background tasks on one fixed pool shared through a singleton, with one thread per core and
 * never fewer than two.
 */
package com.fennedex.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A shared pool for background work. */
public class MultipleThreadExecutor {
    private static final MultipleThreadExecutor INSTANCE = new MultipleThreadExecutor();

    /**
     * Example: a 1-core device still gets 2 threads, and an 8-core device gets 8.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "multiple-thread-executor");
                // Daemon threads do not keep the JVM alive. Every thread gets the same name.
                thread.setDaemon(true);
                return thread;
            });

    public static MultipleThreadExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
