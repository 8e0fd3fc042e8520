/*
 * Hilt base for NotificationPreferencesFragment. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects the fragment once through
 * NotificationPreferencesFragmentInjector, using the component from the lazily built
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory all
 * go through that wrapper or Hilt's factory.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationPreferencesFragment extends Fragment implements GeneratedComponentManagerHolder {
	/**
	 * The injected flag turns later calls into no-ops, since both onAttach overloads can reach
	 * here. The cast needs this instance to be a NotificationPreferencesFragment.
	 */
	public void inject() {
		if (!injected) {
			injected = true;
			((NotificationPreferencesFragmentInjector) generatedComponent())
			
			.injectFragment((NotificationPreferencesFragment) UnsafeCasts.unsafeCast(this));
		}
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Once a wrapper exists, it must belong to this same activity. Attaching to another
		// activity fails the state check, because the cached wrapper still points at the old
		// context.
		ContextWrapper loopContext = componentContext;
		Preconditions
				.checkState(loopContext == null || FragmentComponentManager.findActivity(loopContext) == activity,
						"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		initContext();
		inject();
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		inject();
	}
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		return result
				.cloneInContext(FragmentComponentManager.createContextWrapper(result,this));
	}
	public boolean injected = false;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	
	@Override
	public Context getContext() {
		// With no host context, null comes back unless injectedContext was set; in that case the
		// earlier wrapper is still handed out.
		if (super.getContext() == null && !injectedContext) {
			return null;
		}
		initContext();
		return componentContext;
	}
	public ContextWrapper componentContext;
	public boolean injectedContext = false;
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	private void initContext() {
		// The wrapper is built at most once per instance, and later attaches reuse it.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked locking: the volatile field lets the fast path skip the lock once the
		// manager is set, and the second check stops two threads from each creating a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}
