/*
 * Tracks named Firebase Performance traces. startTrace creates and starts one Trace per name and
 * keeps it in the traces map. The stop and record methods later look that trace up by name. Each
 * of them copies its attributes into a new HashMap and hands the copy to recordTrace. putAttribute
 * and stop are called only in the recordTrace that takes a HashMap. The map is the only state the
 * calls share, and startTrace must run first for a name, or stopping that name does nothing beyond
 * a log line.
 */
package com.renmero.mobile.android.feature.common.performance;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter;
import com.renmero.mobile.android.core.performance.PerformanceTracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import javax.inject.Inject;

public final class FirebasePerformanceTracker implements PerformanceTracer, FirebasePerformanceMeter {
    public final FirebasePerformance firebasePerformance;
    public final HashMap traces;

    @Inject
    public FirebasePerformanceTracker(FirebasePerformance firebasePerformance) {
        this.firebasePerformance = firebasePerformance;
        this.traces = new HashMap();
    }

    /**
     * Passes an empty map, so the trace is stopped with no attributes added.
     */
    @Override
    public void stopTrace(String traceName) {
        ((PerformanceTracer) this).recordTrace(traceName, new HashMap());
    }

    /**
     * The performance meter's stop: the attributes go on the trace before it stops, as in recordTrace.
     */
    @Override
    public void stopTrace(String performanceName, Map<String, String> attributes) {
        ((PerformanceTracer) this).recordTrace(performanceName, new HashMap(attributes));
    }

    /**
     * Copies the caller's map before passing it on, so the map that gets iterated is never the
     * caller's own.
     */
    @Override
    public void recordTrace(String name, Map<String, String> attributes) {
        ((PerformanceTracer) this).recordTrace(name, new HashMap(attributes));
    }

    @Override
    public void startTrace(String traceName) {
        // A name already in the map is left alone. A second start neither replaces nor restarts
        // its trace, and it logs nothing.
        if (!this.traces.containsKey(traceName)) {
            this.traces.put(traceName, this.firebasePerformance.newTrace(traceName));
            Trace trace = (Trace) this.traces.get(traceName);
            if (trace != null) {
                trace.start();
            }
            timber.log.Timber.Forest.d("Starting new trace for %s", traceName);
        }
    }

    @Override
    public void recordTrace(String traceName, HashMap attributes) {
        // An unknown name skips both the attributes and the stop, but the log line below still
        // runs.
        if (this.traces.containsKey(traceName)) {
            Iterable<Map.Entry> entries = attributes.entrySet();
            Collection results = new ArrayList(attributes.size());
            // Example: {"screen"="home"} on a started "launch" trace calls putAttribute("screen",
            // "home") once, then stop runs after the loop.
            for (Map.Entry entry : entries) {
                Trace trace = (Trace) this.traces.get(traceName);
                if (trace != null) {
                    trace.putAttribute((String) entry.getKey(), (String) entry.getValue());
                    results.add(Unit.INSTANCE);
                } else {
                    results.add(null);
                }
            }
            Trace trace2 = (Trace) this.traces.get(traceName);
            if (trace2 != null) {
                trace2.stop();
            }
        }
        timber.log.Timber.Forest.d("Stopping trace for %s", traceName);
    }
}
