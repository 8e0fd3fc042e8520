/*
 * Renders an age-confirmation checkbox through SaltCheckboxBoolean, passing a localized error text
 * only while showError is true. While the error shows, a side effect asks for focus on the
 * checkbox through a remembered FocusRequester and a composition coroutine scope. The other code
 * here is Compose bookkeeping: per-parameter change bits decide whether the body runs, and a
 * restart lambda re-invokes the function with the same arguments.
 */
package com.renmero.mobile.android.lib.slot.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ComposeUtils;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class AgeConfirmationViewKt {
    /**
     * changed packs the caller's knowledge of each argument into a slot: message at mask 6,
     * checked at 48, showError at 384, onCheckedChange at 3072, with bit 0 forcing a run. Bit 8 of
     * defaults marks onCheckedChange as omitted.
     */
    public static final void AgeConfirmationView(final String message, final boolean checked, final boolean showError, Function1 onCheckedChange, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(293959817);
        // An empty slot means the caller had no information, so the composer compares against the
        // last composition: 4 marks the value as different and 2 marks it as the same.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(message) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(checked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(showError) ? 256 : 128;
        }
        // For an omitted handler, both bits of its slot are set, so the omitted argument never
        // counts as changed.
        int onCheckedChangeDefault = defaults & 8;
        Function1 checkedChangeHandler;
        if (onCheckedChangeDefault != 0) {
            dirty |= 3072;
            checkedChangeHandler = onCheckedChange;
        } else if ((changed & 3072) == 0) {
            checkedChangeHandler = onCheckedChange;
            dirty |= restartComposer.changedInstance(onCheckedChange) ? 2048 : 1024;
        } else {
            checkedChangeHandler = onCheckedChange;
        }
        // 1171 selects the low bit of every slot plus bit 0, so the body is skipped only when each
        // slot reads same or static and no force is requested; for example, a new message sets 4
        // instead of 2, bit 2 drops out, the masked value differs from 1170 and the body runs.
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (onCheckedChangeDefault != 0) {
                // The no-op default is remembered, so the same instance is handed to the checkbox
                // on every recomposition instead of a new lambda each time.
                Object defaultHandler = restartComposer.rememberedValue();
                if (defaultHandler == Composer.Companion.getEmpty()) {
                    defaultHandler = (Function1) isChecked -> AgeConfirmationView$lambda$1((boolean) isChecked);
                    restartComposer.updateRememberedValue(defaultHandler);
                }
                checkedChangeHandler = (Function1) defaultHandler;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(293959817, dirty, -1, "com.renmero.mobile.android.lib.slot.ui.AgeConfirmationView (AgeConfirmationView.kt:31)");
            }
            FocusManager focusManager = restartComposer.consume(CompositionLocalsKt.getLocalFocusManager());
            // Remembered values are matched by position, so these rememberedValue calls must keep
            // the same order on every composition; the requester stays bound to this checkbox
            // across recompositions.
            Object focusRequesterValue = restartComposer.rememberedValue();
            if (focusRequesterValue == Composer.Companion.getEmpty()) {
                focusRequesterValue = new FocusRequester();
                restartComposer.updateRememberedValue(focusRequesterValue);
            }
            FocusRequester focusRequester = (FocusRequester) focusRequesterValue;
            Object scopeValue = restartComposer.rememberedValue();
            if (scopeValue == Composer.Companion.getEmpty()) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, restartComposer);
                restartComposer.updateRememberedValue(scopeValue);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // The string is resolved on every composition and then dropped when showError is
            // false, so the checkbox receives null and shows no error.
            String errorText = StringResources_androidKt.stringResource(ResourceIds.ageConfirmationError, restartComposer, 0);
            if (!showError) {
                errorText = null;
            }
            // The test tag lets UI tests find the checkbox, and the focusRequester link is what
            // lets the side effect move focus here.
            Modifier checkboxModifier = androidx.compose.foundation.z0.c(FocusRequesterModifierKt.focusRequester(TestTagKt.testTag(a4.h(Modifier.Companion, 0.0f, 1, null), "age_confirmation_checkbox"), focusRequester), false, null, 3, null);
            // The callee takes checked, message, handler in that order: dirty<<3 moves message
            // from bits 1-3 to 4-6, dirty>>3 moves checked from 4-6 to 1-3 and the handler from
            // 10-12 to 7-9.
            int shiftedDirty = dirty >> 3;
            SaltCheckboxKt.SaltCheckboxBoolean(checked, message, checkedChangeHandler, androidx.compose.ui.r.of(checkboxModifier), false, null, errorText, false, false, androidx.compose.runtime.r.of(restartComposer), dirty << 3 & 112 | shiftedDirty & 14 | shiftedDirty & 896, 432);
            // SideEffect runs after each successful composition that includes it, so focus is
            // requested again on each recomposition while showError stays true.
            if (showError) {
                // Distinct group keys for the two branches keep their remembered slots apart when
                // showError flips.
                restartComposer.startReplaceGroup(-80692350);
                // The focus lambda is rebuilt only when the focus manager or scope instance
                // changes; the requester needs no check because it is remembered once.
                boolean invalid = restartComposer.changedInstance(focusManager) | restartComposer.changedInstance(coroutineScope);
                Object focusEffect = restartComposer.rememberedValue();
                if (invalid || focusEffect == Composer.Companion.getEmpty()) {
                    focusEffect = (Function0) () -> AgeConfirmationView$lambda$2(focusManager, focusRequester, coroutineScope);
                    restartComposer.updateRememberedValue(focusEffect);
                }
                EffectsKt.SideEffect((Function0) focusEffect, restartComposer, 0);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-80608743);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // defaults is passed through unchanged, so on restart an omitted handler is again
            // replaced by the remembered no-op.
            Function1 finalHandler = checkedChangeHandler;
            scopeUpdateScope.updateScope((nextComposer, force) -> AgeConfirmationView$lambda$0(message, checked, showError, finalHandler, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Setting bit 0 of changed makes the skip check fail, so a restart always runs the body; the
     * force argument itself is not read.
     */
    public static Unit AgeConfirmationView$lambda$0(String message, boolean checked, boolean showError, Function1 onCheckedChange, int changed, int defaults, Composer composer, int force) {
        AgeConfirmationView(message, checked, showError, onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The default handler ignores the new value; since checked comes from the caller, the box
     * cannot toggle unless a real handler is passed.
     */
    public static final Unit AgeConfirmationView$lambda$1(boolean isChecked) {
        return Unit.INSTANCE;
    }

    /**
     * Runs from the side effect: the delayed focus request uses the composition scope, so it is
     * tied to this composition.
     */
    public static final Unit AgeConfirmationView$lambda$2(FocusManager focusManager, FocusRequester focusRequester, CoroutineScope coroutineScope) {
        // The delay is the function's default (100 ms).
        ComposeUtils.requestFocusWithDelay(focusManager, focusRequester, coroutineScope, 100L);
        return Unit.INSTANCE;
    }
}
