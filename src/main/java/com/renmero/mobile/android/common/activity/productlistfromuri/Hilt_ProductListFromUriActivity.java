/*
 * Base activity that injects the product-list screen's dependencies once the activity has a
 * context. The constructor registers a context listener whose callback calls inject(), which
 * reaches the injector through A() and G() and runs at most once per instance. G() creates the
 * ActivityComponentManager lazily under a lock. onCreate then sets up a SavedStateHandleHolder,
 * and onDestroy releases it if one was set.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri;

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

public abstract class Hilt_ProductListFromUriActivity extends BaseActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it outside the lock in G() sees a fully built manager, which
   * the double-checked locking depends on.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set to true before the injector runs, so a repeated listener callback or a direct call to
   * inject() does nothing.
   */
  public boolean injected = false;

  public Hilt_ProductListFromUriActivity() {
    super();

    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setupSavedStateHandle() {
    // Applications that are not a GeneratedComponentManager leave the holder null, which is why
    // onDestroy checks it for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = G().b();

      if (savedStateHandleHolder.c()) {
        savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object A() {
    return G().A();
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final ActivityComponentManager G() {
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
      ((ProductListFromUriActivity_GeneratedInjector) A()).injectActivity(UnsafeCasts.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
