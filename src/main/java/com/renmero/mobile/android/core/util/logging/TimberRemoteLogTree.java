/*
 * Connects Timber to a MessageLogger by mapping each Timber priority to a remote LogPriority,
 * prefixing tagged text and forwarding throwables as a separate call. It also exposes build flags
 * read from AppBuildInfo, and logWithExtras offers a second path that carries metadata and an
 * error cause.
 */
package com.renmero.mobile.android.core.util.logging;

import android.util.Log;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.util.LogPriority;
import com.renmero.mobile.android.core.util.MessageLogger;

import java.util.Map;

import timber.log.Timber;

public final class TimberRemoteLogTree extends Timber.Tree {

    public final MessageLogger remoteLogger;
    public final AppBuildInfo config;

    @javax.inject.Inject
    public TimberRemoteLogTree(final MessageLogger remoteLogger, final AppBuildInfo config) {
        super();
        this.remoteLogger = remoteLogger;
        this.config = config;
    }

    @Override
    public void log(final int priority, final String tag, final String message, final Throwable throwable) {
        final String formattedMessage = formatMessage(tag, message);
        final LogPriority logPriority = toLogPriority(priority);
        // Priority 99 forwards the raw message as plain text
        if (priority == 99) {
            remoteLogger.logText(message);
        } else if (logPriority != null && throwable == null) {
            MessageLogger.logMessage$default(remoteLogger, formattedMessage, logPriority, null, null, 12, null);
        }
        // This check runs after either branch. A priority-99 call with a throwable therefore sends
        // both the text and the throwable, while a warning with a throwable sends only the
        // throwable.
        if (throwable != null) {
            remoteLogger.logThrowable(throwable);
        }
    }

    public final String formatMessage(final String tag, final String message) {
        // A null tag returns the message unchanged. With a tag, a null message is concatenated as
        // "null".
        return tag != null ? "[" + tag + "] " + message : message;
    }

    public final LogPriority toLogPriority(final int priority) {
        // Maps Android Log constants as follows: ERROR and ASSERT become ERROR, WARN becomes
        // WARNING, and everything else, including VERBOSE, DEBUG, INFO and 99, becomes null.
        switch (priority) {
            case Log.ERROR:
            case Log.ASSERT:
                return LogPriority.ERROR;
            case Log.WARN:
                return LogPriority.WARNING;
            default:
                return null;
        }
    }

    /**
     * Whether this is a debug build; Logs.isDebugLogging asks the first planted remote tree.
     */
    public final boolean isDebug() {
        return config.isDebugBuild();
    }

    public final boolean isEnabled() {
        return config.isReleaseBuild();
    }

    /**
     * Unlike log, this passes metadata and errorCause through and takes no throwable; priorities
     * that map to null are dropped silently.
     */
    public final void logWithExtras(final int logPriority, final String tag, final String message, final Map<String, String> metadata, final String errorCause) {
        final LogPriority priority = toLogPriority(logPriority);
        if (priority != null) {
            remoteLogger.logMessage(formatMessage(tag, message), priority, metadata, errorCause);
        }
    }
}
