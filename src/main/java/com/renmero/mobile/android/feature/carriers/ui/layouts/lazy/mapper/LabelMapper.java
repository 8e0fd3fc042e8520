/*
 * Builds a one-line label from an optional name and a status text that three flags pick from
 * string resources.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LabelMapper {
    public final Resources resources;

    public LabelMapper(@NotNull Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }

    public final String buildLabel(final String name, final boolean isEligibleForRebateCampaign, final boolean shouldIncludeCashback, final boolean isOnDemand, final String endAmount, final String timeText, final String timeDescription) {
        Intrinsics.checkNotNullParameter(endAmount, "endAmount");
        Intrinsics.checkNotNullParameter(timeText, "timeText");
        Intrinsics.checkNotNullParameter(timeDescription, "timeDescription");
        // A null name adds nothing; otherwise the name and one space lead the label, so a name
        // "Express" gives "Express " before the status text.
        String prefix;
        if (name == null) prefix = "";
        else prefix = name + " ";
        StringBuilder sb = new StringBuilder(prefix);
        // Rebate eligibility is checked first: when it is false the not-eligible text is used and
        // the other flags are ignored. When it is true, cashback wins over on-demand, and only the
        // on-demand and standard texts are formatted with endAmount, timeText and timeDescription.
        String statusText = isEligibleForRebateCampaign
            ? (shouldIncludeCashback
            ? this.resources.getString(ResourceIds.cashbackLabel)
            : (isOnDemand
            ? this.resources.getString(ResourceIds.onDemandLabel, new Object[]{endAmount, timeText, timeDescription})
            : this.resources.getString(ResourceIds.standardLabel, new Object[]{endAmount, timeText, timeDescription})))
            : this.resources.getString(ResourceIds.notEligibleLabel);
        return sb.append(statusText).toString();
    }
}
