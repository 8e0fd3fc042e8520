/*
 * Declares a lookup that returns a non-null list of feature models matching a query string.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase;

import com.renmero.mobile.android.core.featureflags.domain.FeatureModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FeatureFlagsQueryUseCase {
    @NotNull
    List<FeatureModel> getFeatureFlagsMatching(@NotNull String str);
}
