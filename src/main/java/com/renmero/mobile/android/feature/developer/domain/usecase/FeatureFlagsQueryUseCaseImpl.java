/*
 * Answers a feature-flag query in two steps: it asks GetFeaturesMatchingQueryUseCase for the
 * matching flags, then pairs each flag with its enabled state from IsFeatureEnabledUseCase. The
 * result keeps the order of the matched flags and holds one FeatureModel per flag. An empty match
 * gives an empty list.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.FeatureModel;
import com.renmero.mobile.android.core.featureflags.domain.usecase.getfeaturesmatchingquery.GetFeaturesMatchingQueryUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlagsQueryUseCaseImpl implements FeatureFlagsQueryUseCase {
    public final GetFeaturesMatchingQueryUseCase getFeaturesMatchingQueryUseCase;
    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;

    @javax.inject.Inject
    public FeatureFlagsQueryUseCaseImpl(@NotNull IsFeatureEnabledUseCase isFeatureEnabledUseCase, @NotNull GetFeaturesMatchingQueryUseCase getFeaturesMatchingQueryUseCase) {
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
        this.getFeaturesMatchingQueryUseCase = getFeaturesMatchingQueryUseCase;
    }

    @Override
    @NotNull
    public List getFeatureFlagsMatching(@NotNull String query) {
        Iterable features = (Iterable) this.getFeaturesMatchingQueryUseCase.getFeaturesMatching(query);
        // Sets capacity, not length. collectionSizeOrDefault uses the source size when it is a
        // Collection and 10 otherwise, so a matched list of 3 flags presizes the list to 3.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(features, 10));
        Iterator it = features.iterator();
        while (it.hasNext()) {
            // Each element must be a FeatureFlag, or this cast throws ClassCastException.
            FeatureFlag featureFlag = (FeatureFlag) it.next();
            // isEnabled is asked once per flag at call time, so the list is a snapshot. A flag
            // toggled later is not reflected until the query runs again.
            arrayList.add(new FeatureModel(featureFlag, this.isFeatureEnabledUseCase.isEnabled(featureFlag)));
        }
        return arrayList;
    }
}
