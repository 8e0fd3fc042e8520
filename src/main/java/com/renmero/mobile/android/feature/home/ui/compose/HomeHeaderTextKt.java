/*
 * Shows a subtitle string at full width in the theme's header typography. It skips itself when
 * neither the text nor the modifier changed. An omitted modifier (bit 2 of defaults) becomes
 * Modifier.Companion. After the restart group closes, it registers a lambda that reruns it with
 * the same arguments.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class HomeHeaderTextKt {
    /**
     * The rerun path. changed | 1 sets bit 0, so dirty & 0x13 cannot equal 18 and the body runs.
     */
    public static Unit HomeHeaderText$lambda$0(String subtitleText, Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        HomeHeaderText(subtitleText, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void HomeHeaderText(String subtitleText, Modifier modifier, Composer composer, int changed,
            int defaults) {
        Composer restartedComposer = composer.startRestartGroup(-2040860191);
        int dirty;
        // 4 marks subtitleText as changed and 2 as unchanged. A slot the caller already filled is
        // kept.
        if ((changed & 6) == 0) {
            dirty = changed | (restartedComposer.changed(subtitleText) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        // A defaulted modifier's slot gets 0x30, whose masked bit 16 reads the same as unchanged.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartedComposer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // If the text is unchanged (2) and the modifier unchanged (16), the total is 18 and the
        // previous output is reused. A changed text gives 4 | 16 = 20, masked to 16, so the body
        // runs.
        if (restartedComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2040860191, dirty, -1,
                        "com.renmero.mobile.android.feature.home.ui.compose.HomeHeaderText (HomeHeaderText.kt:12)");
            }
            // Only subtitleText's slot (dirty & 0xe) is forwarded as flags. The text is laid out
            // with fillMaxWidth applied to the resolved modifier.
            sd.h(subtitleText, SizeKt.fillMaxWidth(currentModifier, 1.0F), 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(restartedComposer, 6).getHeader(),
                    restartedComposer, dirty & 0xe, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartedComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            scope.updateScope((nextComposer, force) -> HomeHeaderText$lambda$0(subtitleText, restartModifier, changed,
                    defaults, nextComposer, force));
        }
    }
}
