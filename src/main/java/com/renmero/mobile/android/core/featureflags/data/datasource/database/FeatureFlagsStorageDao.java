/*
 * DAO of the Room FeaturesDatabase for stored FeatureUser entries: load all, save one, clear all.
 * Each method takes a Continuation and returns the result or a suspension marker.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class FeatureFlagsStorageDao {

    public abstract Object loadFeatures(@NonNull Continuation<? super List<FeatureUser>> p);

    @Nullable
    public abstract Object saveFeatureFlags(@NonNull FeatureUser featureUserEntity, @NonNull Continuation p);

    @Nullable
    public abstract Object clearFeatures(@NonNull Continuation p);
}
