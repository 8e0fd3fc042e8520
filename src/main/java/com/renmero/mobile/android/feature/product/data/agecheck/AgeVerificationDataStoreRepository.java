package com.renmero.mobile.android.feature.product.data.agecheck;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import com.renmero.mobile.android.feature.product.di.AgeVerificationDataStoreModule;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Whether the user confirmed their age, kept in the age verification data store (one store per file, so one
 * instance). observe gives the stored flag (false until confirmed); the accept use case calls
 * fetchAgeVerification, which marks it; the reset use case calls saveAgeVerification, which clears it.
 */
@Singleton
public final class AgeVerificationDataStoreRepository implements AgeVerificationRepository {
    static final Preferences.Key<Boolean> AGE_VERIFIED = PreferencesKeys.booleanKey("age_verified");

    private final DataStore<Preferences> dataStore;
    private final StateFlow<Boolean> ageVerified;

    @SuppressWarnings("unchecked")
    @Inject
    public AgeVerificationDataStoreRepository(@ApplicationContext Context context, CoroutineScope scope) {
        dataStore = AgeVerificationDataStoreModule.providers.provideAgeVerificationDataStore(context);
        ageVerified = FlowKt.stateIn(
                FlowKt.map(dataStore.getData(), (preferences, continuation) -> Boolean.TRUE.equals(preferences.get(AGE_VERIFIED))),
                scope, SharingStarted.Companion.getEagerly(), false);
    }

    @Override
    public StateFlow observeAgeVerification() {
        return ageVerified;
    }

    @Override
    public Object saveAgeVerification(Continuation continuation) {
        return PreferencesKt.edit(dataStore, (preferences, c) -> {
            preferences.remove(AGE_VERIFIED);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object fetchAgeVerification(Continuation continuation) {
        return PreferencesKt.edit(dataStore, (preferences, c) -> {
            preferences.set(AGE_VERIFIED, true);
            return Unit.INSTANCE;
        }, continuation);
    }
}
