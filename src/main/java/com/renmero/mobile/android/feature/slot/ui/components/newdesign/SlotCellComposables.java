/*
 * Holds six composable lambdas, each built once into a static field through p.b with its own
 * integer key, the same key its body passes to t.m. Three lambdas take only a composer and flags,
 * and they draw the same "£100.50" sample through different SlotCellKt price-entry layouts. Three
 * more also take a scope of type y and draw a "-" separator, a theme-tinted cart icon or an image
 * icon with a 0L tint. Every body runs its content only when composer.r returns true, and
 * otherwise calls N.
 */
package com.renmero.mobile.android.feature.slot.ui.components.newdesign;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.d;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.feature.carriers.ui.EcoSlotInfoDimensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambdas shared by SlotCell, created once and reused.
public final class SlotCellComposables {

    /**
     * The only use shown for this singleton is calling the three instance getters, which return
     * static fields.
     */
    public static final SlotCellComposables INSTANCE = new SlotCellComposables();

    /**
     * The price lambdas are public static fields with no getter and are read directly. Every p.b
     * call here passes false as its second argument.
     */
    public static Function2 priceTextLambda = p.b(-1580878021, false,
            (Function2) (p1, p2) -> drawPriceText((r) p1, (Integer) p2));

    public static Function2 priceTextSmallLambda = p.b(-1538415160, false,
            (Function2) (p1, p2) -> drawPriceTextSmall((r) p1, (Integer) p2));

    public static Function2 priceTextLargeLambda = p.b(1068511823, false,
            (Function2) (p1, p2) -> drawPriceTextLarge((r) p1, (Integer) p2));

    /**
     * The Function3 lambdas cast their first argument to y, and each body calls getClass on it, so
     * a null scope throws NullPointerException.
     */
    public static Function3 cartIconLambda = p.b(-21270259, false,
            (Function3) (p1, p2, p3) -> drawCartIcon((y) p1, (r) p2, (Integer) p3));

    public static Function3 iconImageLambda = p.b(-1504941618, false,
            (Function3) (p1, p2, p3) -> drawIconImage((y) p1, (r) p2, (Integer) p3));

    public static Function3 separatorLambda = p.b(-731269437, false,
            (Function3) (p1, p2, p3) -> drawSeparator((y) p1, (r) p2, (Integer) p3));

    public static Unit drawSeparator(y scope, r composer, int changed) {
        scope.getClass();
        // The scope bodies run unless (changed & 0x11) equals 16. For example, changed 16 takes
        // the N path, while changed 0 or 17 runs the body.
        if (composer.r((changed & 0x11) != 16, changed & 1))  {
            if (t.j())
            {
                t.m(-731269437, changed, -1, "com.renmero.mobile.android.feature.slot.ui.components.newdesign.ComposableSingletons$SlotCellKt.lambda$-731269437.<anonymous> (SlotCell.kt:390)");
            }
            androidx.compose.ui.r fillWidthModifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getSlotCellText();
            int overflow = v.a.b();
            // Draws the literal "-" with the slot cell text style on a modifier built from a4.h.
            sd.h("-", fillWidthModifier, 0L, null, 0L, null, null, null, 0L, null, j.h(j.b.a()), 0L, overflow, false, 1, 0, null, textStyle, composer, 54, 24960, 109564);
            if (t.j())
            {
                t.l();
            }

        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit drawPriceTextSmall(r composer, int changed) {
        // The two-argument bodies use (changed & 3) != 2 instead. Changed 2 takes the N path,
        // while 0, 1 or 3 runs the body.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1538415160, changed, -1, "com.renmero.mobile.android.feature.slot.ui.components.newdesign.ComposableSingletons$SlotCellKt.lambda$-1538415160.<anonymous> (SlotCell.kt:245)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The centered entry receives the slot cell style, the theme content gap and null as
            // its fourth argument, with 6 and 8 as its trailing ints.
            SlotCellKt.GreenVanIconPriceCenteredEntry("£100.50", saltTheme.getTypography(composer, 6).getSlotCellText(), saltTheme.getSpacing(composer, 6).getContentGap(), null, composer, 6, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit drawPriceText(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1580878021, changed, -1, "com.renmero.mobile.android.feature.slot.ui.components.newdesign.ComposableSingletons$SlotCellKt.lambda$-1580878021.<anonymous> (SlotCell.kt:208)");
            }
            // The vertical entry receives only the text and the style, with no spacing value.
            SlotCellKt.GreenVanIconVerticalEntry("£100.50", SaltTheme.INSTANCE.getTypography(composer, 6).getSlotCellText(), composer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit drawIconImage(y scope, r composer, int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1))  {
            if (t.j())
            {
                t.m(-1504941618, changed, -1, "com.renmero.mobile.android.feature.slot.ui.components.newdesign.ComposableSingletons$SlotCellKt.lambda$-1504941618.<anonymous> (SlotCell.kt:369)");
            }
            // Passes a 0L tint, unlike drawCartIcon, which uses the theme's icon tint. Both icons
            // are sized by EcoSlotInfoDimensions.INSTANCE.getSmallSpacing().
            n6.d(d.c(DrawableIds.iconImage, composer, 0), null, a4.q(androidx.compose.ui.r.M0, EcoSlotInfoDimensions.INSTANCE.getSmallSpacing()), 0L, composer, androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 8);
            if (t.j())
            {
                t.l();
            }

        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit drawPriceTextLarge(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1068511823, changed, -1, "com.renmero.mobile.android.feature.slot.ui.components.newdesign.ComposableSingletons$SlotCellKt.lambda$1068511823.<anonymous> (SlotCell.kt:289)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The aligned entry receives three spacings, in the order entry gap, content gap,
            // entry gap, and getSpacing is called separately for each one.
            SlotCellKt.GreenVanIconAlignedEntry("£100.50", saltTheme.getTypography(composer, 6).getSlotCellText(), saltTheme.getSpacing(composer, 6).getEntryGap(), saltTheme.getSpacing(composer, 6).getContentGap(), saltTheme.getSpacing(composer, 6).getEntryGap(), composer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Instance getters exist only for the three scope lambdas.
     */
    public final Function3 getIconImageLambda() {
        return iconImageLambda;
    }

    public final Function3 getCartIconLambda() {
        return cartIconLambda;
    }

    public final Function3 getSeparatorLambda() {
        return separatorLambda;
    }

    public static Unit drawCartIcon(y scope, r composer, int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1))  {
            if (t.j())
            {
                t.m(-21270259, changed, -1, "com.renmero.mobile.android.feature.slot.ui.components.newdesign.ComposableSingletons$SlotCellKt.lambda$-21270259.<anonymous> (SlotCell.kt:348)");
            }
            androidx.compose.ui.graphics.painter.d painter = d.c(DrawableIds.cartIcon, composer, 0);
            // The tint is read from the theme colours, and the last argument here is 0 where
            // drawIconImage passes 8.
            long tint = SaltTheme.INSTANCE.getColors(composer, 6).getIconTint();
            n6.d(painter, null, a4.q(androidx.compose.ui.r.M0, EcoSlotInfoDimensions.INSTANCE.getSmallSpacing()), tint, composer, androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 0);
            if (t.j())
            {
                t.l();
            }

        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
