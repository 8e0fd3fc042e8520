/*
 * Hilt base for the FOP config bottom sheet: it wraps the fragment's context for Hilt, lazily
 * creates one FragmentComponentManager, and injects the fragment on attach. Both onAttach
 * overloads call initializeComponentContext before inject, so the wrapper exists before the
 * component is used. getContext and onGetLayoutInflater hand that wrapper to callers and to
 * inflated views.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FopConfigToolBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

	/**
	 * Set by inject before injecting, so later onAttach calls do not inject again.
	 */
	public boolean injected;
	public ContextWrapper contextWrapper;
	public volatile FragmentComponentManager componentManager;
	public boolean contextInjected = false;
	public final Object componentLock = new Object();

	public Hilt_FopConfigToolBottomSheetFragment() {
		this.injected = false;
	}

	private void initializeComponentContext() {
		// The wrapper is created once and then kept on later calls.
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// With no base context this returns null unless contextInjected, set from the Hilt flag
		// check, is true; in that case the stored wrapper is returned.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initializeComponentContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final FragmentComponentManager componentManager() {

		// Double-checked creation: the volatile field is read without the lock, and componentLock
		// lets only one manager be created.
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

	public void inject() {
		if (!injected) {
			injected = true;
			FopConfigToolInjector injector = ((FopConfigToolInjector) generatedComponent());

			FopConfigToolBottomSheetFragment fopConfigToolBottomSheetFragment = UnsafeCasts.unsafeCast(this);

			injector.inject(fopConfigToolBottomSheetFragment);
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// Throws if the fragment is attached again to a different activity than the one behind the
		// existing wrapper; a first attach passes because the wrapper is still null.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater cloneInflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater into a wrapped context so that inflated views see the fragment's
		// component context.
		return cloneInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInflater, this));
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}
}
