/*
 * Holds the fixed composable lambdas that draw each placeholder piece of the slot confirmation
 * loading screen: a body-text skeleton, a loading card, a standard-spaced and a compact-spaced
 * button skeleton, and the whole loader with preset arguments. Each lambda is created once in a
 * static field through p.b with an integer key, and it only casts or unboxes its arguments before
 * forwarding them to a matching static render method. Every render method has the same shape: it
 * asks the composer whether to run based on the change mask, brackets the drawing with t.m and t.l
 * when t.j() reports true, and otherwise calls N() instead of drawing. SlotConfirmationLoaderKt
 * reads four of these fields through the getters while building its list.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui.component;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class SlotConfirmationComposables {
    public static final SlotConfirmationComposables INSTANCE = new SlotConfirmationComposables();
    /**
     * The integer key given to p.b matches the one passed to t.m inside renderSkeletonContent, and
     * the same pairing holds for every field below, so keep each pair equal when editing.
     */
    public static Function3 skeletonContent = p.b(542225768, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit result;
            result = SlotConfirmationComposables.renderSkeletonContent((e) obj, (r) obj2, ((Integer) obj3).intValue());
            return result;
        }
    });
    /**
     * Takes six arguments: the item scope, three integers, the composer and the change mask. Each
     * is cast or unboxed before the call, so a caller passing other types fails with
     * ClassCastException.
     */
    public static Function6 cardContent = p.b(1914339778, false, new Function6() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
            Unit result;
            result = SlotConfirmationComposables.renderCardContent((y) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue(), ((Integer) obj4).intValue(), (r) obj5, ((Integer) obj6).intValue());
            return result;
        }
    });
    public static Function3 buttonContent = p.b(1377610400, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit result;
            result = SlotConfirmationComposables.renderButtonContent((e) obj, (r) obj2, ((Integer) obj3).intValue());
            return result;
        }
    });
    public static Function3 secondaryButtonContent = p.b(866598241, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit result;
            result = SlotConfirmationComposables.renderSecondaryButtonContent((e) obj, (r) obj2, ((Integer) obj3).intValue());
            return result;
        }
    });
    /**
     * Unlike the other fields it has no getter, and it takes only the composer and the change mask
     * because the loader it draws needs no item scope.
     */
    public static Function2 loaderContent = p.b(195205394, false, (Function2) (composer, changed) -> renderLoaderContent((r) composer, (Integer) changed));

    public final Function3 getButtonContent() {
        return buttonContent;
    }

    public final Function6 getCardContent() {
        return cardContent;
    }

    public final Function3 getSkeletonContent() {
        return skeletonContent;
    }

    public final Function3 getSecondaryButtonContent() {
        return secondaryButtonContent;
    }

    public static Unit renderSkeletonContent(e item, r composer, int changed) {
        // The body runs unless the mask, reduced to bits 0 and 4 by & 17, equals 16. For example,
        // changed = 16 gives 16 and lets the composer skip, while 17 or 0 gives another value and
        // draws. Bit 0 is also handed to the composer separately.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(542225768, changed, -1, "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.ComposableSingletons$SlotConfirmationLoaderKt.lambda$542225768.<anonymous> (SlotConfirmationLoader.kt:27)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            // Applies the theme's standard spacing as horizontal screen padding and takes the
            // skeleton's style from the body typography.
            androidx.compose.ui.r modifier = ModifierExtensions.screenHorizontalPadding(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getStandard(), composer, 6, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(modifier, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderCardContent(y item, int rowIndex, int columnIndex, int itemValue, r composer, int changed) {
        // This is the same check with mask 8193 (bit 0 plus bit 13), because the comparison value
        // sits past the bits of the four leading arguments. Thus changed = 8192 lets it skip,
        // while 8193 draws.
        if (composer.r((changed & 8193) != 8192, changed & 1)) {
            if (t.j()) {
                t.m(1914339778, changed, -1, "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.ComposableSingletons$SlotConfirmationLoaderKt.lambda$1914339778.<anonymous> (SlotConfirmationLoader.kt:47)");
            }
            // Ignores the row, column and item values and draws one card in its loading state. The
            // trailing 1 marks the null first argument as defaulted.
            SaltCardKt.SaltCard(null, CardContent.Loading.INSTANCE, composer, 48, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderButtonContent(e item, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1377610400, changed, -1, "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.ComposableSingletons$SlotConfirmationLoaderKt.lambda$1377610400.<anonymous> (SlotConfirmationLoader.kt:53)");
            }
            // Uses standard spacing for the screen padding. renderSecondaryButtonContent is
            // identical apart from using compact spacing, so the two skeleton buttons differ only
            // in the space around them.
            androidx.compose.ui.r modifier = ModifierExtensions.screenPadding(a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null), SaltTheme.INSTANCE.getSpacing(composer, 6).getStandard(), 0.0f, composer, 6, 2);
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(modifier, null, false, composer, 0, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderSecondaryButtonContent(e item, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(866598241, changed, -1, "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.ComposableSingletons$SlotConfirmationLoaderKt.lambda$866598241.<anonymous> (SlotConfirmationLoader.kt:61)");
            }
            androidx.compose.ui.r modifier = ModifierExtensions.screenPadding(a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null), SaltTheme.INSTANCE.getSpacing(composer, 6).getCompact(), 0.0f, composer, 6, 2);
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(modifier, null, false, composer, 0, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderLoaderContent(r composer, int changed) {
        // This two-argument lambda has no leading arguments, so it uses mask 3 and skip value 2.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(195205394, changed, -1, "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.ComposableSingletons$SlotConfirmationLoaderKt.lambda$195205394.<anonymous> (SlotConfirmationLoader.kt:75)");
            }
            // Draws the loader expanded, with four cards and one skeleton item. The value 3510 = 6
            // + 48 + 384 + 3072 sets both flag bits in every parameter slot, so
            // SlotConfirmationLoader takes none of its own comparison branches, and defaults 0
            // keeps all four values as given.
            SlotConfirmationLoaderKt.SlotConfirmationLoader(androidx.compose.ui.r.M0, true, 4, 1, composer, 3510, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
