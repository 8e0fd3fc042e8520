/*
 * Hooks activity lifecycle events into vitals tracking. Creation goes to ActivityTimingTracker.
 * Each resume of an activity with a window installs a WindowCallbackWrapper once per window, adds
 * a FrameMetricsListener if none is registered, resumes sink tracking and records the resume. Each
 * pause stops tracking and removes the window's frame listener, so a listener exists only between
 * resume and pause. Both per-window collections hold their Window keys weakly, so entries do not
 * keep the windows of finished activities alive.
 */
package io.embrace.android.embracesdk.internal.vitals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class WindowVitalsLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final VitalsSink sink;
    public final ActivityTimingTracker activityTracker;
    public final android.os.Handler handler;
    public final WeakHashMap<Window, FrameMetricsListener> listeners;
    public final Set<Window> decoratedWindows;
    public final FrameMetricsCalculator frameCalculator;

    public WindowVitalsLifecycleCallbacks(VitalsSink sink, ActivityTimingTracker activityTracker,
                                   android.os.Handler handler, FrameMetricsCalculator frameCalculator) {
        this.sink = Objects.requireNonNull(sink);
        this.activityTracker = Objects.requireNonNull(activityTracker);
        this.handler = Objects.requireNonNull(handler);
        this.frameCalculator = Objects.requireNonNull(frameCalculator);
        this.listeners = new WeakHashMap<>();
        this.decoratedWindows = Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Objects.requireNonNull(activity);
        long now = SystemClock.uptimeMillis();
        // Exceptions inside this try, and in the resume and pause hooks, are swallowed so vitals
        // work does not break the app's lifecycle dispatch.
        try {
            activityTracker.trackActivityCreated(
                    Objects.requireNonNull(activity.getLocalClassName()), savedInstanceState != null, now);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Objects.requireNonNull(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Objects.requireNonNull(activity);
        long now = SystemClock.uptimeMillis();
        try {
            Window window = activity.getWindow();
            // With no window nothing is wrapped, tracked or recorded, although onActivityPaused
            // still calls pauseTracking.
            if (window != null) {
                wrapCallback(window);
                addFrameListener(window);
                sink.resumeTracking();
                activityTracker.trackActivityResumed(
                        Objects.requireNonNull(activity.getLocalClassName()), now);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Objects.requireNonNull(activity);
        try {
            sink.pauseTracking();
            Window window = activity.getWindow();
            if (window != null) {
                removeFrameListener(window);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Objects.requireNonNull(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Objects.requireNonNull(activity);
    }

    public void wrapCallback(Window window) {
        // Set.add returns false for a window that is already decorated, so a second resume never
        // wraps the wrapper and reports input twice.
        if (!decoratedWindows.add(window)) return;
        android.view.Window.Callback real = Objects.requireNonNull(window.getCallback());
        WindowCallbackWrapper wrapper = new WindowCallbackWrapper(real, sink);
        window.setCallback(wrapper);
    }

    public void addFrameListener(Window window) {
        // At most one listener per window; the instance is kept so removeFrameListener can hand
        // the same object back to the Window.
        if (listeners.containsKey(window)) return;
        FrameMetricsListener longListener = new FrameMetricsListener(sink, frameCalculator);
        listeners.put(window, longListener);
        // The handler decides which looper thread runs onFrameMetricsAvailable.
        window.addOnFrameMetricsAvailableListener(longListener, handler);
    }

    public void removeFrameListener(Window window) {
        // remove returns null when nothing was registered, e.g. a pause with no prior resume, and
        // then the Window is left alone.
        FrameMetricsListener listener = listeners.remove(window);
        if (listener != null) {
            window.removeOnFrameMetricsAvailableListener(listener);
        }
    }
}
