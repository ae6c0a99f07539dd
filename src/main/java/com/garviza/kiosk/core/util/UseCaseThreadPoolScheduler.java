/*
 * Runs Runnables on one shared, bounded thread pool and offers a main-looper Handler so work can
 * post results back to the UI thread.
 */
package com.garviza.kiosk.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UseCaseThreadPoolScheduler {

    private static final int POOL_SIZE = 2 ;
    private static final int MAX_POOL_SIZE = 4 ;
    private static final int TIMEOUT = 30 ;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) ;
    private ThreadPoolExecutor mThreadPoolExecutor ;

    private static UseCaseThreadPoolScheduler INSTANCE ;

    private UseCaseThreadPoolScheduler() {
        // Two core threads, up to four in total, extra threads idle out after 30 seconds, and the
        // queue holds two tasks. Tasks 1 and 2 start threads, 3 and 4 wait, 5 and 6 add threads,
        // and a 7th while all are busy is rejected with RejectedExecutionException.
        mThreadPoolExecutor = new ThreadPoolExecutor(
                POOL_SIZE ,
                MAX_POOL_SIZE ,
                TIMEOUT ,
                TimeUnit.SECONDS ,
                new ArrayBlockingQueue<Runnable>(POOL_SIZE)
        ) ;
    }

    public static UseCaseThreadPoolScheduler getInstance() {
        if( INSTANCE == null )
            INSTANCE = new UseCaseThreadPoolScheduler() ;

        return INSTANCE ;
    }

    public void execute( Runnable runnable ) {
        mThreadPoolExecutor.execute( runnable );
    }

    public Handler getHandler() {
        return mHandler ;
    }
}
