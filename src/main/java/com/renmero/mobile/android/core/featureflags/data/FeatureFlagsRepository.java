/*
 * Contract for reading, toggling, observing, fetching and saving feature flags. Methods taking a
 * Continuation follow Kotlin's suspend convention and return either the result or a suspension
 * marker. The observe methods return Flows for callers to collect.
 */
package com.renmero.mobile.android.core.featureflags.data;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.data.datasource.network.dto.FeaturesDto;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public interface FeatureFlagsRepository {

    Companion COMPANION = Companion.INSTANCE;

    String getUserId();

    Object setFeatureEnabled(String key, boolean value, Continuation p);

    kotlinx.coroutines.flow.Flow observeFlags();

    kotlinx.coroutines.flow.Flow observeEnabledFeatures();

    boolean isFeatureEnabled(String feature);

    Set<String> getEnabledFeatures();

    List<FeatureFlag> getFeatureOptions(String name);

    Object handleError(Throwable throwable, Continuation p);

    boolean isTogglingEnabled(Map<String, Boolean> headers);

    /**
     * Fills in omitted arguments. When bit 0 of i is set, the map was left out, so i=1 passes an
     * empty map and i=0 passes map as given. Any non-null obj throws instead.
     */
    static boolean isTogglingEnabledDefault(FeatureFlagsRepository featureFlagsRepository, Map map, int i, Object obj) {
        if (obj == null) {
            if ((i & 1) != 0) {
                map = MapsKt.emptyMap();
            }
            return featureFlagsRepository.isTogglingEnabled(map);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isUserFeatureTogglingEnabled");
    }

    Object fetchFeatures(Continuation p);

    Object saveFeatures(FeaturesDto featuresDto, Continuation p);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
