/*
 * Contract that supplies an AnalyticsState on demand and exposes a flush operation.
 */
package com.renmero.mobile.android.core.analytics;

import androidx.annotation.NonNull;

public interface TrackerHolder {

   @NonNull
   AnalyticsState get();

   void flush();
}
