/*
 * Lazily creates one shared executor for background work. It also holds a Handler bound to the
 * main looper, which callers can use to post results back to the UI thread.
 */
package com.garviza.amf.utilities.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UseCaseThreadPoolScheduler {
    private static final int POOL_SIZE = 2;
    private static final int MAX_POOL_SIZE = 4;
    private static final int TIMEOUT = 30;

    private ThreadPoolExecutor mThreadPoolExecutor;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private static UseCaseThreadPoolScheduler INSTANCE;

    private UseCaseThreadPoolScheduler() {
        BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(POOL_SIZE);
        // Uses two core threads, a two-slot queue and up to four threads; the extra threads end
        // after 30 idle seconds. Tasks one and two start core threads, three and four wait in the
        // queue, five and six add threads, and a seventh concurrent task is rejected with
        // RejectedExecutionException.
        mThreadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, MAX_POOL_SIZE, TIMEOUT, TimeUnit.SECONDS, workQueue);
    }

    public static UseCaseThreadPoolScheduler getInstance(){
        if (INSTANCE == null) {
            INSTANCE = new UseCaseThreadPoolScheduler();
        }
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }

    public Handler getHandler() {
        return mHandler;
    }
}
