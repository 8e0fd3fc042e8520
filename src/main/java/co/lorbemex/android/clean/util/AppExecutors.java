/*
 * Holds the shared executors: a fixed pool of three background threads, and a main-thread executor
 * that posts each task to a Handler on the main Looper. The public static instance field is never
 * assigned here.
 */
package co.lorbemex.android.clean.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    public static AppExecutors instance;

    public final Executor mainThreadExecutor;
    public final ExecutorService backgroundExecutor;

    public AppExecutors() {
        new DiskIOThreadExecutor();
        backgroundExecutor = Executors.newFixedThreadPool(3);
        mainThreadExecutor = new MainThreadExecutor();
    }

    public final ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            // Posting always queues the task, so it runs later even when execute is called from
            // the main thread.
            handler.post(command);
        }
    }
}
