/*
 * Window.Callback decorator installed by WindowVitalsLifecycleCallbacks. It forwards each callback
 * to the wrapped delegate and returns the delegate's result unchanged, so the app's own handling
 * decides whether an event is consumed. Only touch dispatch and focus gain also report to the
 * VitalsSink. That reporting happens before forwarding and inside catch-all blocks, so a sink
 * failure cannot stop an event from reaching the delegate.
 */
package io.embrace.android.embracesdk.internal.vitals;

import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;
import java.util.Objects;

public final class WindowCallbackWrapper implements Window.Callback {
    public final Window.Callback delegate;
    public final VitalsSink sink;

    public WindowCallbackWrapper(Window.Callback delegate, VitalsSink sink) {
        this.delegate = Objects.requireNonNull(delegate);
        this.sink = Objects.requireNonNull(sink);

    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Objects.requireNonNull(event);
        try {
            // getActionMasked drops the pointer index, so secondary-finger ACTION_POINTER_DOWN and
            // ACTION_POINTER_UP reach the default branch and are not reported.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    this.sink.startInputTracking();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    this.sink.onInputMove();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // A release ends tracking before the up time is passed on, in that order;
                    // getEventTime is in the SystemClock.uptimeMillis time base.
                    this.sink.endInputTracking();
                    this.sink.onInputUp(event.getEventTime());
                    break;
                }
                // A cancelled gesture ends tracking but reports no up time, so only completed
                // gestures feed onInputUp.
                case MotionEvent.ACTION_CANCEL: {
                    this.sink.endInputTracking();
                    break;
                }
                default:
            }
        } catch (Throwable ignored) {
        }
        // Reached even when the sink threw; a null event never gets here, because the check above
        // throws NullPointerException first.
        return delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(android.view.ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(android.view.ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // A null menu throws NullPointerException here, before the delegate is called;
        // onMenuItemSelected, onMenuOpened, onPanelClosed and onPreparePanel do the same for their
        // menu or item, while onPreparePanel's view may be null.
        Objects.requireNonNull(menu);
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, android.view.MenuItem item) {
        Objects.requireNonNull(item);
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        Objects.requireNonNull(menu);
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        Objects.requireNonNull(menu);
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Window.Callback gives this method and onProvideKeyboardShortcuts empty default bodies,
        // so overriding them lets the delegate's own versions still run behind the wrapper.
        delegate.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        Objects.requireNonNull(menu);
        return delegate.onPreparePanel(featureId, v, menu);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(android.view.WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only gaining focus is reported; losing focus goes straight to the delegate.
        if (hasFocus) {
            // Swallowed like the touch reporting, so the focus change still reaches the delegate.
            try {
                sink.onWindowFocused();
            } catch (Throwable ignored) {
            }
        }
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback, type);
    }
}
