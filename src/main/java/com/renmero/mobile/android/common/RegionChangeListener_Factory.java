/*
 * Wraps a RegionChangeHandler in a new RegionChangeListener. get() reads the handler from
 * handlerProvider, and create() builds the listener for callers that already hold one.
 */
package com.renmero.mobile.android.common;

import com.renmero.mobile.android.core.common.RegionChangeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegionChangeListener_Factory implements Factory<RegionChangeListener> {
    /**
     * Typed as the RegionChangeHandler interface, so the listener receives whichever
     * implementation this provider returns.
     */
    public Provider<RegionChangeHandler> handlerProvider;

    @Override
    public RegionChangeListener get() {
        return create(handlerProvider.get());

    }
    public static RegionChangeListener create(RegionChangeHandler handler) {
        return new RegionChangeListener(handler);
    }
}
