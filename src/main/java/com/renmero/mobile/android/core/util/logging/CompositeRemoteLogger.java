/*
 * Sends every log call (throwables, plain text and prioritized messages with metadata) to each
 * MessageLogger in the injected set, so callers report to all remote backends at once. Members
 * receive calls in the set's iteration order, and a member that throws stops delivery to the
 * members after it.
 */
package com.renmero.mobile.android.core.util.logging;

import android.util.Log;

import com.renmero.mobile.android.core.util.LogPriority;
import com.renmero.mobile.android.core.util.MessageLogger;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class CompositeRemoteLogger implements MessageLogger {

    public final Set<MessageLogger> loggers;

    public CompositeRemoteLogger(final Set<MessageLogger> loggers) {
        this.loggers = loggers;
        // Writes the member count and class names to Logcat once, at construction, which shows
        // which backends were bound; an empty set logs 0 and "[]".
        final int loggerCount = loggers.size();
        final List<String> loggerClassNames = loggers.stream().map(logger -> logger.getClass().getName()).collect(Collectors.toList());
        Log.d("CompositeRemoteLogger", "CompositeRemoteLogger initialized with " + loggerCount + " loggers: " + loggerClassNames);
    }

    @Override
    public void logThrowable(final Throwable throwable) {
        loggers.forEach(logger -> logger.logThrowable(throwable));
    }

    @Override
    public void logText(final String text) {
        loggers.forEach(logger -> logger.logText(text));
    }

    @Override
    public void logMessage(final String text, final LogPriority priority, final Map<String, ? extends Object> metadata, final String errorCause) {
        loggers.forEach(logger -> logger.logMessage(text, priority, metadata, errorCause));
    }
}
