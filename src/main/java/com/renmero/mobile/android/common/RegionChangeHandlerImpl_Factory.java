/*
 * Builds RegionChangeHandlerImpl objects from a PreferenceStore, a FirebaseAnalyticsBridge, a
 * LoadCommunicationsBlockUseCase, an Android Context and a SyncFeaturesWithServerUseCase. get()
 * fetches one of each from the provider fields and create() passes them to the constructor in that
 * order, making a new handler on each call.
 */
package com.renmero.mobile.android.common;

import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase;
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.LoadCommunicationsBlockUseCase;
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsBridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegionChangeHandlerImpl_Factory implements Factory<RegionChangeHandlerImpl> {
    public Provider<PreferenceStore> storeProvider;

    public Provider<FirebaseAnalyticsBridge> bridgeProvider;

    public Provider<LoadCommunicationsBlockUseCase> communicationsBlockUseCaseProvider;

    /**
     * Supplies the Android Context given to the handler; which Context arrives depends on what
     * this provider returns.
     */
    public Provider<Context> contextProvider;

    public Provider<SyncFeaturesWithServerUseCase> syncFeaturesUseCaseProvider;

    @Override
    public RegionChangeHandlerImpl get() {
        // All five providers are dereferenced here, so any unset field throws NullPointerException
        // before the constructor runs.
        return create(storeProvider.get(), bridgeProvider.get(), communicationsBlockUseCaseProvider.get(), contextProvider.get(), syncFeaturesUseCaseProvider.get());

    }
    public static RegionChangeHandlerImpl create(PreferenceStore store, FirebaseAnalyticsBridge bridge, LoadCommunicationsBlockUseCase communicationsBlockUseCase, Context context, SyncFeaturesWithServerUseCase syncFeaturesUseCase) {
        return new RegionChangeHandlerImpl(store, bridge, communicationsBlockUseCase, context, syncFeaturesUseCase);
    }
}
