/*
 * Read-only delegate that lazily creates a Fragment's ViewBinding from its view and caches it
 * until the view is destroyed. The constructor hooks the fragment's lifecycle. At fragment
 * onCreate it starts observing the view-lifecycle-owner LiveData, and each emitted owner gets a
 * BindingClearObserver, which nulls the cache through setBinding on destroy. Reads go through
 * getValue to getBinding, which rebuilds the binding from the current view whenever the cache is
 * empty.
 */
package com.renmero.mobile.android.core.util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.core.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ViewBindingProperty implements ReadOnlyProperty {
    public final Fragment fragment;
    /**
     * Cached binding; it is null before the first read and again after each view destruction.
     */
    public ViewBinding binding;
    public final Function1<? super View, ? extends ViewBinding> viewBinder;

    public ViewBindingProperty(Fragment fragment, Function1<? super View, ? extends ViewBinding> function1) {
        this.fragment = fragment;
        this.viewBinder = function1;
        // Lifecycle.addObserver replays events up to the current state, so onCreate still runs if
        // the fragment is already created.
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                LiveData viewLifecycleOwnerLiveData = getFragment(ViewBindingProperty.this).getViewLifecycleOwnerLiveData();
                Fragment lifecycleFragment = getFragment(ViewBindingProperty.this);
                ViewBindingProperty property = ViewBindingProperty.this;
                Function1<LifecycleOwner, Unit> function = viewOwner -> registerClearObserver(property, viewOwner);
                // The fragment itself is the LiveData owner, so this observation ends when the
                // fragment is destroyed.
                viewLifecycleOwnerLiveData.observe(lifecycleFragment, new ObserverAdapters.FunctionObserver(function));
            }
        });
    }

    // Drops the cached binding once the view lifecycle is destroyed.
    private static Unit registerClearObserver(ViewBindingProperty viewBindingProperty, LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new BindingClearObserver(viewBindingProperty));
        return Unit.INSTANCE;
    }

    public static final Fragment getFragment(ViewBindingProperty viewBindingProperty) {
        return viewBindingProperty.fragment;
    }

    public static final void setBinding(ViewBindingProperty viewBindingProperty, ViewBinding binding) {
        viewBindingProperty.binding = binding;
    }

    @Override
    public Object getValue(Object obj, KProperty property) {
        return getBinding((Fragment) obj, property);
    }

    public ViewBinding getBinding(Fragment thisRef, KProperty<?> property) {
        ViewBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        // INITIALIZED is the lowest state above DESTROYED, so this passes for any view lifecycle
        // that is not yet destroyed.
        if (viewLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            Function1<? super View, ? extends ViewBinding> function1 = this.viewBinder;
            View requireView = thisRef.requireView();
            ViewBinding invoke = function1.invoke(requireView);
            this.binding = invoke;
            return invoke;
        }
        k.a("Should not attempt to get bindings when Fragment views are destroyed.");
        return null;
    }
}
