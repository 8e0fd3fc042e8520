/*
 * Draws the quick-add button of a product card. ProductCardQuickAddButton resolves the modifier,
 * looks up the content description from resources, and runs quickAddButtonContent inside e0.d.
 * quickAddButtonContent keeps one interaction source across passes and reads its pressed state to
 * pick Action-style colors. It attaches the applySemantics lambda through a0.d and draws the
 * button with the theme shape, theme small spacing and elevation values from SmallPadding. The
 * icon lambda it uses is held by ProductCardQuickAddButtonSingletons.
 */
package com.renmero.mobile.android.lib.product.card.ui.controls;

import androidx.compose.foundation.interaction.m;
import androidx.compose.foundation.interaction.p;
import androidx.compose.foundation.layout.e3;
import androidx.compose.material3.l0;
import androidx.compose.material3.n0;
import androidx.compose.material3.v6;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.s3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonColorsKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductCardQuickAddButtonKt {

    /**
     * 0.0F passed through h.g; it supplies three of the five values given to the elevation call.
     */
    public static final float SmallPadding = androidx.compose.ui.unit.h.g(0.0F);

    /**
     * Body keyed 339247959. This mask has no parameter slots, so (changed & 3) != 2 depends only
     * on bits 0 and 1.
     */
    public static Unit quickAddButtonContent(r modifier, String actionContentDescription, Function0 onClick,
                                             androidx.compose.runtime.r r2, int changed) {
        if (r2.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(339247959, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardQuickAddButton.<anonymous> (ProductCardQuickAddButton.kt:44)");
            }
            // Created only when E() returns the a_5.a() value and then stored, so later passes
            // reuse the same source that pressedState reads from.
            Object interactionSource = r2.E();
            androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
            if (interactionSource == companion.a()) {
                interactionSource = androidx.compose.foundation.interaction.l.a();
                r2.v(interactionSource);
            }
            u5 pressedState = p.a((m) interactionSource, r2, 6);
            // The semantics lambda captures the description, so it is rebuilt only when the
            // description is flagged or nothing is stored yet.
            boolean semanticsInvalid = r2.W(actionContentDescription);
            Object semantics = r2.E();
            if (semanticsInvalid || semantics == companion.a()) {
                semantics = (Function1) receiver -> applySemantics(actionContentDescription, (j1) receiver);
                r2.v(semantics);
            }
            r semanticsModifier = a0.d(modifier, false, (Function1) semantics, 1, null);
            // Colors are picked again on every pass from the current pressed flag.
            l0 colors = l0.of(ButtonColorsKt.getColors(ButtonStyle2.Action, isPressed(pressedState), r2, 6));
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.shape.CornerBasedShape shape = theme.getShapes(r2, 6).getButton();
            androidx.compose.material3.m0 buttonDefaults = androidx.compose.material3.m0.a;
            float smallPadding = SmallPadding;
            n0 elevation = buttonDefaults.c(smallPadding, smallPadding, 0.0F, 0.0F, smallPadding, r2, 221238, 12);
            // Top and bottom read the same small spacing as the horizontal values, so all four
            // sides match.
            float topPadding = theme.getSpacing(r2, 6).getSmall();
            float bottomPadding = theme.getSpacing(r2, 6).getSmall();
            // The icon slot takes the shared singleton lambda, so every quick-add button receives
            // the same icon lambda instance.
            androidx.compose.material3.r0.d(onClick, semanticsModifier, false, shape, colors, elevation, null,
                    e3.h(theme.getSpacing(r2, 6).getSmall(), topPadding, theme.getSpacing(r2, 6).getSmall(), bottomPadding),
                    null, ProductCardQuickAddButtonSingletons.INSTANCE.getIconLambda(), r2, 805306368, 324);
            if (t.j()) {
                t.l();
            }
        } else {
            r2.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit ProductCardQuickAddButtonUpdate(Function0 onClick, r modifier, int changed, int defaults,
                                                       androidx.compose.runtime.r r2, int changed1) {
        ProductCardQuickAddButton(onClick, modifier, r2, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * onClick sits in mask 6 and modifier in 0x30. Defaults bit 2 marks an omitted modifier, which
     * then becomes r.M0. A null onClick throws NullPointerException at getClass().
     */
    public static final void ProductCardQuickAddButton(Function0 onClick, r modifier, androidx.compose.runtime.r r2,
                                                       int changed, int defaults) {
        onClick.getClass();
        androidx.compose.runtime.r composer = r2.h(1500106391);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.G(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1500106391, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardQuickAddButton (ProductCardQuickAddButton.kt:38)");
            }
            // The description is looked up each time the body runs and is captured by the content
            // lambda together with the resolved modifier.
            String actionContentDescription = androidx.compose.ui.res.h.c(ResourceIds.quickAddButtonContentDescription, composer, 0);
            r contentModifier = modifier;
            e0.d(v6.d().d(androidx.compose.ui.unit.h.d(androidx.compose.ui.unit.h.g(0.0F))),
                    androidx.compose.runtime.internal.p.d(339247959, true,
                            (Function2) (given0, given1) -> quickAddButtonContent(contentModifier, actionContentDescription, onClick,
                                    (androidx.compose.runtime.r) given0, (Integer) given1), composer, 54),
                    composer, s3.i | 0x30);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Replays with the original changed and defaults, so an omitted modifier resolves to r.M0
        // again.
        s4 scope = composer.l();
        if (scope != null) {
            r scopeModifier = modifier;
            scope.a((given0, given1) -> ProductCardQuickAddButtonUpdate(onClick, scopeModifier, changed, defaults,
                    given0, (Integer) given1));
        }
    }

    /**
     * Reads the delegate on each call; a null value would throw NullPointerException when unboxed.
     */
    public static final boolean isPressed(u5 pressedState$delegate) {
        return (Boolean) pressedState$delegate.getValue();
    }

    /**
     * A null receiver throws NullPointerException. The description goes to f1.g0 and a fixed
     * string, the same for every quick-add button, goes to f1.B0.
     */
    public static final Unit applySemantics(String actionContentDescription, j1 $this$clearAndSetSemantics) {
        $this$clearAndSetSemantics.getClass();
        f1.g0($this$clearAndSetSemantics, actionContentDescription);
        f1.B0($this$clearAndSetSemantics, "product_card_quick_add_button");
        return Unit.INSTANCE;
    }
}
