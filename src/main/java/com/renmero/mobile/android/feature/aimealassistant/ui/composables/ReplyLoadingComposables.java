/*
 * Shows a reply-in-progress indicator: three dots in SaltTheme's loading-dot colour, spaced by the
 * theme's item spacing, each driven by its own float state built from one shared transition.
 * AiMealAssistantReplyLoading lays out the dots. getDotScale and applyDotScale carry each dot's
 * current value into its draw lambda. ReplyLoadingRestart re-enters the composable with the
 * captured modifier and flags.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import androidx.compose.animation.core.b2;
import androidx.compose.animation.core.p0;
import androidx.compose.animation.core.p1;
import androidx.compose.animation.core.z0;
import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.shape.g;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.p2;
import androidx.compose.ui.graphics.q2;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ReplyLoadingComposables {
    /**
     * One size value shared by all three dots; each loop pass builds its dot's modifier from it
     * with a4.q.
     */
    public static final float dotSize = androidx.compose.ui.unit.h.g(8.0f);

    /**
     * Reads the state's current value as a float; the value must be a Number or the cast throws.
     */
    public static final float getDotScale(u5 u5Var) {
        return ((Number) u5Var.getValue()).floatValue();
    }

    public static Unit ReplyLoadingRestart(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        AiMealAssistantReplyLoading(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void AiMealAssistantReplyLoading(r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(-2146743664);
        // Bit 1 of defaults marks the modifier as left out. Its slot is then filled with 6 so no
        // check is made, and r.M0 is swapped in inside the body.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 3 is bit 0 plus the modifier slot's 2 bit, so the test argument is false only when that
        // slot holds exactly 2 and bit 0 is clear.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-2146743664, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantReplyLoading (AiMealAssistantReplyLoading.kt:32)");
            }
            // A single transition labelled replyLoading is created here, and each of the three dot
            // animations below is built from it.
            z0 transition = androidx.compose.animation.core.e1.g("replyLoading", composer, 6, 0);
            r fillWidthModifier = a4.h(modifier, 0.0f, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            r paddedModifier = e3.o(fillWidthModifier, 0.0f, theme.getSpacing(composer, 6).getBlockSpacing(), 1, null);
            androidx.compose.ui.layout.z0 measurePolicy = t3.b(k.a.r(theme.getSpacing(composer, 6).getItemSpacing()), c.a_5.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            composer.X(141466714);
            // Three dots pulsing with staggered delays
            for (int dot = 0; dot < 3; dot++) {
                // The three dots receive start values of 0, 200 and 400 through b2.c, alongside
                // 600 through m.n, and are labelled dot0, dot1 and dot2.
                final u5 scale = androidx.compose.animation.core.e1.c(transition, 0.3f, 1.0f,
                        androidx.compose.animation.core.m.d(androidx.compose.animation.core.m.n(600, 0, p0.d(), 2, null),
                        p1.Reverse, b2.c(dot * 200, 0, 2, null)), "dot" + dot, composer,
                        z0.f | 432 | androidx.compose.animation.core.x0.d << 9, 0);
                r sizedModifier = a4.q(r.M0, dotSize);
                // The draw lambda captures this dot's state. It is rebuilt and stored with v()
                // when W(scale) is true or the slot holds r.a_5.a(); otherwise the stored one is
                // reused.
                boolean scaleChanged = composer.W(scale);
                Object drawBlock = composer.E();
                if (scaleChanged || drawBlock == androidx.compose.runtime.r.a_5.a()) {
                    drawBlock = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            return ReplyLoadingComposables.applyDotScale(scale, (q2) obj);
                        }
                    };
                    composer.v(drawBlock);
                }
                androidx.compose.foundation.layout.t.b(j.c(p2.c(sizedModifier, (Function1) drawBlock),
                        SaltTheme.INSTANCE.getColors(composer, 6).getLoadingDotColor(), g.f()), composer, 0);
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // Captures the modifier after defaulting, so a restart passes r.M0 again if the body
            // ran with the default bit set; the defaults value is passed along unchanged.
            final r finalModifier = modifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ReplyLoadingComposables.ReplyLoadingRestart(finalModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Runs inside the draw block and hands the dot's current float to g on the receiver. The state
     * is read each time this runs, not when the lambda is built.
     */
    public static final Unit applyDotScale(u5 u5Var, q2 drawWithCache) {
        drawWithCache.g(getDotScale(u5Var));
        return Unit.INSTANCE;
    }
}
