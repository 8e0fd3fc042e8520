/*
 * Base activity that connects CarrierBookSlotActivity to Hilt. The constructor registers a
 * context-available listener, which injects fields once through a lazily created
 * ActivityComponentManager. onCreate then prepares the saved-state holder used for view models,
 * and onDestroy clears it. getDefaultViewModelProviderFactory sends view model creation through
 * Hilt's activity factory and falls back to the inherited factory.
 */
package com.renmero.mobile.android.feature.carriers.ui;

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

public abstract class Hilt_CarrierBookSlotActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  /**
   * Monitor for the double-checked creation in componentManager; it is final so every thread locks
   * the same object.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CarrierBookSlotActivity() {
    super();
    registerInjectionListener();
  }

  // Injection runs once the activity has a context available.
  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_CarrierBookSlotActivity.this.injectIfNeeded();
      }
    });
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // When the application is not a GeneratedComponentManager this block is skipped and the holder
    // stays null, which is why onDestroy checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default creation extras so that saved-state
      // handles can be built for view models.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return ((GeneratedComponentManager)componentManager()).generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field lets the unlocked first read see a fully built manager. The second check
    // inside the lock stops two threads from each creating their own manager.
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

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context-available callback, or a call made
      // during injection, does not inject a second time.
      injected = true;
      ((CarrierBookSlotActivity_GeneratedInjector)generatedComponent()).inject(UnsafeCasts.<CarrierBookSlotActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }
}
