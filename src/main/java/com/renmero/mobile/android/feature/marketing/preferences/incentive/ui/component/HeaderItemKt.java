/*
 * Two composables draw a single text line with the shared theme: HeaderItem uses the heading style
 * and SubHeaderItem the subheading style. Each one works out which of its two parameters changed,
 * runs its body or skips it, and then registers a restart lambda. That lambda calls the matching
 * restart helper, which calls the composable again with the same arguments. Both follow the
 * Compose flag layout: bit 0 forces a run, bits 1–3 hold text's state and bits 4–6 hold modifier's
 * state.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.component;

import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class HeaderItemKt {
    // Restarts SubHeaderItem when its recompose scope is invalidated.
    public static Unit subHeaderItemRestart(String text, Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        // ORing in 1 sets the force bit before updateChangedFlags, so shouldExecute sees the force
        // flag and a restart always re-runs the body.
        SubHeaderItem(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Restarts HeaderItem when its recompose scope is invalidated.
    public static Unit headerItemRestart(String text, Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        HeaderItem(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void HeaderItem(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        int flag;
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1455474324);
        // Text's state is looked up only when the caller left bits 1–3 unknown (0). In that case 4
        // records "changed" and 2 records "unchanged".
        if ((changed & 6) == 0) {
            if (restartComposer.changed(text)) {
                flag = 4;
            } else {
                flag = 2;
            }
            dirty = flag | changed;
        }
        // Defaults bit 2 means the caller omitted modifier. Setting 48 in bits 4–5 records it as
        // static, so there is no need to compare it.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            if (restartComposer.changed(modifier)) {
                flag = 32;
            } else {
                flag = 16;
            }
            dirty |= flag;
        }
        // The mask 19 keeps the force bit and the low bit of each parameter field. The result 18
        // means text is 2, modifier is 16 and there is no force, so both are known unchanged and
        // the body is skipped. Any other result runs the body.
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                // The default modifier is only needed when the body runs, because a skipped group
                // keeps its earlier output.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1455474324, dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.component.HeaderItem (HeaderItem.kt:9)");
            }
            // The modifier is wrapped by mergeDescendantsIf before sd.h receives it, so only
            // text's bits (dirty & 14) are forwarded. The wrapped value is not the caller's
            // modifier, so the caller's modifier bits would not describe it.
            sd.h(text, ModifierExtensions.mergeDescendantsIf$default(androidx.compose.ui.r.of(modifier), false, 1, null), 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(restartComposer, 6).getHeading(), restartComposer, dirty & 14, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // A copy is needed because modifier may have been reassigned above, and the lambda
            // needs an effectively final value. The lambda replays the original changed and
            // defaults.
            Modifier scopeModifier = modifier;
            scope.updateScope((nextComposer, nextChanged) -> headerItemRestart(text, scopeModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Mirrors HeaderItem, with two differences: it uses the subheading style, and it passes
     * modifier through unwrapped.
     */
    public static final void SubHeaderItem(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        int flag;
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1484031408);
        if ((changed & 6) == 0) {
            if (restartComposer.changed(text)) {
                flag = 4;
            } else {
                flag = 2;
            }
            dirty = changed | flag;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            if (restartComposer.changed(modifier)) {
                flag = 32;
            } else {
                flag = 16;
            }
            dirty |= flag;
        }
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1484031408, dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.component.SubHeaderItem (HeaderItem.kt:18)");
            }
            // Modifier reaches sd.h unchanged, so the change bits of both parameters (dirty & 126)
            // can be forwarded.
            sd.h(text, modifier, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(restartComposer, 6).getSubheading(), restartComposer, dirty & 126, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier scopeModifier = modifier;
            scope.updateScope((nextComposer, nextChanged) -> subHeaderItemRestart(text, scopeModifier, changed, defaults, nextComposer, nextChanged));
        }
    }
}
