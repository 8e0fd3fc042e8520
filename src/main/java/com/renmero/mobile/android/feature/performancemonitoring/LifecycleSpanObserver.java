/*
 * Observes one fragment's lifecycle and drives its span through the binder's reporter. onCreate
 * starts the span with logWarning when the fragment is created fresh. onStop closes it with debug
 * unless the activity is only changing configuration.
 */
package com.renmero.mobile.android.feature.performancemonitoring;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

public final class LifecycleSpanObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public final boolean isFirstCreate;
    public final FragmentSpanBinder binder;
    public final String name;
    public final Map attributes;
    public final Fragment fragment;


    @Override
    public void onCreate(LifecycleOwner owner) {
        if (isFirstCreate) {
            FragmentSpanBinder.getSpanTracker(binder).logWarning(name, attributes);
        }

    }

    public LifecycleSpanObserver(boolean isFirstCreate, FragmentSpanBinder binder, String name, Map attributes, Fragment fragment) {
        this.isFirstCreate = isFirstCreate;
        this.binder = binder;
        this.name = name;
        this.attributes = attributes;
        this.fragment = fragment;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Activity activity = fragment.getActivity();
        // A rotation or other configuration change stops the fragment without leaving it, so the
        // span stays open. With no attached activity, the stop counts as leaving.
        boolean isConfigChange = (activity != null && activity.isChangingConfigurations());
        if (isConfigChange) {
            return;
        }
        FragmentSpanBinder.getSpanTracker(binder).debug(name);
    }
}
