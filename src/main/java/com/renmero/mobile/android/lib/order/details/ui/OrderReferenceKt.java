/*
 * Shows an order reference as formatted text inside a box. A long click hands the raw reference to
 * a callback, and an ordinary click does nothing. OrderReference works out which arguments
 * changed, remembers its click lambdas and draws the box; the box content, OrderReferenceContent,
 * formats the text and attaches semantics built by setReferenceSemantics. When the runtime
 * supplies a restart scope, orderReferenceRecompose re-enters OrderReference with the first call's
 * arguments. Remembered values are read back by position, so the order of the remember calls must
 * stay fixed.
 */
package com.renmero.mobile.android.lib.order.details.ui;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.f1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.accessibility.AccessibilityText;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class OrderReferenceKt {

    /**
     * Setting bit 1 in the original changed flags makes the rerun body execute even if every
     * argument compares unchanged. Defaults are passed through so the same defaults apply again.
     */
    public static Unit orderReferenceRecompose(Modifier modifier, String reference, Function1 onLongClick, int changed, int defaults, Composer composer, int scopeChanged) {
        OrderReference(modifier, reference, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit OrderReferenceContent(String reference, y scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals the key given to rememberComposableLambda in
                // OrderReference.
                ComposerKt.traceEventStart(1520501937, changed, -1, "com.renmero.mobile.android.lib.order.details.ui.OrderReference.<anonymous> (OrderReference.kt:32)");
            }
            // The reference is the only format argument, so the shown text changes whenever the
            // reference does.
            String text = StringResources_androidKt.stringResource(ResourceIds.orderReferenceFormat, new Object[]{reference}, composer, 0);
            Modifier.Companion modifier = Modifier.Companion;
            // The semantics lambda is rebuilt only when the formatted text changes, so the
            // modifier keeps the same lambda across recompositions with equal text.
            boolean textChanged = composer.changed(text);
            Object semantics = composer.rememberedValue();
            if (textChanged || semantics == Composer.Companion.getEmpty()) {
                semantics = (Function1) receiver -> setReferenceSemantics(text, (SemanticsPropertyReceiver) receiver);
                composer.updateRememberedValue(semantics);
            }
            // The text and its semantics modifier are passed on together with the theme's body
            // typography.
            sd.h(text, SemanticsModifierKt.semantics(modifier, false, (Function1) semantics), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives the formatted text rather than the bare reference, so the spoken label includes the
     * resource wording.
     */
    public static final Unit setReferenceSemantics(String text, SemanticsPropertyReceiver semantics) {
        // Digits are spaced out so screen readers read them one by one
        f1.g0(semantics, AccessibilityText.spaceAfterDigits(text));
        return Unit.INSTANCE;
    }

    /**
     * Bit 1 of defaults means the modifier was omitted and bit 4 means onLongClick was omitted;
     * the reference has no default. dirty starts from the caller's flags and gains change bits for
     * each argument.
     */
    public static final void OrderReference(Modifier modifier, String reference, Function1 onLongClick, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1861629184);
        // Change flags of the modifier parameter
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // An omitted modifier is marked 6 so it is never compared; Modifier.Companion is only
        // substituted inside the executing branch.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // The modifier is compared only when the caller left its bits unset: 4 means changed,
            // 2 means unchanged.
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(reference) ? 32 : 16;
        }
        // Change flags of the long click callback
        int onLongClickDefault = defaults & 4;
        Function1 currentOnLongClick;
        if (onLongClickDefault != 0) {
            dirty |= 384;
            currentOnLongClick = onLongClick;
        } else if ((changed & 384) == 0) {
            currentOnLongClick = onLongClick;
            // changedInstance compares the callback by identity, so a fresh lambda on each call
            // sets 256 and prevents skipping.
            dirty |= restartComposer.changedInstance(onLongClick) ? 256 : 128;
        } else {
            currentOnLongClick = onLongClick;
        }
        // Example: an unchanged modifier (2), reference (16) and callback (128) sum to 146, so
        // (dirty & 147) equals 146 and the body is skipped unless bit 1 forces it.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (onLongClickDefault != 0) {
                // The no-op default is remembered once, so its identity stays stable between
                // calls.
                Object defaultCallback = restartComposer.rememberedValue();
                if (defaultCallback == Composer.Companion.getEmpty()) {
                    defaultCallback = (Function1) value -> ignoreReference((String) value);
                    restartComposer.updateRememberedValue(defaultCallback);
                }
                currentOnLongClick = (Function1) defaultCallback;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1861629184, dirty, -1, "com.renmero.mobile.android.lib.order.details.ui.OrderReference (OrderReference.kt:24)");
            }
            // The long-click lambda captures both the callback and the reference, so it is rebuilt
            // when either one changed. Example: the reference going from A to B sets 32, and the
            // rebuilt lambda then passes B.
            boolean callbackChanged = ((dirty & 896) == 256) | ((dirty & 112) == 32);
            Object longClick = restartComposer.rememberedValue();
            if (callbackChanged || longClick == Composer.Companion.getEmpty()) {
                final Function1 referenceAction = currentOnLongClick;
                longClick = (Function0) () -> invokeReferenceAction(referenceAction, reference);
                restartComposer.updateRememberedValue(longClick);
            }
            final Function0 longClickAction = (Function0) longClick;
            // The click handler ignores everything, so it is remembered once without a key.
            Object click = restartComposer.rememberedValue();
            if (click == Composer.Companion.getEmpty()) {
                click = (Function0) () -> ignoreClick();
                restartComposer.updateRememberedValue(click);
            }
            // The modifier receives longClickAction and the no-op click. The box content is a
            // remembered lambda under key 1520501937 that calls OrderReferenceContent with the
            // same reference.
            SaltBoxKt.SaltBox(g0.s(currentModifier, false, null, null, null, longClickAction, null, false, null, (Function0) click, 239, null), false, false, null, ComposableLambdaKt.rememberComposableLambda(1520501937, true, (Function3) (scope, contentComposer, contentChanged) -> OrderReferenceContent(reference, (y) scope, (Composer) contentComposer, (Integer) contentChanged), restartComposer, 54), androidx.compose.runtime.r.of(restartComposer), 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // When endRestartGroup returns null, no restart lambda is registered. When it does not,
        // the lambda captures the resolved modifier and callback but the caller's original changed
        // and defaults.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final Modifier finalModifier = currentModifier;
            final Function1 finalOnLongClick = currentOnLongClick;
            updateScope.updateScope((scopeComposer, scopeChanged) -> orderReferenceRecompose(finalModifier, reference, finalOnLongClick, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    public static final Unit ignoreReference(String reference) {
        return Unit.INSTANCE;
    }

    /**
     * Runs with the reference captured when the long-click lambda was last rebuilt.
     */
    public static final Unit invokeReferenceAction(Function1 action, String reference) {
        action.invoke(reference);
        return Unit.INSTANCE;
    }

    public static final Unit ignoreClick() {
        return Unit.INSTANCE;
    }
}
