/*
 * Builds EventMediaPresentationMapper objects, each given the WindowSizeProvider that
 * windowSizeProvider returns at get() time.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.ui.WindowSizeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventMediaPresentationMapper_Factory implements Factory<EventMediaPresentationMapper> {
  public Provider<WindowSizeProvider> windowSizeProvider;

  @Override
  public EventMediaPresentationMapper get() {
    // The provider field must be set before this call; it is queried again on every call, so
    // replacing it affects only mappers made afterwards.
    return newInstance(windowSizeProvider.get());
  }

  public static EventMediaPresentationMapper newInstance(WindowSizeProvider windowSizeProvider) {
    return new EventMediaPresentationMapper(windowSizeProvider);
  }
}
