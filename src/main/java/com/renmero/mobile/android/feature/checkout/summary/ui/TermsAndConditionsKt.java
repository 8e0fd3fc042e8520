/*
 * Renders the terms-and-conditions block inside a SaltBox. TermsAndConditions folds its six
 * arguments into a dirty word, keeps a j0 requester and a scope from x0.l across passes through
 * E() and v(), and passes both with the other arguments to termsAndConditionsContent as the box
 * content. The content shows either a SaltCheckboxToggle labeled with the linked terms text, plus
 * an error string and a delayed focus request when showError is set, or, when showSwitch is false,
 * just the linked text in the body style. restartTermsAndConditions re-enters TermsAndConditions
 * from the lambda registered on l().
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

import androidx.compose.foundation.z0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.x0;
import androidx.compose.ui.focus.j0;
import androidx.compose.ui.focus.l0;
import androidx.compose.ui.focus.q;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.text.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ComposeUtils;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class TermsAndConditionsKt {
    /**
     * Bit groups in changed: showSwitch 6, url 48, isChecked 384, onCheckedChange 3072, showError
     * 24576, modifier 196608. Only the modifier can take a default, flagged by bit 5 (32) of
     * defaults.
     */
    public static final void TermsAndConditions(boolean showSwitch, String url, boolean isChecked, Function1 onCheckedChange, boolean showError, androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(-1871218897);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(showSwitch) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(url) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(isChecked) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(onCheckedChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.a(showError) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 32;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 196608;
            currentModifier = modifier;
        } else if ((196608 & changed) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 131072 : 65536;
        } else {
            currentModifier = modifier;
        }
        // 74899 is bit 0 plus each group's lower bit (2, 16, 128, 1024, 8192, 65536). The first
        // argument to r is false only when all six lower bits are set and bit 0 is clear.
        if (restartComposer.r((74899 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1871218897, dirty, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.TermsAndConditions (TermsAndConditions.kt:30)");
            }
            // focusManager is read from y4.Q() through p() on every pass. The requester and scope
            // are built only when E() returns the value of r.a_5.a().
            q focusManager = (q) restartComposer.p(y4.Q());
            Object rememberedFocusRequester = restartComposer.E();
            r.a composerCompanion = r.a_5;
            if (rememberedFocusRequester == composerCompanion.a()) {
                rememberedFocusRequester = new j0();
                restartComposer.v(rememberedFocusRequester);
            }
            j0 focusRequester = (j0) rememberedFocusRequester;
            Object rememberedScope = restartComposer.E();
            if (rememberedScope == composerCompanion.a()) {
                rememberedScope = x0.l(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, restartComposer);
                restartComposer.v(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // The key -1588221858 matches the t.m call in termsAndConditionsContent. The lambda
            // captures the requester, scope and focusManager, so the content never builds its own.
            SaltBoxKt.SaltBox(currentModifier, false, false, null,
                    p.d(-1588221858, true,
                    (kotlin.jvm.functions.Function3) (boxScope, contentComposer, contentChanged) -> termsAndConditionsContent(showSwitch, url, showError, focusRequester, isChecked, onCheckedChange, focusManager, coroutineScope,
                    (androidx.compose.foundation.layout.y) boxScope, (r) contentComposer, (Integer) contentChanged), restartComposer, 54), restartComposer,
                    (dirty >> 15) & 14 | 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        androidx.compose.ui.r finalModifier = currentModifier;
        s4 endRestartGroup = restartComposer.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((nextComposer, nextChanged) -> restartTermsAndConditions(showSwitch, url, isChecked, onCheckedChange, showError, finalModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    public static Unit termsAndConditionsContent(boolean showSwitch, String url, boolean showError, j0 focusRequester, boolean isChecked, Function1 onCheckedChange, q focusManager, CoroutineScope coroutineScope, androidx.compose.foundation.layout.y boxScope, r composer, int changed) {
        // The box scope is used only for this getClass null check.
        boxScope.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1588221858, changed, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.TermsAndConditions.<anonymous> (TermsAndConditions.kt:36)");
            }
            // Every X call is paired with an R on each path, including the branches that draw
            // nothing, such as the null error text and the no-error focus branch. Keep that
            // pairing when editing.
            if (showSwitch) {
                composer.X(-1357589278);
                h annotatedTermsAndConditions = TextWithLinkAnnotationsKt.buildTermsAndConditionsTextWithLinkAnnotation(url, composer, 0);
                String errorText;
                // errorText stays null when showError is false, and it is passed to
                // SaltCheckboxToggle in that state.
                if (showError) {
                    composer.X(-1357338860);
                    errorText = androidx.compose.ui.res.h.c(ResourceIds.termsAndConditionsError, composer, 0);
                    composer.R();
                } else {
                    composer.X(-1357223912);
                    composer.R();
                    errorText = null;
                }
                // The test tag "terms-and-conditions-switch" is applied to a fresh r.M0, then l0.a
                // with the requester, then z0.c. The caller's modifier goes to SaltBox and never
                // reaches the checkbox.
                SaltCheckboxKt.SaltCheckboxToggle(isChecked, annotatedTermsAndConditions, onCheckedChange, z0.c(l0.a(v6.a(androidx.compose.ui.r.M0, "terms-and-conditions-switch"), focusRequester), false, null, 3, null), false, null, errorText, false, true, composer, 100663296, 176);
                if (showError) {
                    composer.X(-1356958211);
                    // The non-short-circuit | makes both G calls run on every pass. The focus
                    // lambda is rebuilt when either call returns true or nothing is stored yet.
                    boolean invalid = composer.G(focusManager) | composer.G(coroutineScope);
                    Object requestFocus = composer.E();
                    if (invalid || requestFocus == r.a_5.a()) {
                        requestFocus = (Function0) () -> requestTermsFocus(focusManager, focusRequester, coroutineScope);
                        composer.v(requestFocus);
                    }
                    // x0.j receives the focus lambda only while showError is true.
                    x0.j((Function0) requestFocus, composer, 0);
                    composer.R();
                } else {
                    composer.X(-1356859228);
                    composer.R();
                }
                composer.R();
            } else {
                composer.X(-1356837342);
                // In this branch isChecked, onCheckedChange, showError and the focus objects are
                // unused, and the annotated text is built again from url.
                sd.i(TextWithLinkAnnotationsKt.buildTermsAndConditionsTextWithLinkAnnotation(url, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 262142);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called from the lambda stored in termsAndConditionsContent; it unwraps the j0 with real()
     * and casts it to FocusRequester.
     */
    public static final Unit requestTermsFocus(q focusManager, j0 focusRequester, CoroutineScope coroutineScope) {
        // The fourth parameter's default (100 ms) is the delay used.
        ComposeUtils.requestFocusWithDelay(focusManager, (androidx.compose.ui.focus.FocusRequester) focusRequester.real(), coroutineScope, 100L);
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 of changed before w3.a; recomposeChanged is ignored.
     */
    public static Unit restartTermsAndConditions(boolean showSwitch, String url, boolean isChecked, Function1 onCheckedChange, boolean showError, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int recomposeChanged) {
        TermsAndConditions(showSwitch, url, isChecked, onCheckedChange, showError, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
