/*
 * Lays out a promotion header as a column spaced by SaltTheme's item spacing: the short
 * description drawn by InlineIconTextString with the icon and the theme's title style, then the
 * long description in the body style, only when that text isn't blank. Each argument change is
 * folded into a dirty bitmask that decides whether the body runs, and the title's semantics lambda
 * is kept between passes until the short description changes. At the end the function registers a
 * lambda that calls it again with the same arguments.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ui.InlineIcon;
import com.renmero.mobile.android.core.ui.InlineIconTextKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class PromotionHeaderViewKt {

    /**
     * Promotion header component showing the short title with an inline icon and the long description below it.
     *
     * @param shortDescription Main promotion title
     * @param longDescription  Extended description, left out when blank
     * @param iconResId        Inline icon resource shown with the title
     */
    public static final void PromotionHeaderViewCompose(String shortDescription, String longDescription, int iconResId,
            androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        // dirty gains a three-bit slot per parameter, filled only where the caller's changed left
        // it at zero: bits 1–3 shortDescription, 4–6 longDescription, 7–9 iconResId, 10–12
        // modifier; a true W or c result adds the slot's 4 value, false its 2 value.
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(2029729007);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(shortDescription) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(longDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(iconResId) ? 256 : 128;
        }
        // With defaults bit 8 set, the modifier slot is forced to 0xc00 without calling W, and the
        // body swaps the passed value for r.M0, so a null modifier is never used there.
        int modifierDefault = defaults & 8;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // Example: with all four slots at 2, dirty & 0x493 is 2+16+128+1024 = 1170, so the first
        // argument is false; a slot at 4 or bit 0 set gives another value. When r returns false
        // only N runs.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(2029729007, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.PromotionHeaderViewCompose (PromotionHeaderView.kt:26)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 columnPolicy = androidx.compose.foundation.layout.g0.a(
                    arrangement.r(theme.getSpacing(restartComposer, 6).getItemSpacing()), c.a_5.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            androidx.compose.runtime.f0 currentCompositionLocalMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, currentModifier);
            androidx.compose.ui.node.t.a companion = androidx.compose.ui.node.t.P0;
            Function0 constructor = companion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(constructor);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, columnPolicy, companion.m());
            b6.g(updater, currentCompositionLocalMap, companion.o());
            b6.g(updater, compositeKeyHash, companion.l());
            b6.f(updater, companion.j());
            b6.g(updater, materializedModifier, companion.n());
            k0 columnScope = k0.a_5;
            InlineIcon inlineIcon = new InlineIcon(iconResId, 0L, null, 6, null);
            j4 titleStyle = theme.getTypography(restartComposer, 6).getTitle();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.h(modifierCompanion, 0.0F, 1, null);
            // shortDescription's slot equals 4 only when W reported a change; it is passed as
            // InlineIconTextString's flags because shortDescription is that call's first argument
            // too.
            int shortDescriptionDirty = dirty & 0xe;
            boolean shortDescriptionChanged = shortDescriptionDirty == 4;
            Object semantics = restartComposer.E();
            // The lambda captures shortDescription, so it is rebuilt on a change or when E returns
            // the r.a_5.a() marker, and the object from E is reused otherwise; without the change
            // test the semantics would keep an old title.
            if (shortDescriptionChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) properties -> applyHeaderSemantics(shortDescription, properties);
                restartComposer.v(semantics);
            }
            InlineIconTextKt.InlineIconTextString(shortDescription,
                    ModifierExtensions.mergeDescendantsIf$default(a0.a(fillWidth, (Function1) semantics), false, 1, null), null,
                    j4.real(titleStyle), 0, 0, inlineIcon, 0L, restartComposer, shortDescriptionDirty, 180);
            // isBlank is true for empty or whitespace-only text, so "  " shows nothing; both
            // branches still pair X with R, under different keys.
            if (!StringsKt.isBlank(longDescription)) {
                restartComposer.X(-1696077313);
                j4 bodyStyle = theme.getTypography(restartComposer, 6).getBody();
                // dirty >> 3 & 0xe moves longDescription's slot into the first position, since it
                // is sd.h's first argument: 32 becomes 4, 16 becomes 2.
                sd.h(longDescription, v6.a(a4.h(modifierCompanion, 0.0F, 1, null), "promotion_header_long_description"),
                        0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                        restartComposer, dirty >> 3 & 0xe | 0x30, 0, 131068);
                restartComposer.R();
            } else {
                restartComposer.X(-1695846487);
                restartComposer.R();
            }
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scopeUpdater = restartComposer.l();
        if (scopeUpdater != null) {
            // A copy is needed because currentModifier is reassigned and Java lambdas capture only
            // effectively final locals; it holds r.M0 if the body ran with the default, else the
            // passed modifier.
            androidx.compose.ui.r finalModifier = currentModifier;
            // The re-call passes w3.a(changed | 1), built from the caller's flags with bit 0 set
            // rather than from dirty, plus the unchanged defaults.
            scopeUpdater.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer, force) -> {
                PromotionHeaderViewCompose(shortDescription, longDescription, iconResId, finalModifier, nextComposer,
                        w3.a(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /** Sets the description and test tag semantics of the header's title. */
    public static final Unit applyHeaderSemantics(String shortDescription, j1 properties) {
        // The tag literal is the same for every header instance.
        f1.g0(properties, shortDescription);
        f1.B0(properties, "promotion_header_short_description");
        return Unit.INSTANCE;
    }
}
