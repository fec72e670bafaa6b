/*
 * Wraps a bounded thread pool that runs submitted commit tasks; shutdown blocks until every queued
 * task has finished.
 */
package org.tormeren.netcarry.core.collect;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PageCommitExecutor {
    private ExecutorService executorService;

    public PageCommitExecutor(int commitPoolSize) {
        // With commitPoolSize 8 this gives 5 core and 8 maximum threads; once 1000 tasks are
        // queued and all 8 are busy, execute rejects further tasks.
        executorService = new ThreadPoolExecutor(commitPoolSize / 2 + 1, commitPoolSize, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(1000));
    }

    public void submit(Runnable run) {
        executorService.execute(run);
    }

    public void shutdown() {
        executorService.shutdown();
        try {
            // Waits with no practical time limit; if interrupted, it restores the interrupt flag
            // and returns.
            executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}
