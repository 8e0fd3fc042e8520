/*
 * Builds ConsentUi rows from checkout data. It produces either a single placeholder row, whose
 * first text comes from a string resource, or one row per Consent that copies its pre-link text,
 * link and post-link text. Every row gets false and true as its last two values.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.mapper;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ConsentUi;
import com.renmero.mobile.android.lib.checkout.domain.model.Consent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CheckoutSummaryMapper {

    /**
     * Read only by createEmptySummary, to look up the placeholder text.
     */
    public final Resources resources;

    @Inject
    public CheckoutSummaryMapper(Resources resources) {
        this.resources = resources;
    }

    public final ConsentUi createEmptySummary() {
        // Mask 6 leaves the link and post-link text at their defaults.
        return new ConsentUi(resources.getString(ResourceIds.checkoutSummaryEmptyText), null, null, false, true);
    }

    public final List<ConsentUi> mapToSummaries(List<Consent> expirationConsent) {
        List<Consent> list = expirationConsent;
        // Capacity starts at the list size because a List is a Collection. An empty input gives an
        // empty list, and the input order is kept.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Consent consent : list) {
            arrayList.add(new ConsentUi(consent.getPreLinkText(), consent.getLink(), consent.getPostLinkText(), false, true));
        }
        return arrayList;
    }
}
