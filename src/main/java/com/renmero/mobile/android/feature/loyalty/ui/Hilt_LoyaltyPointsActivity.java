/*
 * Base activity that wires LoyaltyPointsActivity into a Hilt activity component. The constructor
 * registers a context-available listener that calls inject(). inject() casts the lazily created
 * component to LoyaltyPointsActivity_GeneratedInjector and injects this activity at most once.
 * componentManager() builds the ActivityComponentManager on first use under a lock. onCreate then
 * fetches a SavedStateHandleHolder from that manager, and onDestroy calls a() on the holder when
 * one was stored.
 */
package com.renmero.mobile.android.feature.loyalty.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoyaltyPointsActivity extends BaseActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the double-checked lazy setup in componentManager() publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a second context callback or a direct inject() call does
   * nothing.
   */
  public boolean injected = false;

  public Hilt_LoyaltyPointsActivity() {
    super();
    initOnContextAvailableListener();
  }

  private void initOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Skipped when the Application does not implement GeneratedComponentManager, which leaves
   * savedStateHandleHolder null; onDestroy checks for that null.
   */
  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.c()) {
        savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked once without the lock for speed and again inside it, so two threads racing here
    // create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LoyaltyPointsActivity_GeneratedInjector) generatedComponent())
          .inject((LoyaltyPointsActivity) UnsafeCasts.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
