/*
 * Tracks the performance of one search with several spans. A SearchSpan lives until
 * finishSearchSpan, a SearchNetworkSpan is started under it, and a SearchNavigationSpan is ended
 * separately. A full-run trace is also stopped on the second tracer. The closed flag lets the
 * search span end only once, and close() ends it with an error when no finish happened earlier.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpanName;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer;
import com.renmero.mobile.android.lib.performancemonitoring.SpanError;
import com.renmero.mobile.android.lib.performancemonitoring.TrackingEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

public final class SearchPerformanceTracker implements AutoCloseable {

   @javax.inject.Inject
   public SearchPerformanceTracker(final PerformanceTracer performanceMonitor, final AuthPreferences preferences, final com.renmero.mobile.android.core.performance.PerformanceTracer performanceLogger) {
      this.performanceMonitor = performanceMonitor;
      this.preferences = preferences;
      this.performanceLogger = performanceLogger;
      this.closed = new AtomicBoolean(false);
   }

   public final void logFullRun() {
      // The trace name depends on whether AuthPreferences reports a logged-in user at the moment
      // of this call.
      performanceLogger.stopTrace(preferences.isLoggedIn() ? "searchPerformance_loggedin_fullrun" : "searchPerformance_loggedout_fullrun");
   }

   public final void stopNavigationSpan() {
      PerformanceTracer.endSpan$default(performanceMonitor, PerformanceSpanName.SearchNavigationSpan, null, null, 6, null);
   }

   /**
    * locallyFiltered is attached to the ending span as a SearchNetworkStatus event.
    */
   public final void stopNetworkSpan(final boolean locallyFiltered) {
      PerformanceTracer.endSpan$default(
         performanceMonitor,
         PerformanceSpanName.SearchNetworkSpan,
         CollectionsKt.listOf(new TrackingEvent.SearchNetworkStatus(locallyFiltered)),
         null,
         4,
         null
      );
   }

   public final void startNetworkSpan() {
      // The network span names SearchSpan as its parent span.
      PerformanceTracer.startSpan$default(performanceMonitor, PerformanceSpanName.SearchNetworkSpan, null, PerformanceSpanName.SearchSpan, true, 2, null);
   }

    public static void finishSearchSpan$default(SearchPerformanceTracker this_SearchPerformanceTracker, String spanError, int $mask, Object $handler) {
        // When bit 0x01 of $mask is set, spanError counts as omitted, so the span ends with no
        // error even if a value was passed.
        if (($mask & 0x01) != 0) {
            this_SearchPerformanceTracker.finishSearchSpan(null);
        } else {
            this_SearchPerformanceTracker.finishSearchSpan(spanError);
        }
    }

   // Only the first call finishes the search span.
   public final void finishSearchSpan(final String spanError) {
      if (!closed.compareAndSet(false, true)) {
         return;
      }
      // logFullRun runs before the search span ends, and only on the call that wins the
      // compareAndSet.
      logFullRun();

      PerformanceTracer.endSpan$default(
         performanceMonitor,
         PerformanceSpanName.SearchSpan,
         null,
         spanError != null ? new SpanError(spanError) : null,
         2,
         null
      );
   }

   @Override
   public void close() {
      // Closing after a normal finish does nothing, so "Tracker cancelled" is recorded only when
      // no earlier finishSearchSpan call happened.
      finishSearchSpan("Tracker cancelled");
   }

   public final PerformanceTracer performanceMonitor;

   public final AuthPreferences preferences;

   public final com.renmero.mobile.android.core.performance.PerformanceTracer performanceLogger;

   public final AtomicBoolean closed;
}
