/*
 * Shows the empty-basket screen through EmptyOrError: a title, a tinted illustration, an optional
 * subtitle and a primary action. The modifier is wrapped by a4.h and a4.z, then by an impression
 * tracker keyed "empty_trolley" whose callback runs onImpression. The click and impression lambdas
 * are cached across passes and rebuilt only when their slots in dirty report a change. A restart
 * lambda carrying the same arguments is registered when l() returns a scope.
 */
package com.renmero.mobile.android.feature.basket.ui.view.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class EmptyTrolleyKt {

    // Entry point used by the recompose scope to restart this composable
    public static Unit emptyTrolleyRestart(r modifier, boolean showSubtitle, Function0<Unit> onPrimaryClick,
            Function0<Unit> onImpression, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        // Restarts the composable with the captured arguments, setting the low bit of changed
        // before it goes through w3.a.
        EmptyTrolley(modifier, showSubtitle, onPrimaryClick, onImpression, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void EmptyTrolley(r modifier, boolean showSubtitle, Function0<Unit> onPrimaryClick,
            Function0<Unit> onImpression, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        // Both callbacks are null-checked at entry. The getClass() call throws on null.
        onPrimaryClick.getClass();
        onImpression.getClass();
        androidx.compose.runtime.r startedComposer = composer.h(-5012482);
        // Bit 1 of defaults marks the modifier as omitted. Its slot is forced to 6 without a
        // comparison, and r.M0 replaces it in the body.
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (startedComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startedComposer.a(showSubtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startedComposer.G(onPrimaryClick) ? 256 : 128;
        }
        // The fourth slot, 0x1c00, takes 2048 or 1024 from the check on onImpression.
        if ((changed & 0xc00) == 0) {
            dirty |= startedComposer.G(onImpression) ? 2048 : 1024;
        }
        int changedTrue = 1;
        // 0x493 covers bit 0 and the low bit of all four slots. The first argument is false only
        // when dirty masks to 1170 (2+16+128+1024), and then N() is called instead of the body.
        if (startedComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-5012482, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.view.composables.EmptyTrolley (EmptyTrolley.kt:18)");
            }
            String noSubtitle = null;
            r sizeModifier = a4.z(a4.h(currentModifier, 0.0F, 1, null), null, false, 3, null);
            // This is 1 only when the onImpression slot equals 2048. A new impression callback is
            // stored then or when E() returns the a_5.a() sentinel.
            int impressionChanged = (dirty & 0x1c00) != 2048 ? 0 : changedTrue;
            Object onImpressionReport = startedComposer.E();
            if (impressionChanged != 0 || onImpressionReport == androidx.compose.runtime.r.a_5.a()) {
                onImpressionReport = (Function1) report -> onImpressionReported(onImpression, report);
                startedComposer.v(onImpressionReport);
            }
            // The impression wrapper sits outside the sizing modifiers, so it tracks the area
            // those modifiers produce.
            r impressionModifier = r.of(ImpressionFastKt.impressionFast(sizeModifier, "empty_trolley", 0L, 0.01F,
                    (Function1) onImpressionReport));
            String title = h.c(ResourceIds.emptyTrolleyTitle, startedComposer, 0);
            int icon = DrawableIds.emptyTrolleyIllustration;
            long tint = SaltTheme.INSTANCE.getColors(startedComposer, 6).getIconTint();
            String subtitleText = h.c(ResourceIds.emptyTrolleySubtitle, startedComposer, 0);
            // The subtitle string is always resolved, but null is passed when showSubtitle is
            // false.
            String subtitle = showSubtitle ? subtitleText : noSubtitle;
            // Shifting dirty by 15 moves the onPrimaryClick slot 0x380 to 0x1c00000. That is the
            // slot of EmptyOrError's eighth parameter, where onPrimaryClick is passed.
            EmptyOrErrorKt.EmptyOrError(title, impressionModifier, icon, tint, null, subtitle, null, onPrimaryClick, null, false,
                    startedComposer, dirty << 15 & 0x1c00000, 848);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        // The restart lambda captures the resolved modifier, so an omitted modifier is replayed as
        // r.M0.
        s4 scope = startedComposer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            scope.a((given0, given1) -> emptyTrolleyRestart(finalModifier, showSubtitle, onPrimaryClick, onImpression, changed,
                    defaults, given0, given1));
        }
    }

    /**
     * The report is only null-checked. Its content is ignored and each report calls onImpression.
     */
    public static final Unit onImpressionReported(Function0<Unit> onImpression, Object report) {
        report.getClass();
        onImpression.invoke();
        return Unit.INSTANCE;
    }
}
