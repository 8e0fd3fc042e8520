/*
 * Builds the promotion onboarding content as one OnboardingData. It holds an illustration drawable
 * id, top and bottom messages, three heading/content pairs, a call-to-action label and a
 * learn-more label, with all strings resolved through the given composer.
 */
package com.renmero.mobile.android.feature.promotion.ui.onboarding;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public abstract class OnboardingDataKt {
    public static final OnboardingData getOnboardingData(r composer, int changed) {
        if (t.j()) {
            t.m(-563664695, changed, -1, "com.renmero.mobile.android.feature.promotion.ui.onboarding.getOnboardingData (OnboardingData.kt:16)");
        }
        // Each heading resource gets its position 1, 2 or 3 as the only element of its Object
        // array, while the content strings take none. List order fixes the order of the pairs. A
        // new OnboardingData is built on every call; nothing is cached here.
        OnboardingData onboardingData = new OnboardingData(DrawableIds.DRAWABLE_ONBOARDING_ILLUSTRATION_NEW_2, h.c(ResourceIds.PROMO_ONBOARDING_TOP_MESSAGE, composer, 0), h.c(ResourceIds.PROMO_ONBOARDING_BOTTOM_MESSAGE, composer, 0), CollectionsKt.listOf(new Pair[]{TuplesKt.to(h.d(ResourceIds.PROMO_LIST_ONBOARDING_APPROPRIATE_HEADING, new Object[]{1}, composer, 0), h.c(ResourceIds.PROMO_LIST_ONBOARDING_APPROPRIATE_CONTENT, composer, 0)), TuplesKt.to(h.d(ResourceIds.PROMO_LIST_ONBOARDING_APPROPRIATE_HEADING_V2, new Object[]{2}, composer, 0), h.c(ResourceIds.PROMO_LIST_ONBOARDING_APPROPRIATE_CONTENT_V2, composer, 0)), TuplesKt.to(h.d(ResourceIds.PROMO_LIST_ONBOARDING_APPROPRIATE_HEADING_V3, new Object[]{3}, composer, 0), h.c(ResourceIds.PROMO_LIST_ONBOARDING_APPROPRIATE_CONTENT_V3, composer, 0))}), h.c(ResourceIds.PROMO_ONBOARDING_CTA_LABEL, composer, 0), h.c(ResourceIds.LEARN_MORE_ABOUT_OFFERS, composer, 0));
        if (t.j()) {
            t.l();
        }
        return onboardingData;
    }
}
