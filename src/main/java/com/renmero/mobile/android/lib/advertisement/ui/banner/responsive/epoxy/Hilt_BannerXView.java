/*
 * Base view that injects BannerXView's dependencies as soon as it is constructed. The constructor
 * calls inject, which fetches the component from a lazily created ViewComponentManager and casts
 * it to BannerXView_GeneratedInjector. It then passes this view to that injector, and the injected
 * flag turns any later call into a no-op.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt class for BannerXView.
 */
public abstract class Hilt_BannerXView extends FrameLayout implements GeneratedComponentManagerHolder{
	/** The ViewComponentManager holder. */
	public ViewComponentManager componentManager;
	/** Whether injection has been completed. */
	public boolean injected = false;

	/**
	 * Injection happens inside this superclass constructor, before any code in the subclass
	 * constructor runs.
	 */
	public Hilt_BannerXView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inject();
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public ViewComponentManager createComponentManager() {
		return new ViewComponentManager(this, false);
	}

	/** Returns the component manager cached by this view. */
	@Override
	public final ViewComponentManager componentManager() {
		// The manager is created on first use and cached, so later calls reuse the same one.
		if (componentManager == null) {
			componentManager = createComponentManager();
		}

		return componentManager;
	}

	/** Injects the BannerXView. */
	public void inject() {
		// This guard means injection happens only once, however often inject is called.
		if (injected) {
			return;
		}

		injected = true;
		BannerXView_GeneratedInjector generatedInjector = ((BannerXView_GeneratedInjector) generatedComponent());

		BannerXView unsafeCasted = UnsafeCasts.unsafeCast(this);
		generatedInjector.inject(unsafeCasted);
	}
}
