/*
 * Blocks until a Google Play services Task finishes, returning its result or throwing
 * ExecutionException on failure; Tasks.await rejects calls from the main thread.
 */
package com.renmero.mobile.android.lib.remotepush;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import javax.inject.Inject;

public final class TaskAwaiter {
    @Inject
    public TaskAwaiter() {
    }


    public final <T> T await(Task<T> task) throws ExecutionException, InterruptedException {

        task.getClass();
        return Tasks.await(task);
    }
}
