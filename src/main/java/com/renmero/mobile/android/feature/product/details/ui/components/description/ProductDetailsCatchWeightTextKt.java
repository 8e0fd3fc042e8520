/*
 * Builds one text from a CarrierInfo's title, message and range, and shows it in an info alert
 * banner, or shows nothing when the text is empty. Like the other composables here, it records
 * which arguments changed in a dirty bit set, skips the body when nothing changed, and registers a
 * restart lambda so the same call can run again later.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import androidx.compose.foundation.z0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.common.domain.model.CarrierInfo;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;

import kotlin.Unit;

public abstract class ProductDetailsCatchWeightTextKt {
    /**
     * Joins title, a space and message, then a blank line and the range, leaving out any
     * empty part. Title "A", message "B" and range "C" give "A B\n\nC". A title alone
     * leaves a trailing space, and a range alone makes the text start with "\n\n". carrierInfo must
     * be non-null.
     */
    public static final void ProductDetailsCatchWeightText(CarrierInfo carrierInfo, androidx.compose.runtime.r $composer, int $changed) {
        // getClass() serves as a null check: a null carrierInfo throws here, before any
        // composition work starts.
        carrierInfo.getClass();
        androidx.compose.runtime.r composer = $composer.h(-1935723763);
        int dirty;
        // Bits 6 are carrierInfo's change slot. When the caller has not filled it, the composer
        // compares the argument (bit 8 picks which of two checks is used) and stores 4 for changed
        // or 2 for same.
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.W(carrierInfo) : composer.G(carrierInfo)) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // The body is skipped only when the slot reads 2 (unchanged) and bit 1 is clear. A restart
        // sets bit 1, which forces the body to run.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1935723763, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsCatchWeightText (ProductDetailsCatchWeightText.kt:13)");
            }
            StringBuilder sb = new StringBuilder();
            if (carrierInfo.getTitle().length() > 0) {
                sb.append(carrierInfo.getTitle());
                sb.append(" ");
            }
            if (carrierInfo.getMessage().length() > 0) {
                sb.append(carrierInfo.getMessage());
            }
            if (carrierInfo.getRange().length() > 0) {
                sb.append("\n\n");
                sb.append(carrierInfo.getRange());
            }
            String text = sb.toString();
            // Each branch opens and closes its own group under a distinct key, so the slot layout
            // stays consistent when the text switches between empty and non-empty.
            if (text.length() > 0) {
                composer.X(1379702541);
                SaltAlertBanner.AlertBannerContent(text, z0.c(androidx.compose.ui.r.M0, false, null, 3, null), AlertBannerType.Info, new AlertBannerState.Visible(false, null, 2, null), composer, AlertBannerState.Visible.$stable << 9 | 0x1b0, 0);
                composer.R();
            } else {
                composer.X(1379900693);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            // Skipping keeps the banner emitted by the previous pass.
            composer.N();
        }
        // The scope is null when nothing read inside the body can invalidate it, and then no
        // restart lambda is stored.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((updatedComposer, force) -> restartProductDetailsCatchWeightText(carrierInfo, $changed, updatedComposer, force));
        }
    }

    // Re-runs the composable when its recompose scope is invalidated.
    public static Unit restartProductDetailsCatchWeightText(CarrierInfo carrierInfo, int $changed, androidx.compose.runtime.r composer, int force) {
        // The original $changed is reused with bit 1 set, so the re-run always executes instead of
        // skipping.
        ProductDetailsCatchWeightText(carrierInfo, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }
}
