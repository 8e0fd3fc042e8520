/*
 * Formats a duration in minutes as resource text in one of three forms chosen by value: minutes
 * only, hours only, or hours and minutes combined.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;

public final class RecipeDurationPresentation {
   public static final RecipeDurationPresentation INSTANCE = new RecipeDurationPresentation();

   public final String formatDuration(int durationInMinutes, r composer, int changed) {
      String duration;
      if (t.j()) {
         t.m(1755687933, changed, -1, "com.renmero.mobile.android.core.ui.RecipeDurationPresentation.duration (RecipeDurationPresentation.kt:18)");
      }

      // For example 90 gives hours 1 and remainder 30, and 120 gives hours 2 and remainder 0.
      int hours = durationInMinutes / 60;
      int remainder = durationInMinutes % 60;
      // floor modulo: moves a negative remainder into the 0..59 range
      int minutes = remainder + (((remainder ^ 0x3c) & (-remainder | remainder)) >> 31 & 0x3c);
      // Any value below 60, negatives included, uses the minutes string with the full count, as
      // with 45. At 60 and above, 120 takes the hours-only branch and 90 takes the combined
      // branch, where both formatted strings fill durationHoursAndMinutes.
      if (durationInMinutes < 60) {
         composer.X(-706038218);
         // changed << 3 & 0x70 moves the caller's bits 1-3 into bits 4-6 for h.b; the other
         // branches pass 0.
         duration = h.b(StyleIds.durationMinutes, durationInMinutes, new Object[]{durationInMinutes}, composer, changed << 3 & 0x70);
         composer.R();
      } else if (minutes == 0) {
         composer.X(-706034192);
         duration = h.b(StyleIds.durationHours, hours, new Object[]{hours}, composer, 0);
         composer.R();
      } else {
         composer.X(-706030619);
         duration = h.d(ResourceIds.durationHoursAndMinutes,
                 new Object[]{h.b(StyleIds.durationHours, hours, new Object[]{hours}, composer, 0),
                 h.b(StyleIds.durationMinutes, minutes, new Object[]{minutes}, composer, 0)}, composer, 0);
         composer.R();
      }

      if (t.j()) {
         t.l();
      }

      return duration;
   }
}
