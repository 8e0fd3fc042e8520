/*
 * Builds the terms sentence as an annotated string: the start text, a space, the link text under
 * an annotation built by t.b from url, a space, and the end text. All three texts are read through
 * ResourceIds.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.text.h;

import com.renmero.mobile.android.core.ResourceIds;

import kotlin.Unit;

public abstract class TextWithLinkAnnotationsKt {
    public static final h buildTermsAndConditionsTextWithLinkAnnotation(String url, r composer, int changed) {
        if (t.j()) {
            t.m(-1331647967, changed, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.buildTermsAndConditionsTextWithLinkAnnotation (TextWithLinkAnnotations.kt:11)");
        }
        String start = androidx.compose.ui.res.h.c(ResourceIds.termsAndConditionsStart, composer, 0);
        String linkText = androidx.compose.ui.res.h.c(ResourceIds.termsAndConditionsLink, composer, 0);
        String end = androidx.compose.ui.res.h.c(ResourceIds.termsAndConditionsEnd, composer, 0);
        h.b builder = new h.b(0, 1, null);
        builder.k(start);
        builder.k(" ");
        // The index from q() is passed to p() in the finally block, so the annotation spans only
        // linkText even if appending throws. For start "Read", link "terms" and end "now", the
        // result is "Read terms now" with the span over "terms".
        int linkStart = builder.q(new androidx.compose.ui.text.t.b(url, null, null, 6, null));
        try {
            builder.k(linkText);
            Unit unit = Unit.INSTANCE;
        } finally {
            builder.p(linkStart);
        }
        builder.k(" ");
        builder.k(end);
        h text = builder.u();
        if (t.j()) {
            t.l();
        }
        return text;
    }
}
