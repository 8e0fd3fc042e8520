/*
 * Draws the app language screen as a column with an icon title, a description and a primary button
 * that runs the caller's action. AppLanguageScreen resolves defaults for its two parameters from
 * the defaults mask and collects change bits into dirty. It then either emits tc.b, with the theme
 * background color and screenContent as its content, or calls composer.N(). Afterwards it
 * registers AppLanguageScreenRestart, which calls it again with the same arguments. emptyAction
 * and invokeAction back the default lambda and the click lambda.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.material3.tc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.InlineIcon;
import com.renmero.mobile.android.core.ui.InlineIconTextKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class AppLanguageScreenKt {
    public static Unit screenContent(androidx.compose.ui.r modifier, Function0 action, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2104687226, changed, -1, "com.renmero.mobile.android.feature.settings.ui.applanguage.AppLanguageScreen.<anonymous> (AppLanguageScreen.kt:29)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            float sectionSpacing = theme.getSpacing(composer, 6).getSectionSpacing();
            // Only the caller's modifier is extended here. The children below start from
            // modifierCompanion, so the caller's modifier reaches the column alone.
            androidx.compose.ui.r paddedModifier = e3.q(modifier, theme.getSpacing(composer, 6).getScreenPadding(), sectionSpacing, theme.getSpacing(composer, 6).getScreenPadding(), 0.0F, 8, null);
            // Column layout: measure policy, then node creation and property updates.
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            // composer.f() decides between passing nodeConstructor to M and calling u(). Either
            // way, the b6 writes that follow run on the updater from b6.c, in a fixed order.
            if (composer.f()) {
                composer.M(nodeConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 columnScope = k0.a_5;
            // Title, description and button are emitted in this order, each built from
            // modifierCompanion. The description and the button get theme spacing values through
            // e3.q.
            String title = androidx.compose.ui.res.h.c(ResourceIds.app_language_title, composer, 0);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            InlineIconTextKt.InlineIconText(title, ModifierExtensions.mergeDescendantsIf$default(modifierCompanion, false, 1, null), null, androidx.compose.ui.text.j4.real(theme.getTypography(composer, 6).getTitle()), 0, 0, new InlineIcon(DrawableIds.icon_changelanguage, 0L, null, 6, null), 0L, composer, 0, 180);
            String description = androidx.compose.ui.res.h.c(ResourceIds.app_language_description, composer, 0);
            j4 bodyStyle = theme.getTypography(composer, 6).getBody();
            sd.h(description, e3.q(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getScreenPadding(), 0.0F, 0.0F, 13, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131068);
            String buttonText = androidx.compose.ui.res.h.c(ResourceIds.app_language_button, composer, 0);
            ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
            androidx.compose.ui.r buttonModifier = e3.q(a4.h(modifierCompanion, 0.0F, 1, null), 0.0F, theme.getSpacing(composer, 6).getSectionSpacing(), 0.0F, 0.0F, 13, null);
            // A new click lambda is built only when W(action) is true or E returns the same object
            // as r.a_5.a(). Otherwise the lambda that E returned is reused, so an unchanged action
            // keeps the same click instance across recompositions.
            boolean actionChanged = composer.W(action);
            Object onClick = composer.E();
            if (actionChanged || onClick == androidx.compose.runtime.r.a_5.a()) {
                // The lambda captures action without dereferencing it. A null action fails only
                // when the lambda runs and invokeAction calls it.
                onClick = (Function0) () -> invokeAction(action);
                composer.v(onClick);
            }
            SaltButtonKt.SaltButton(buttonStyle, (Function0) onClick, buttonModifier, buttonText, null, null, null, false, false, null, null, composer, 6, 0, 2032);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets bit value 1 in changed before passing it through w3.a, then recomposes
     * AppLanguageScreen with the same modifier, action and defaults mask. For example, changed 6
     * becomes 7 before w3.a.
     */
    public static Unit AppLanguageScreenRestart(androidx.compose.ui.r modifier, Function0 action, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        AppLanguageScreen(modifier, action, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void AppLanguageScreen(androidx.compose.ui.r modifier, Function0 action, androidx.compose.runtime.r composer, int changed, int defaults) {
        // dirty starts from changed and gains two bits per parameter: values 2 and 4 for modifier,
        // and values 16 and 32 for action.
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1933526645);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        // A defaulted modifier (defaults value 1) ORs in 6. Otherwise, if changed has neither bit
        // of 6 set, W(modifier) adds 4 when true or 2 when false. If changed already has a bit
        // there, dirty keeps it as is.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int actionDefault = defaults & 2;
        Function0 currentAction;
        if (actionDefault != 0) {
            dirty |= 0x30;
            currentAction = action;
        } else if ((changed & 0x30) == 0) {
            currentAction = action;
            dirty |= restartComposer.G(action) ? 32 : 16;
        } else {
            currentAction = action;
        }
        // 0x13 keeps the bit values 1, 2 and 16, so the first argument is false only when the
        // masked result is 18, as in the dirty-18 example, and then composer.N() runs. A restart
        // call with dirty 19 gives 19, which is not 18, so the body runs.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            // Defaults are resolved only inside the body branch. When composer.N() runs instead,
            // currentModifier and currentAction stay as passed, and the restart lambda captures
            // those values.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            // Without an action the button does nothing.
            if (actionDefault != 0) {
                // The default no-op lambda is built once, when E returns the r.a_5.a() object, and
                // after that it is reused from E.
                Object cached = restartComposer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function0) () -> emptyAction();
                    restartComposer.v(cached);
                }
                currentAction = (Function0) cached;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1933526645, dirty, -1, "com.renmero.mobile.android.feature.settings.ui.applanguage.AppLanguageScreen (AppLanguageScreen.kt:24)");
            }
            androidx.compose.ui.r surfaceModifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            long backgroundColor = SaltTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
            // These copies exist because currentModifier and currentAction are reassigned above,
            // and Java lambdas can capture only effectively final locals.
            androidx.compose.ui.r contentModifier = currentModifier;
            Function0 contentAction = currentAction;
            tc.b(surfaceModifier, null, backgroundColor, 0L, 0.0F, 0.0F, null, p.d(2104687226, true, (Function2<androidx.compose.runtime.r, Integer, Unit>) (innerComposer, innerChanged) -> screenContent(contentModifier, contentAction, innerComposer, innerChanged), restartComposer, 54), restartComposer, 12582918, 122);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // When composer.l() returns null, no restart is registered. Otherwise the lambda keeps the
        // original changed and defaults, so a restart resolves the defaulted parameters again.
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r restartModifier = currentModifier;
            Function0 restartAction = currentAction;
            scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (innerComposer, innerChanged) -> AppLanguageScreenRestart(restartModifier, restartAction, changed, defaults, innerComposer, innerChanged));
        }
    }

    public static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    public static final Unit invokeAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
