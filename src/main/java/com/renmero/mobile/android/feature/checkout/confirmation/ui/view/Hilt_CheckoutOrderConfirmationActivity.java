/*
 * Base class for CheckoutOrderConfirmationActivity that ties it to its activity component. The
 * constructor registers a context listener that calls inject(). inject() casts the component to
 * CheckoutOrderConfirmationActivity_GeneratedInjector and fills the subclass's fields once. The
 * component manager is created lazily under componentLock and is shared by generatedComponent,
 * inject and initSavedStateHandle. onCreate prepares the SavedStateHandleHolder, and onDestroy
 * clears it.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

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

public abstract class Hilt_CheckoutOrderConfirmationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the first, unlocked null check in componentManager() sees a fully built
   * manager that another thread published.
   */
  public volatile ActivityComponentManager componentManager;

  public SavedStateHandleHolder savedStateHandleHolder;

  public final Object componentLock = new Object();

  /**
   * Called from the constructor, so the listener exists before any context does, and injection
   * runs as soon as a context first becomes available.
   */
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandle() {
    // Runs only when the application is itself a GeneratedComponentManager. Otherwise
    // savedStateHandleHolder stays null, which is why onDestroy checks it before calling clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default view model creation extras.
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
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // stops two threads from each creating one.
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

  /**
   * Injects the activity's dependencies once, when a context first becomes available.
   */
  public void inject() {
    // The flag turns every call after the first into a no-op, such as one from a later context
    // event. The cast below requires this object to be a CheckoutOrderConfirmationActivity.
    if (!injected) {
      injected = true;
      ((CheckoutOrderConfirmationActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<CheckoutOrderConfirmationActivity>unsafeCast(this));
    }
  }

  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory with DefaultViewModelFactories, passing the inherited factory in
    // as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  public Hilt_CheckoutOrderConfirmationActivity() {
    super();
    addContextListener();
  }
}
