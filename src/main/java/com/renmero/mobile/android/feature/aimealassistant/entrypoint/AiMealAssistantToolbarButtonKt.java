/*
 * Draws the assistant's toolbar button as a Compose function. The caller's modifier gets a shape
 * from androidx.compose.foundation.shape.g.f(), the theme's button background and onClick as its
 * click action. A UI node is emitted with that modifier, and an icon with a localized description
 * and a theme tint is placed inside it. The changed and defaults bitmasks decide which branch
 * runs, and a lambda registered on the scope re-enters the function with the same arguments.
 */
package com.renmero.mobile.android.feature.aimealassistant.entrypoint;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.m;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.n;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class AiMealAssistantToolbarButtonKt {
    /**
     * In changed, the 6 bits hold the caller's state for onClick and the 48 bits hold it for
     * modifier; bit 2 of defaults means modifier was omitted.
     */
    public static final void AiMealAssistantToolbarButton(final Function0 onClick, r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r composer = parentComposer.h(-1079396784);
        // When the caller gave no state for onClick, the result of composer.G puts either 4 or 2
        // in that slot.
        if ((changed & 6) == 0) {
            dirty = (composer.G(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        // The mask 19 keeps bit 0 and the low state bit of both slots. For example, dirty 18
        // (onClick 2, modifier 16, bit 0 clear) makes the first argument false. An onClick of 4, a
        // modifier of 32 or a set bit 0 makes it true, while a defaulted modifier's 48 counts the
        // same as 16.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-1079396784, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.entrypoint.AiMealAssistantToolbarButton (AiMealAssistantToolbarButton.kt:28)");
            }
            r clippedModifier = j.a(m.b(a4.d(modifier, 0.0f, 1, null), 1.0f, false, 2, null), androidx.compose.foundation.shape.g.f());
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            r clickableModifier = g0.o(androidx.compose.foundation.j.d(clippedModifier, saltTheme.getColors(composer, 6).getButtonBackground(), null, 2, null), false, null, n.j(n.b.a()), null, onClick, 11, null);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.e(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, clickableModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = uiNode.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeConstructor);
            } else {
                composer.u();
            }
            // Each b6 call pairs one value built above with an accessor from the same uiNode
            // object, so the node receives the measure policy, local map, key hash and
            // materialized modifier.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, compositeKeyHash, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            z boxScope = z.a;
            d icon = androidx.compose.ui.res.d.c(DrawableIds.aiMealAssistantIcon, composer, 0);
            long tint = saltTheme.getColors(composer, 6).getIconTint();
            // The description comes from ResourceIds.aiMealAssistantButtonDescription, and the
            // tint comes from the theme's icon tint, which is read separately from the background
            // color.
            n6.d(icon, androidx.compose.ui.res.h.c(ResourceIds.aiMealAssistantButtonDescription, composer, 0), null, tint, composer, d.g_3, 4);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // A non-null scope gets a lambda that calls this function again with the same onClick,
        // changed and defaults. finalModifier holds r.M0 if the default was resolved above,
        // otherwise the caller's own value.
        s4 scope = composer.l();
        if (scope != null) {
            final r finalModifier = modifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return AiMealAssistantToolbarButtonKt.AiMealAssistantToolbarButton$lambda$2(onClick, finalModifier, changed, defaults, (androidx.compose.runtime.r) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    /**
     * Sets bit 0 of changed before passing it to w3.a, and uses the supplied composer in place of
     * the original parentComposer.
     */
    public static Unit AiMealAssistantToolbarButton$lambda$2(Function0 onClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        AiMealAssistantToolbarButton(onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
