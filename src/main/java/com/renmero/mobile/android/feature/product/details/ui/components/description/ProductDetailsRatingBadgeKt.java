/*
 * Shows a product's rating as a clickable RatingBadge. productDetailsRatingBadge builds a dirty
 * bitmask from its changed and defaults flags, prepares the modifier, then passes RatingBadge a
 * RatingBadgeState made from the rating, a count text capped at 999 and a summary text. It then
 * hands scope.a a lambda that re-enters through updateProductDetailsRatingBadge.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import androidx.compose.foundation.g0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary;
import com.renmero.mobile.android.lib.product.common.ui.RatingBadgeKt;
import com.renmero.mobile.android.lib.product.common.ui.RatingBadgeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ProductDetailsRatingBadgeKt {
    /**
     * The modifier is optional through bit 4 of defaults (parameter index 2), and onClick runs
     * when the badge is clicked.
     */
    public static final void productDetailsRatingBadge(ProductRatingSummary productRatingSummary, Function0 onClick,
            androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1075279638);
        if ((changed & 6) == 0) {
            // Slots are 6 for the summary (with bit 8 choosing G over W), 0x30 for onClick and
            // 0x180 for the modifier.
            dirty = (((changed & 8) == 0 ? restartComposer.W(productRatingSummary)
                    : restartComposer.G(productRatingSummary)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // 0x93 keeps bit 0 and the low bit of each of the three slots. 146 (0x92) matches only
        // when all three slots hold 2 and bit 0 is clear.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1075279638, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsRatingBadge (ProductDetailsRatingBadge.kt:23)");
            }
            // A fixed identifier string is attached through v6.a, and g0.o then adds onClick over
            // it, with 15 as its flag value.
            androidx.compose.ui.r clickableModifier = g0.o(v6.a(currentModifier, "product_details_rating_badge"), false,
                    null, null, null, onClick, 15, null);
            float overallRating = productRatingSummary.getOverallRating();
            String countText;
            // Counts above 999 are shown capped at 999.
            if (productRatingSummary.getCount() > 999) {
                // For example, a count of 1500 uses rating_count_capped with 999, while a count of
                // 999 uses rating_count with 999.
                restartComposer.X(1790068332);
                countText = h.d(ResourceIds.rating_count_capped, new Object[]{999}, restartComposer, 0);
                restartComposer.R();
            } else {
                restartComposer.X(1790263818);
                countText = h.d(ResourceIds.rating_count, new Object[]{productRatingSummary.getCount()},
                        restartComposer, 0);
                restartComposer.R();
            }
            // The summary always takes the uncapped count and String.valueOf of the rating, so a
            // rating of 4.5f with a count of 1500 gives "4.5" and 1500.
            String summaryText = h.d(ResourceIds.rating_summary,
                    new Object[]{String.valueOf(productRatingSummary.getOverallRating()), productRatingSummary.getCount()},
                    restartComposer, 0);
            // The changed value passed to RatingBadge is RatingBadgeState.$stable shifted into the
            // slot for argument 1.
            RatingBadgeKt.RatingBadge(clickableModifier, new RatingBadgeState(overallRating, countText, summaryText),
                    restartComposer, RatingBadgeState.$stable << 3, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> updateProductDetailsRatingBadge(productRatingSummary, onClick,
                    finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Sets bit 0 of changed before w3.a and forwards all other arguments unchanged; force is not
     * used.
     */
    public static Unit updateProductDetailsRatingBadge(ProductRatingSummary productRatingSummary, Function0 onClick,
            androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        productDetailsRatingBadge(productRatingSummary, onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
