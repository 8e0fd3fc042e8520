/*
 * Renders a rating badge in Compose. RatingBadge adds the state's content description to the
 * modifier as semantics, takes the badge shape and container color from SaltTheme, and hands tc.b
 * a content lambda that runs RatingBadgeContent. RatingBadgeContent builds one layout node with
 * theme padding holding two children: RatingBarKt.ratingBar with the state's rating, and the
 * state's text in badge content color and label typography. Dirty bits built from changed and
 * defaults decide whether each body runs or is skipped. recomposeRatingBadge is registered on the
 * restart scope so that the same call can be replayed.
 */
package com.renmero.mobile.android.lib.product.common.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.material3.tc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ui.rating.RatingBarKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class RatingBadgeKt {
    /**
     * Used as the remembered semantics block: passes the state's content description to f1.g0 for
     * the given receiver. getClass() throws NullPointerException on a null receiver.
     */
    public static final Unit applySemantics(RatingBadgeState state, j1 semantics) {
        semantics.getClass();
        f1.g0(semantics, state.getContentDescription());
        return Unit.INSTANCE;
    }

    /**
     * Replays RatingBadge with the captured arguments, ORing bit 1 into changed before handing it
     * to androidx.compose.runtime.w3.a.
     */
    public static Unit recomposeRatingBadge(androidx.compose.ui.r modifier, RatingBadgeState state, int changed, int defaults, r composer, int force) {
        RatingBadge(modifier, state, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void RatingBadge(androidx.compose.ui.r modifier, RatingBadgeState state, r composer, int changed, int defaults) {
        int dirty = changed;
        // Throws NullPointerException at once if state is null.
        state.getClass();
        r restartGroup = composer.h(90959149);
        // Bit 1 of defaults: the modifier was not supplied by the caller
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        // The modifier slot uses the bits in mask 6: 4 means changed and 2 means unchanged, as
        // decided by W. For example, changed 0 with W(modifier) true gives dirty 4. A defaulted
        // modifier is marked 6 so it is never compared.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartGroup.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // The state slot uses mask 0x30, where 32 means changed and 16 means unchanged. It is
        // compared with G when bit 0x40 is set and with W otherwise.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartGroup.W(state) : restartGroup.G(state)) ? 32 : 16;
        }
        // The body is skipped only when dirty & 0x13 equals 18. Example: a default modifier with
        // an unchanged state gives 0x16, and 0x16 & 0x13 = 0x12 = 18.
        if (restartGroup.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(90959149, dirty, -1, "com.renmero.mobile.android.lib.product.common.ui.RatingBadge (RatingBadge.kt:22)");
            }
            // State counts as changed if its slot reads 32, or if bit 0x40 is set and G(state)
            // returns true.
            int stateChanged = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && restartGroup.G(state) ? 1 : 0;
            // Semantics block is remembered and only rebuilt when the state changes
            Object semanticsBlock = restartGroup.E();
            // The stored block is rebuilt when the state changed or when the slot equals
            // r.a_5.a(). Otherwise a lambda capturing an earlier state would keep reporting that
            // state's description.
            if (stateChanged != 0 || semanticsBlock == r.a_5.a()) {
                semanticsBlock = (Function1<j1, Unit>) node -> applySemantics(state, node);
                restartGroup.v(semanticsBlock);
            }
            androidx.compose.ui.r semanticsModifier = a0.a(currentModifier, (Function1) semanticsBlock);
            SaltTheme theme = SaltTheme.INSTANCE;
            long containerColor = theme.getColors(restartGroup, 6).getBadgeContainer();
            // The content lambda from p.d uses key -572960824, the same key RatingBadgeContent
            // passes to t.m.
            tc.b(semanticsModifier, theme.getShapes(restartGroup, 6).getBadge(), containerColor, 0L, 0.0F, 0.0F, null,
                    p.d(-572960824, true,
                            (Function2<r, Integer, Unit>) (content, contentChanged) -> RatingBadgeContent(state, content, contentChanged),
                            restartGroup, 54),
                    restartGroup, 12582912, 120);
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        // finalModifier is a separate variable because a Java lambda can capture only effectively
        // final locals. The original changed and defaults are replayed, not dirty.
        s4 scope = restartGroup.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((recomposer, force) -> recomposeRatingBadge(finalModifier, state, changed, defaults, recomposer, force));
        }
    }

    public static Unit RatingBadgeContent(RatingBadgeState state, r composer, int changed) {
        // Same skip rule as RatingBadge: the body runs unless changed & 3 equals 2 with bit 1
        // clear.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-572960824, changed, -1,
                        "com.renmero.mobile.android.lib.product.common.ui.RatingBadge.<anonymous> (RatingBadge.kt:30)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r padding = e3.n(modifier, theme.getSpacing(composer, 6).getHorizontalPadding(),
                    theme.getSpacing(composer, 6).getVerticalPadding());
            k.e arrangement = k.a.j();
            c.a alignment = c.a_5;
            z0 measurePolicy = t3.b(arrangement, alignment.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, padding);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            // m.d() is called when composer.k() returns null.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // The node is created through M(constructor) only when f() is true; otherwise u() is
            // called.
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            // Measure policy, local map, key hash and padded modifier are written into the node
            // through the setters from nodeFactory.
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            w3 rowScope = x3.a_5;
            // Both children get the same alignment.i() alignment through rowScope.d.
            RatingBarKt.ratingBar(rowScope.d(modifier, alignment.i()), state.getRating(), null, null, false, composer, 0, 28);
            sd.h(state.getText(), rowScope.d(modifier, alignment.i()), theme.getColors(composer, 6).getBadgeContent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, theme.getTypography(composer, 6).getLabel(), composer, 0, 0, 131064);
            // Follows the two children, after the node setup that began with composer.J().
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
