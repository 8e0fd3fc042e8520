/*
 * Turns an AvailabilityType into the CounterState for a counter; four blocking states map to
 * like-named values and COUNTER maps to Add.
 */
package com.renmero.mobile.android.core.ui;

import app.core.si;

public abstract class AvailabilityMapper {

   public static final CounterState toAvailability(AvailabilityType availabilityType) {
      availabilityType.getClass();
      switch (availabilityType) {
      case NOT_AVAILABLE:
         return CounterState.NotAvailable;
      case OUT_OF_STOCK:
         return CounterState.OutOfStock;
      case TIME_RESTRICTED:
         return CounterState.TimeRestricted;
      case MAX_QUANTITY_REACHED:
         return CounterState.MaxQuantityReached;
      case COUNTER:
         return CounterState.Add;
      // A constant not listed above calls si.a() and, if that returns, yields null.
      default:
         si.a();
         return null;
      }
   }
}
