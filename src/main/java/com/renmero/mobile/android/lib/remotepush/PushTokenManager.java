/*
 * Declares push token operations: token reads and topic changes that can throw ExecutionException
 * or InterruptedException, plus token submission.
 */
package com.renmero.mobile.android.lib.remotepush;

import java.util.concurrent.ExecutionException;

public interface PushTokenManager {

    String getToken() throws ExecutionException, InterruptedException;

    void submitToken();

    void subscribeTopic(String topic) throws ExecutionException, InterruptedException;

    void unsubscribeTopic(String topic) throws ExecutionException, InterruptedException;
}
