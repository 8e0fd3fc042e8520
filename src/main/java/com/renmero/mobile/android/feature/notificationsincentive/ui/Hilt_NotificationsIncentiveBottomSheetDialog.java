/*
 * Gives the incentive bottom sheet Hilt injection by wrapping its context and lazily building a
 * fragment component. On attach the context wrapper is created, then the dialog is injected
 * through DialogInjector from that component. getContext, the layout inflater and the default
 * ViewModel factory all go through the same wrapper and component, so views and view models see
 * the fragment's bindings.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.lib.onboardingflow.ui.GuardedOnboardingBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotificationsIncentiveBottomSheetDialog extends GuardedOnboardingBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

	public ContextWrapper contextWrapper;
	public boolean contextFallbackEnabled = false;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper =
					FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// The wrapper is created once and then reused; this flag, read at that moment, decides
			// whether getContext keeps returning the wrapper after the fragment loses its host
			// context.
			contextFallbackEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// With no host context and the fallback off, null is returned, as for a detached fragment,
		// instead of the old wrapper.
		if (super.getContext() == null && !contextFallbackEnabled) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Re-attaching is allowed only to the activity the existing wrapper was built for; a
		// different activity fails the check, because the wrapper and component would still point
		// to the old one.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Returns the component manager for this Hilt Fragment, creating it on first use.
	 */
	@Override
	public final FragmentComponentManager componentManager() {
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
	 * Creates a new component manager for this Hilt Fragment.
	 */
	public FragmentComponentManager createComponentManager() {
	return new FragmentComponentManager(this);
}

	public void inject() {
		// Both onAttach overloads call this method, and the flag keeps the members from being
		// injected twice.
		if (!injected) {
			injected = true;
			((DialogInjector) generatedComponent()).inject((NotificationsIncentiveBottomSheetDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}
}
