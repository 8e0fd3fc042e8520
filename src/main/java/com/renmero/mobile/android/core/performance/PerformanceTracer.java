/*
 * Named trace timing: start and stop by name, or record a timings map.
 */
package com.renmero.mobile.android.core.performance;

import java.util.HashMap;

public interface PerformanceTracer {
  void startTrace(String traceName);

  void stopTrace(String traceName);

  void recordTrace(String traceName, HashMap timings);
}
