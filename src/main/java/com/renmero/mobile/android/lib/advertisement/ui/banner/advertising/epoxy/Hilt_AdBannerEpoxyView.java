/*
 * Base FrameLayout of AdBannerEpoxyView, which injects the view's fields as soon as it is
 * constructed. The constructor calls inject(). That method reaches the view's component through a
 * ViewComponentManager, created lazily on first use, casts it to
 * AdBannerEpoxyView_GeneratedInjector and passes itself in. The injected flag turns any later
 * inject() call into a no-op.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt class for AdBannerEpoxyView.
 */
public abstract class Hilt_AdBannerEpoxyView extends FrameLayout implements GeneratedComponentManagerHolder {
	/** The ViewComponentManager holder. */
	public ViewComponentManager componentManager;
	/** Whether injection has been completed. */
	public boolean injected = false;

	public Hilt_AdBannerEpoxyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inject();
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public ViewComponentManager createComponentManager() {
		// The false argument creates the manager without fragment bindings, so the component is
		// built from the hosting activity's.
		return new ViewComponentManager(this, false);
	}

	@Override
	public final ViewComponentManager componentManager() {
		if (componentManager == null) {
			componentManager = createComponentManager();
		}

		return componentManager;
	}

	/** Injects the AdBannerEpoxyView. */
	public void inject() {
		if (injected) {
			return;
		}

		injected = true;
		AdBannerEpoxyView_GeneratedInjector generatedInjector = ((AdBannerEpoxyView_GeneratedInjector) generatedComponent());

		// Unchecked cast: this object is taken to be an AdBannerEpoxyView without any test at this
		// point.
		AdBannerEpoxyView unsafeCasted = UnsafeCasts.unsafeCast(this);
		generatedInjector.inject(unsafeCasted);
	}
}
