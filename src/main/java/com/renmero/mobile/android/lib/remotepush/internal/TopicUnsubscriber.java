/*
 * Unsubscribes the app instance from a Firebase messaging topic and blocks through TaskAwaiter
 * until the unsubscription task completes.
 */
package com.renmero.mobile.android.lib.remotepush.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renmero.mobile.android.lib.remotepush.TaskAwaiter;

import java.util.concurrent.ExecutionException;
import javax.inject.Inject;

public final class TopicUnsubscriber {

    public final FirebaseMessaging messaging;
    public final TaskAwaiter taskAwaiter;

    @Inject
    public TopicUnsubscriber(TaskAwaiter taskAwaiter, FirebaseMessaging messaging) {

        taskAwaiter.getClass();
        messaging.getClass();
        this.taskAwaiter = taskAwaiter;
        this.messaging = messaging;
    }

    /**
     * Returns the task's Void result after completion; a failed unsubscription raises
     * ExecutionException, and a null topic throws NullPointerException before any task starts.
     */
    public final Void unsubscribe(String topic) throws ExecutionException, InterruptedException {

        topic.getClass();
        TaskAwaiter awaiter = taskAwaiter;
        Task<Void> task = messaging.unsubscribeFromTopic(topic);
        task.getClass();
        return awaiter.await(task);
    }
}
