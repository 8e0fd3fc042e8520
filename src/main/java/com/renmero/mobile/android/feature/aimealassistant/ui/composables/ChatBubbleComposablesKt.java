/*
 * Shows one chat message as text with the theme's body typography and on-bubble colour, over a
 * background with the theme's bubble colour and medium shape, followed by large and medium spacing
 * values. Like the other composables, it builds a dirty mask from its arguments and re-invokes
 * itself through restartChatBubble with the same text, modifier and flags.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.e3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class ChatBubbleComposablesKt {
    /**
     * Calls the bubble again with changed's lowest bit set via w3.a, and returns Unit so it can be
     * the lambda body registered at the end of the bubble.
     */
    public static Unit restartChatBubble(String text, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        AiMealAssistantChatBubble(text, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The text slot is 2/4 and is checked only with W. The modifier slot is 16/32, forced to 48
     * when defaults has bit 2 set. The body runs unless the masked bits equal 18 = 2+16.
     */
    public static final void AiMealAssistantChatBubble(String text, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty;
        composer = composer.h(158488947);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(158488947, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantChatBubble (AiMealAssistantChatBubble.kt:12)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 style = theme.getTypography(composer, 6).getBody();
            long tColor = theme.getColors(composer, 6).getOnBubble();
            // The caller's modifier is the base of the chain, so its own settings come before the
            // background and spacing. dirty & 14 forwards only the text slot to the text call.
            sd.h(text, e3.n(j.c(modifier, theme.getColors(composer, 6).getBubble(), theme.getShapes(composer, 6).getMedium()), theme.getSpacing(composer, 6).getLarge(), theme.getSpacing(composer, 6).getMedium()), tColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, dirty & 14, 0, 131064);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 endRestartGroup = composer.l();
        if (endRestartGroup != null) {
            r finalModifier = modifier;
            endRestartGroup.a((nextComposer, force) -> restartChatBubble(text, finalModifier, changed, defaults, nextComposer, force));
        }
    }
}
