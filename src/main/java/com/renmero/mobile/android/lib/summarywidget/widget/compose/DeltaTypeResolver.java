/*
 * Maps a delta object and a slot number to an int code, where slot 0 accepts SingleContent or
 * GroupedSummary, slot 1 accepts GroupedSummary only, and slot 2 yields -2 for any non-null delta.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.summarywidget.model.GroupedSummary;
import com.renmero.mobile.android.lib.summarywidget.model.SingleContent;

public abstract class DeltaTypeResolver {
   // Returns -1 for null, 0 for single content, 1 for a grouped summary and -2 for anything else
   public static int classifyDelta(Object delta, int max) {
      IndexChecks.checkIndex(max, 3);
      if (delta == null) {
         return -1;
      }
      // With max 1 the SingleContent test is skipped, so a SingleContent there falls through to
      // -2; with max 0 a GroupedSummary still reaches the check below and yields 1.
      if (max != 0) {
         if (max != 1) {
            return -2;
         }
      } else if (delta instanceof SingleContent) {
         return 0;
      }

      if (delta instanceof GroupedSummary) {
         return 1;
      }
      return -2;
   }
}
