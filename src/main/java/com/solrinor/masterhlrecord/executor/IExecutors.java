/*
 * Shares one cached thread pool for background work and hands it out only as a plain Executor.
 */
package com.solrinor.masterhlrecord.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs executor calls off the main thread.
 */
public class IExecutors {

    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "IExecutors");
        // Daemon threads do not keep the JVM alive when the process exits.
        t.setDaemon(true);
        return t;
    });

    public static Executor asyncExecutor() {
        return ASYNC;
    }
}
