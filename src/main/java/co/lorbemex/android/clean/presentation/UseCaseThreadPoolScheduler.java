/*
 * Runs use-case work on a bounded thread pool and sends every success and error callback back to
 * the main thread. The notify methods always post through the main-looper Handler, even when
 * called from the main thread. Callbacks therefore never run inside the call that triggers them;
 * they run later, in main-thread message order.
 */
package co.lorbemex.android.clean.presentation;

import android.os.Handler;
import android.os.Looper;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.UseCaseScheduler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UseCaseThreadPoolScheduler
        implements UseCaseScheduler {

    public final Handler mainHandler;

    public final ThreadPoolExecutor threadPool;

    public UseCaseThreadPoolScheduler() {
        // The pool keeps 4 core threads. New tasks fill the 4-slot queue before threads 5 to 8 are
        // started, and the extra threads end after 30 idle seconds. With 8 tasks running and 4
        // queued, a 13th task is rejected, and the default policy throws
        // RejectedExecutionException from execute.
        threadPool = new ThreadPoolExecutor(4, 8, 30, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(4));
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        threadPool.execute(runnable);
    }

    @Override
    public final void notifySuccess(
            final UseCase.ResponseValue response,
            final UseCase.UseCaseCallback useCaseCallback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                useCaseCallback.onSuccess(response);
            }
        });
    }

    @Override
    public final void notifyError(final UseCase.UseCaseCallback useCaseCallback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                useCaseCallback.onError();
            }
        });
    }
}
