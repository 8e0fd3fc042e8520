/*
 * Derives a grid column count from a GridColumnCalculator. It prefers the phone-wide resolution
 * when that gives a value, and the result never exceeds 6.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.lib.common.gridcalculator.GridColumnCalculator;
import com.renmero.mobile.android.lib.common.gridcalculator.PhoneWideGridCalculator;

public final class GridColumnsCountCalculator {
   public final GridColumnCalculator gridCalculator;

   public GridColumnsCountCalculator(GridColumnCalculator gridCalculator) {
      this.gridCalculator = gridCalculator;
   }

   // Column count capped at 6.
   public final int getClampedColumnCount() {
      return kotlin.ranges.RangesKt.coerceAtMost(this.gridCalculator.getColumnCount(), 6);
   }

   public final int getPreferredColumnCount() {
      Integer preferred = this.gridCalculator.resolveColumnCount(PhoneWideGridCalculator.INSTANCE);
      int columns;
      // A null resolution falls back to the already capped raw count. For example, a resolved 8
      // gives 6, while null with a raw count of 4 gives 4.
      if (preferred != null) {
         columns = preferred;
      } else {
         columns = this.getClampedColumnCount();
      }

      return kotlin.ranges.RangesKt.coerceAtMost(columns, 6);
   }
}
