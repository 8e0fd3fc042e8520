/*
 * Base for the Counter view that injects it during construction. The constructor calls inject,
 * which gets the component from a lazily created ViewComponentManager, casts it to
 * Counter_GeneratedInjector and injects this view.
 */
package com.renmero.mobile.core.basket.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Counter extends ConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_Counter(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs here, so Counter's injected fields are set by the time its own constructor
    // body runs.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first use and then reused, so every later call returns the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    // The flag is set before injecting, so repeated calls do nothing and the view is injected at
    // most once.
    if (!injected) {
      injected = true;
      ((Counter_GeneratedInjector) generatedComponent()).injectCounter(UnsafeCasts.unsafeCast(this));
    }
  }
}
