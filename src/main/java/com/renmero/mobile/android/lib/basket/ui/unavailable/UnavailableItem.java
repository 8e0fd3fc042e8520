/*
 * Renders one unavailable basket item. unavailableItemView is the entry point: it folds each
 * argument into a dirty flag mask, substitutes a default modifier, and hands SaltBox a lambda that
 * runs boxContent. boxContent creates a row node holding two children: a ProductRestrictionBlurBox
 * whose content is the remote product image from productNameContent, and a
 * ProductRestrictionBlockBox that carries onRetryPayment and whose content is detailsContent, a
 * column with name, price and an error banner for the reason. After the body, a lambda calling
 * recomposeUnavailableItem is registered, and that call re-enters unavailableItemView with the
 * captured arguments.
 */
package com.renmero.mobile.android.lib.basket.ui.unavailable;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBoxKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class UnavailableItem {
    // Restarts the item composable when its scope is invalidated.
    public static Unit recomposeUnavailableItem(String name, String imageUrl, String price, String reason, boolean shouldBlurProduct, Function0 onRetryPayment, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        unavailableItemView(name, imageUrl, price, reason, shouldBlurProduct, onRetryPayment, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit boxContent(boolean shouldBlurProduct, Function0 onRetryPayment, String imageUrl, String name, String price, String reason, androidx.compose.foundation.layout.y boxScope, androidx.compose.runtime.r composer, int changed) {
        // Same three-argument flag test as the lazy item lambdas: false only when bit 4 is set and
        // bit 0 is clear.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(968411545, changed, -1, "com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItem.<anonymous> (UnavailableItem.kt:46)");
            }
            r.a companion = r.M0;
            r sizedModifier = e2.a(a4.h(companion, 0.0f, 1, null), g2.Max);
            androidx.compose.foundation.layout.k.e horizontalArrangement = androidx.compose.foundation.layout.k.a.j();
            c.a alignmentCompanion = c.a_5;
            z0 rowMeasurePolicy = t3.b(horizontalArrangement, alignmentCompanion.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, sizedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            // The two child calls below sit between composer.J() and the closing composer.x().
            // Keep that bracketing and the order of the setup calls when adding or moving
            // children.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // composer.f() selects between passing the node constructor to composer.M and calling
            // composer.u. The b6 updates that follow run in both cases.
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            // Image slot: the blur box receives shouldBlurProduct and a modifier sized from
            // DimenIds.productImageSize. Its content lambda captures only imageUrl, and its key
            // matches the trace key in productNameContent.
            ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(shouldBlurProduct, x3.a_5.d(a4.q(companion, androidx.compose.ui.res.e.b(DimenIds.productImageSize, composer, 0)), alignmentCompanion.i()),
                    p.d(-2043674830, true,
                    (Function3) (scope, scopeComposer, scopeChanged) -> invokeProductNameContent(imageUrl, (androidx.compose.foundation.layout.y) scope,
                    (androidx.compose.runtime.r) scopeComposer, (Integer) scopeChanged), composer, 54), composer, 384, 0);
            // Detail slot: this is the only place onRetryPayment is used. The block box also
            // receives shouldBlurProduct, so both boxes follow the same flag, and the content
            // lambda captures name, price and reason.
            ProductRestrictionBlockBoxKt.ProductRestrictionBlockBox(shouldBlurProduct, onRetryPayment,
                    e3.q(a4.f(companion, 0.0f, 1, null), SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing(), 0.0f, 0.0f, 0.0f, 14, null), false, false,
                    p.d(186723848, true, (Function2) (detailsComposer, detailsChanged) -> detailsContent(name, price, reason, (androidx.compose.runtime.r) detailsComposer, (int) detailsChanged), composer, 54), composer, 196608, 24);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards to productNameContent so the lambda above has a single static target; it adds no
     * logic.
     */
    public static Unit invokeProductNameContent(String imageUrl, androidx.compose.foundation.layout.y boxScope, androidx.compose.runtime.r composer, int changed) {
        return productNameContent(imageUrl, boxScope, composer, changed);
    }

    public static final void unavailableItemView(String name, String imageUrl, String price, String reason, boolean shouldBlurProduct, Function0<Unit> onRetryPayment, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r restartComposer = composer.h(981521512);
        // Each argument owns two bits of changed. When the caller leaves a pair at 0, the pair is
        // filled from W, a or G: the higher bit when the call returns true, the lower bit when it
        // returns false. For name, that gives 4 or 2.
        int dirty = (changed & 6) == 0 ? changed | (restartComposer.W(name) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(imageUrl) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.W(price) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.W(reason) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.a(shouldBlurProduct) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restartComposer.G(onRetryPayment) ? 131072 : 65536;
        }
        // Bit 6 of defaults (value 64) is the seventh parameter, modifier. When it is set, the
        // modifier's pair is forced to 1572864 (both bits) and no W call is made for it.
        int modifierDefault = defaults & 64;
        r itemModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= restartComposer.W(modifier) ? 1048576 : 524288;
        }
        // 599187 selects bit 0 plus the lower bit of every pair, whose sum is 599186. If all seven
        // pairs come out low and changed has bit 0 clear, the masked value equals 599186, the test
        // is false, and only N runs. The recompose path sets bit 0, so that path makes the test
        // true.
        if (!restartComposer.r((599187 & dirty) != 599186, dirty & 1)) {
            restartComposer.N();
        } else {
            // r.M0 replaces the argument only inside the drawing branch, so the restart lambda
            // below captures the passed-in modifier whenever N ran instead.
            if (modifierDefault != 0) {
                itemModifier = r.M0;
            }
            if (t.j()) {
                t.m(981521512, dirty, -1, "com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItem (UnavailableItem.kt:41)");
            }
            // ((dirty >> 18) & 14) moves the modifier's pair from bits 19 and 20 down to bits 1
            // and 2, the flag slot of SaltBox's first argument, before 24624 is ORed in.
            SaltBoxKt.SaltBox(itemModifier, true, false, null, p.d(968411545, true,
                    (Function3) (scope, boxComposer, boxChanged) -> boxContent(shouldBlurProduct, onRetryPayment, imageUrl, name, price, reason,
                    (androidx.compose.foundation.layout.y) scope, (androidx.compose.runtime.r) boxComposer, (Integer) boxChanged),
                    restartComposer, 54), restartComposer, ((dirty >> 18) & 14) | 24624, 12);
            if (t.j()) {
                t.l();
            }
        }

        // restartComposer.l() runs on both branches. The lambda it may receive uses the original
        // changed and defaults, not dirty, so each re-entry rebuilds the mask from scratch.
        s4 endRestartGroup = restartComposer.l();
        if (endRestartGroup != null) {
            // The copy is required because itemModifier is reassigned above, and a Java lambda can
            // only capture effectively final locals.
            r restartModifier = itemModifier;
            endRestartGroup.a((restartedComposer, restartedChanged) -> recomposeUnavailableItem(name, imageUrl, price, reason, shouldBlurProduct, onRetryPayment, restartModifier, changed, defaults, restartedComposer, restartedChanged));
        }
    }

    public static final Unit productNameContent(String imageUrl, androidx.compose.foundation.layout.y boxScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-2043674830, changed, -1, "com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItem.<anonymous>.<anonymous>.<anonymous> (UnavailableItem.kt:57)");
            }
            r imageModifier = androidx.compose.ui.draw.j.a(a4.f(r.M0, 0.0f, 1, null), SaltTheme.INSTANCE.getShapes(composer, 6).getImageShape());
            // The placeholder and error painters are loaded from the same drawable id, so the two
            // slots show the same image.
            d placeholder = androidx.compose.ui.res.d.c(DrawableIds.productImagePlaceholder, composer, 0);
            d errorImage = androidx.compose.ui.res.d.c(DrawableIds.productImagePlaceholder, composer, 0);
            int painterStable = d.g_3;
            // imageUrl is forwarded unchanged, with no null or empty check here. The same d.g_3
            // value is shifted by 12 and by 15, once for each painter argument.
            ImageKt.RemoteImage(imageModifier, imageUrl, null, null, placeholder, errorImage, null, null, null, null, null, null, 0.0f, null, 0, composer, painterStable << 12 | 384 | painterStable << 15, 0, 32712);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit detailsContent(String productName, String price, String reason, androidx.compose.runtime.r composer, int changed) {
        // Same two-argument flag test as the preview lambdas: false only for changed values ending
        // in binary 10.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(186723848, changed, -1, "com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItem.<anonymous>.<anonymous>.<anonymous> (UnavailableItem.kt:74)");
            }
            r.a companion = r.M0;
            r fillWidthModifier = a4.h(companion, 0.0f, 1, null);
            z0 columnMeasurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, fillWidthModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The name uses the theme's title style and the price uses its body style, both read
            // through the current composer, so theme changes reach both text calls.
            j4 nameStyle = theme.getTypography(composer, 6).getTitleStyle();
            sd.h(productName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 2, 0, null, nameStyle, composer, 0, 24960, 110590);
            d4.a(j0.b(columnScope, companion, 1.0f, false, 2, null), composer, 0);
            sd.h(price, e3.q(companion, 0.0f, 0.0f, theme.getSpacing(composer, 6).getTextSpacing(), 0.0f, 11, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131068);
            // The reason goes into an Error-type banner with AlertBannerState.Hidden.INSTANCE as
            // its state. No empty or null check on reason is made here.
            SaltAlertBanner.AlertBannerContent(reason, a4.h(companion, 0.0f, 1, null), AlertBannerType.Error, AlertBannerState.Hidden.INSTANCE, composer, 3504, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
