/*
 * Chooses which entry of a list of slot priority types starts selected. The preferred type wins if
 * it is in the list. Otherwise Medium is chosen when its flag is on, then Saver when its flag is
 * on, and index 0 in all other cases.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.slot.domain.SlotPriority;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultSlotIndexResolver {
    public final IsFeatureEnabledUseCase featureFlags;

    public DefaultSlotIndexResolver(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    public final int resolveDefaultIndex(List availableTypes, SlotPriority preferredType) {
        // A missing type gives -1, which sends control on to the flag checks.
        int preferredIndex = CollectionsKt.indexOf(availableTypes, preferredType);
        if (preferredIndex >= 0) {
            return preferredIndex;
        }
        // Medium is tried before Saver, so with both flags on and no preferred match, [Saver,
        // Medium] returns 1.
        if (this.featureFlags.isEnabled(FeatureFlag.MEDIUM_SLOTS_DEFAULT_SELECTED)) {
            int mediumIndex = availableTypes.indexOf(SlotPriority.Medium);
            if (mediumIndex >= 0) {
                return mediumIndex;
            }
        }
        if (this.featureFlags.isEnabled(FeatureFlag.SAVER_SLOTS_DEFAULT_SELECTED)) {
            int saverIndex = availableTypes.indexOf(SlotPriority.Saver);
            if (saverIndex >= 0) {
                return saverIndex;
            }
        }
        // Index 0 is also returned for an empty list, so callers must handle that case themselves.
        return 0;
    }
}
