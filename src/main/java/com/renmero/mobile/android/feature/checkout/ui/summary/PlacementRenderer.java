/*
 * Implements RoktPlacement with two placement methods that draw nothing. Each one calls composer.X
 * with its own key. If t.j() holds, it then calls t.m and t.l with no content between them. It
 * ends with composer.R. successContentPreview passes a new instance to renderSuccessContent, so
 * the preview has placement slots that stay empty.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.lib.rokt.RoktPlacement;
import com.renmero.mobile.android.lib.rokt.RoktPlacementModel;

public final class PlacementRenderer
implements RoktPlacement {
    @Override
    public void EmbeddedPlacement(RoktPlacementModel roktPlacementModel, r modifier, androidx.compose.runtime.r composer, int changed) {
        // The model and modifier are not read. The key given to X is also the first argument to
        // t.m.
        composer.X(-2066387424);
        if (t.j()) {
            t.m(-2066387424, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.ComposableSingletons$CheckoutSummaryScreenReworkedContentKt.lambda$-1201620208.<anonymous>.<no name provided>.EmbeddedPlacement (CheckoutSummaryScreenReworkedContent.kt:445)");
        }
        if (t.j()) {
            t.l();
        }
        composer.R();
    }

    @Override
    public void OverlayPlacement(RoktPlacementModel roktPlacementModel, r modifier, androidx.compose.runtime.r composer, int changed) {
        // Same shape as EmbeddedPlacement; only the key given to X and t.m and the trace text
        // differ.
        composer.X(2060976310);
        if (t.j()) {
            t.m(2060976310, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.ComposableSingletons$CheckoutSummaryScreenReworkedContentKt.lambda$-1201620208.<anonymous>.<no name provided>.OverlayPlacement (CheckoutSummaryScreenReworkedContent.kt:442)");
        }
        if (t.j()) {
            t.l();
        }
        composer.R();
    }
}
