package com.renmero.mobile.android.core.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.renmero.mobile.android.core.util.logging.TimberRemoteLogTree;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Logging utils.
 */
public abstract class Logs {

    /**
     * Logs [breadcrumb] with priority 99 under the "Breadcrumb" tag.
     */
    public static final void logBreadcrumb(timber.log.Timber.Forest $this$logBreadcrumb, String breadcrumb) {
        timber.log.Timber.Forest.tag("Breadcrumb").log(99, breadcrumb, Arrays.copyOf(new Object[0], 0));
    }

    /**
     * Logs an error message, passing [extras] and [tag] on to remote log trees.
     */
    public static final void logError(timber.log.Timber.Forest $this$logError, String message, Map extras, String tag) {
        // Remote trees get extras and tag with ERROR priority. Every other tree receives only the
        // message.
        for (timber.log.Timber.Tree tree : timber.log.Timber.Forest.forest()) {
            if (tree instanceof TimberRemoteLogTree) {
                ((TimberRemoteLogTree) tree).logWithExtras(Log.ERROR, null, message, extras, tag);
                continue;
            }
            tree.e(message);
        }
    }

    public static void logError$default(timber.log.Timber.Forest $this$logError, String message, Map extras, String tag,
            int mask, Object object) {
        // Mask bit 2 defaults extras to an empty map and bit 4 defaults tag to null.
        logError($this$logError, message, (mask & 2) != 0 ? MapsKt.emptyMap() : extras, (mask & 4) != 0 ? null : tag);
    }

    /**
     * Asks the first planted remote log tree; true when there is none.
     */
    public static final boolean isDebugLogging() {
        List<Object> remoteTrees = new ArrayList<>();
        for (Object tree : (Iterable<?>) timber.log.Timber.Forest.forest()) {
            if (tree instanceof TimberRemoteLogTree) {
                remoteTrees.add(tree);
            }
        }
        // Only the first remote tree decides. Any later ones are ignored.
        TimberRemoteLogTree remoteTree = (TimberRemoteLogTree) CollectionsKt.firstOrNull(remoteTrees);
        if (remoteTree != null) {
            return remoteTree.isDebug();
        }
        return true;
    }

    /**
     * Rethrows [throwable] if [isDebugLogging] is true, otherwise logs it.
     */
    public static final void logException(timber.log.Timber.Forest $this$logException, Throwable throwable) {
        // When this is true the throwable is thrown unchanged, checked exceptions included, and
        // nothing is logged.
        if (isDebugLogging()) {
            throw Logs.<RuntimeException>rethrow(throwable);
        }
        timber.log.Timber.Forest.e(throwable);
    }

    /**
     * Logs a warning message, passing [extras] and [tag] on to remote log trees.
     */
    public static final void logWarn(timber.log.Timber.Forest $this$logWarn, String message, Map extras, String tag) {
        // Remote trees get extras and tag with WARN priority. Every other tree receives only the
        // message.
        for (timber.log.Timber.Tree tree : timber.log.Timber.Forest.forest()) {
            if (tree instanceof TimberRemoteLogTree) {
                ((TimberRemoteLogTree) tree).logWithExtras(Log.WARN, null, message, extras, tag);
                continue;
            }
            tree.w(message);
        }
    }

    public static void logWarn$default(timber.log.Timber.Forest $this$logWarn, String message, Map extras, String tag,
            int mask, Object object) {
        // Mask bit 2 defaults extras to an empty map and bit 4 defaults tag to null.
        logWarn($this$logWarn, message, (mask & 2) != 0 ? MapsKt.emptyMap() : extras, (mask & 4) != 0 ? null : tag);
    }

    /**
     * Throws [thrown] unchanged, without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through as the same
        // object. The method never returns normally.
        throw (T) thrown;
    }
}
