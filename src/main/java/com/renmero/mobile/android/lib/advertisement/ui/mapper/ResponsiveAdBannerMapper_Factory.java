/*
 * Builds ResponsiveAdBannerMapper objects from Android Resources and a WindowSizeProvider, each
 * read from its provider field inside get() and handed to newInstance in constructor order.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.ui.WindowSizeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResponsiveAdBannerMapper_Factory implements Factory<ResponsiveAdBannerMapper> {
  public Provider<Resources> resourcesProvider;

  public Provider<WindowSizeProvider> windowSizeProvider;

  @Override
  public ResponsiveAdBannerMapper get() {
    // Both fields must be assigned before this call; the Resources and the window size object are
    // fetched on every call, not cached by this factory.
    return newInstance(resourcesProvider.get(), windowSizeProvider.get());
  }

  public static ResponsiveAdBannerMapper newInstance(Resources resources,
      WindowSizeProvider windowSizeProvider) {
    return new ResponsiveAdBannerMapper(resources, windowSizeProvider);
  }
}
