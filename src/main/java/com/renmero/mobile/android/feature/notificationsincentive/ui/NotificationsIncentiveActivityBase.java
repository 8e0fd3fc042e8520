/*
 * Gives NotificationsIncentiveActivity Hilt injection through a lazily built activity component.
 * Injection is tied to context availability, so it runs during super.onCreate, before
 * ensureInjected; the injected flag limits it to one pass. After onCreate, the component's
 * saved-state holder receives the default ViewModel creation extras if it holds no valid ones, and
 * onDestroy clears the holder again.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.common.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class NotificationsIncentiveActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public NotificationsIncentiveActivityBase() {
		// Registering here puts the listener in place before the first onCreate, so the members
		// are set before any subclass code in onCreate reads them.
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	private void ensureInjected() {
		dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
		if (holder.isInvalid()) {
		    holder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/**
	 * Returns the component manager for this Hilt Activity, creating it on first use.
	 */
	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked locking on the volatile field ensures that only one manager is built even
		// when several threads ask at once.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates a new component manager for this Hilt Activity.
	 */
	public ActivityComponentManager createComponentManager() {
	return new ActivityComponentManager(this);
}

	public void inject() {
		if (!injected) {
			injected = true;
			((NotificationsIncentiveActivityComponent) generatedComponent()).inject((NotificationsIncentiveActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ensureInjected();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing after super.onDestroy releases, along with this activity, the saved-state
		// extras set in onCreate.
		componentManager().getSavedStateHandleHolder().clear();
	}
}
