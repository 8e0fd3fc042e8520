/*
 * Draws one review image inside a box whose background colour and shape come from the SaltTheme
 * image colour and shape, and loads the picture from the image URL with its caption and the
 * placeholder drawable. The caller's $changed bits and the $default mask are first merged into
 * $dirty. The body then either skips or emits the box node with a RemoteImage child. Last, it
 * registers a restart lambda that replays the same arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewImage;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ReviewDetailImageKt {
    /**
     * Restart entry point: it calls ReviewDetailImage again with the captured image, modifier and
     * $default, ORing 1 into the original $changed; the changed argument it receives is not used.
     */
    public static Unit ReviewDetailImage$lambda$1(ReviewImage image, androidx.compose.ui.r modifier, int $changed, int $default, androidx.compose.runtime.r composer, int changed) {
        ReviewDetailImage(image, modifier, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void ReviewDetailImage(final ReviewImage image, androidx.compose.ui.r modifier, androidx.compose.runtime.r parentComposer, final int $changed, final int $default) {
        androidx.compose.ui.r modifier2;
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = parentComposer.h(-1102114958);
        // Record which parameters changed since the last composition
        if (($changed & 6) == 0) {
            // This runs only when the caller left the image slot (mask 6) at zero. Bit 8 of
            // $changed picks which of two composer checks runs, and the slot gets 4 when the check
            // is true and 2 otherwise.
            $dirty = ((($changed & 8) == 0 ? $composer.W(image) : $composer.G(image)) ? 4 : 2) | $changed;
        }
        // Bit 2 of $default marks an omitted modifier. Its slot is forced to 48, and r.M0 is put
        // in only once the body below runs.
        if (($default & 2) != 0) {
            modifier2 = modifier;
            $dirty |= 48;
        } else {
            modifier2 = modifier;
            $dirty = ($changed & 48) == 0 ? $dirty | ($composer.W(modifier2) ? 32 : 16) : $dirty;
        }
        // Mask 19 keeps bit 1 and the low bit of each slot. The result is 18 only when the image
        // slot reads 2 (from 2 or 6), the modifier slot reads 16 (from 16 or 48) and bit 1 is
        // clear, and only then does r get false.
        if (!$composer.r(($dirty & 19) != 18, $dirty & 1)) {
            $composer.N();
            modifier = modifier2;
        } else {
            if (($default & 2) != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1102114958, $dirty, -1, "com.renmero.mobile.android.feature.product.reviews.details.ui.ReviewDetailImage (ReviewDetailImage.kt:25)");
            }
            c alignment = c.a_5.e();
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.ui.r boxModifier = androidx.compose.ui.draw.j.a(androidx.compose.foundation.j.d(modifier2, saltTheme.getColors($composer, 6).getImageBackground(), null, 2, null), saltTheme.getShapes($composer, 6).getImage());
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignment, false);
            int compositeKeyHash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h($composer, boxModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = uiNode.k();
            // Emit the layout node that holds the image
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(constructor);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, compositeKeyHash, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            z boxScope = z.a;
            ImageKt.RemoteImage(a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null), image.getUrl(), image.getCaption(), null, androidx.compose.ui.res.d.c(DrawableIds.placeholder, $composer, 0), androidx.compose.ui.res.d.c(DrawableIds.placeholder, $composer, 0), null, null, null, null, null, androidx.compose.ui.layout.k.a_5.d(), 0.0F, null, 0, $composer, 6 | (androidx.compose.ui.graphics.painter.d.g_3 << 12) | (androidx.compose.ui.graphics.painter.d.g_3 << 15), 48, 30664);
            $composer.x();
            if (t.j()) {
                t.l();
            }
            modifier = modifier2;
        }
        s4 scope = $composer.l();
        if (scope != null) {
            // This captures the caller's modifier when the body was skipped, or r.M0 when it was
            // defaulted and composed; because $default is replayed too, the default branch is
            // taken again.
            final androidx.compose.ui.r restartModifier = modifier;
            // Run this composable again when its scope is recomposed
            scope.a((composer, changed) -> ReviewDetailImage$lambda$1(image, restartModifier, $changed, $default, composer, changed));
        }
    }
}
