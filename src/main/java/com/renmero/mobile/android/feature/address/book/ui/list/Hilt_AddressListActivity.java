/*
 * Serves as the base class for AddressListActivity. It injects fields once, as soon as a context
 * is available, and lazily creates one ActivityComponentManager under a lock. It also connects a
 * SavedStateHandleHolder to onCreate and onDestroy. Injection is triggered by the listener that
 * the constructor registers, so it happens before subclass code in onCreate can read the injected
 * fields.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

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

public abstract class Hilt_AddressListActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;
  public SavedStateHandleHolder savedStateHandleHolder;

  public final Object componentLock = new Object();

  /**
   * Guards injectIfNecessary so that the inject call happens only once per activity instance.
   */
  public boolean injected = false;

  public Hilt_AddressListActivity() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // When the application is not a GeneratedComponentManager, no holder is fetched and
    // savedStateHandleHolder stays null. The null check in onDestroy depends on this.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.c()) {
        savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read of the volatile field lets calls after the first skip synchronization. The
    // second check inside the lock stops a racing thread from replacing a manager that was just
    // created.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject is called, so re-entry during injection cannot trigger a
      // second inject.
      injected = true;
      ((AddressListActivity_GeneratedInjector) generatedComponent()).inject(((AddressListActivity) UnsafeCasts.a(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback argument.
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is called only after super.onDestroy has run.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
