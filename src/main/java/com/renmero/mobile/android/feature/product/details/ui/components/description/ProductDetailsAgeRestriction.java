/*
 * Shows a product's age-restriction notice. drawAgeRestriction picks a message resource by
 * isDiscouragedToMinor, fills in the age, and places the result in one node whose modifier stacks
 * full width, the theme's container shape, the notice background color and the content spacing.
 * showPlainText decides whether the message goes to sd.h with the price style and notice text
 * color, or to SaltAlertBanner as a Warning banner in the Hidden state. renderAgeRestriction is
 * what the restart lambda calls to run drawAgeRestriction again with the captured arguments.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.z0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ProductDetailsAgeRestriction {
    public static final void drawAgeRestriction(final int ageRestriction, final boolean showPlainText, final boolean isDiscouragedToMinor, androidx.compose.runtime.r outerComposer, final int changed) {
        int messageId;
        androidx.compose.runtime.r composer = outerComposer.h(-1907828910);
        // Marks which parameters changed since the last composition
        int dirty = (changed & 6) == 0 ? (composer.c(ageRestriction) ? 4 : 2) | changed : changed;
        // Slots are ageRestriction at bits 1-2 (mask 6), showPlainText at bits 4-5 (48) and
        // isDiscouragedToMinor at bits 7-8 (384). A slot the caller already filled is kept;
        // otherwise the high bit records a true comparison and the low bit a false one.
        if ((changed & 48) == 0) {
            dirty |= composer.a(showPlainText) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.a(isDiscouragedToMinor) ? 256 : 128;
        }
        // 147 is bit 0 plus the low bit of each slot, so the first argument is false only for
        // dirty 146 (2|16|128) with bit 0 clear. When composer.r returns false, composer.N runs
        // instead of the body.
        if (!composer.r((dirty & 147) != 146, dirty & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1907828910, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsAgeRestriction (ProductDetailsAgeRestriction.kt:26)");
            }
            if (isDiscouragedToMinor) {
                composer.X(-828649017);
                messageId = ResourceIds.ageRestrictionDiscouragedMessage;
            } else {
                composer.X(-828539432);
                messageId = ResourceIds.ageRestrictionMessage;
            }
            String message = h.d(messageId, new Object[]{Integer.valueOf(ageRestriction)}, composer, 0);
            composer.R();
            androidx.compose.ui.r fullWidthModifier = a4.h(z0.c(androidx.compose.ui.r.M0, false, null, 3, null), 0.0f, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The chain runs in this order: fullWidthModifier, then the container shape via j.a,
            // then the notice background, then the content spacing via e3.m, then
            // mergeDescendantsIf$default. Reordering it changes which value wraps which.
            androidx.compose.ui.r containerModifier = ModifierExtensions.mergeDescendantsIf$default(e3.m(androidx.compose.foundation.j.d(j.a(fullWidthModifier, saltTheme.getShapes(composer, 6).getContainerShape()), saltTheme.getColors(composer, 6).getNoticeBackgroundColor(), null, 2, null), saltTheme.getSpacing(composer, 6).getContentSpacing()), false, 1, null);
            androidx.compose.ui.layout.z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, containerModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = uiNode.k();
            // Node setup keeps a fixed order: check composer.k, call composer.J, create the node
            // with composer.M when composer.f is true or call composer.u otherwise, then write the
            // measure policy, local map, key hash and modifier. The child must come after these
            // writes and before composer.x.
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, boxMeasurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, Integer.valueOf(compositeKeyHash), uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            z boxScope = z.a;
            if (showPlainText) {
                composer.X(-355908279);
                j4 textStyle = saltTheme.getTypography(composer, 6).getPriceTextStyle();
                sd.h(message, null, saltTheme.getColors(composer, 6).getNoticeTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                composer.R();
            } else {
                composer.X(-355732075);
                SaltAlertBanner.AlertBannerContent(message, null, AlertBannerType.Warning, AlertBannerState.Hidden.INSTANCE, composer, 3456, 2);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        // Lets the runtime recompose this function on its own
        s4 scope = composer.l();
        // With a null scope no restart lambda is registered. The lambda captures the caller's
        // original changed value, not dirty.
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ProductDetailsAgeRestriction.renderAgeRestriction(ageRestriction, showPlainText, isDiscouragedToMinor, changed, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * unusedFlags is ignored. changed | 1 sets bit 0 before w3.a; bit 0 is what drawAgeRestriction
     * reads as dirty & 1, and for 146 it turns the mask result into 147.
     */
    public static final Unit renderAgeRestriction(int ageRestriction, boolean showPlainText, boolean isDiscouragedToMinor, int changed, androidx.compose.runtime.r composer, int unusedFlags) {
        drawAgeRestriction(ageRestriction, showPlainText, isDiscouragedToMinor, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
