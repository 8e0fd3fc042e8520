/*
 * Lays out a box holding one small TertiaryContrast SaltButton that shows the tooltip name and
 * button text. The box's modifier is tagged with next_available_slot_tooltip_tag and passed
 * through elevationShadow3. NextAvailableSlotTooltip packs per-parameter state bits into dirty,
 * runs its body only when startedComposer.r agrees, and registers restartNextAvailableSlotTooltip
 * so the same arguments can be replayed on a later pass. The modifier and onClick parameters are
 * optional: bits 8 and 16 of defaults select M0 and a remembered no-op handler.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.focus.j0;
import androidx.compose.ui.focus.l0;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltElevationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NextAvailableSlotTooltipKt {

    /**
     * Replays a call with the captured arguments, setting bit 1 of changed before it goes through
     * w3.a.
     */
    public static Unit restartNextAvailableSlotTooltip(String tooltipName, String buttonText, j0 focusRequester, androidx.compose.ui.r modifier, Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        NextAvailableSlotTooltip(tooltipName, buttonText, focusRequester, modifier, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void NextAvailableSlotTooltip(final String tooltipName, final String buttonText, final j0 focusRequester, androidx.compose.ui.r modifier, Function0 onClick, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r startedComposer = composer.h(-339135224);
        // Each parameter owns a bit pair in changed and dirty: tooltipName uses mask 6, buttonText
        // 48, focusRequester 384, modifier 3072 and onClick 24576. When a pair in changed is zero,
        // the value is tested and its upper bit is stored if W returns true, its lower bit if not.
        // For example, tooltipName gets 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.W(tooltipName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.W(buttonText) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.W(focusRequester) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both bits of its pair (3072), which includes the lower bit
            // that the skip test looks for.
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startedComposer.W(modifier) ? 2048 : 1024;
        }
        int onClickDefault = defaults & 16;
        Function0 clickHandler = onClick;
        if (onClickDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startedComposer.G(onClick) ? 16384 : 8192;
        }
        // Mask 9363 is bit 0 plus the lower bit of each of the five pairs. The test is false only
        // when dirty holds exactly those five lower bits and bit 0 is clear. For example, dirty
        // 9362 skips the body, while 9364 (tooltipName's upper bit) runs it.
        if (startedComposer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                // M0 replaces the modifier only when bit 8 of defaults is set, so a modifier the
                // caller passes is kept.
                modifier = androidx.compose.ui.r.M0;
            }
            if (onClickDefault != 0) {
                // A new no-op lambda is built only when E() returns the a_5.a() value. It is then
                // passed to v, and on any other pass the object E() returned is cast and used.
                Object remembered = startedComposer.E();
                if (remembered == androidx.compose.runtime.r.a_5.a()) {
                    remembered = (Function0) () -> NextAvailableSlotTooltipKt.emptyOnClick();
                    startedComposer.v(remembered);
                }
                clickHandler = (Function0) remembered;
            }
            if (t.j()) {
                t.m(-339135224, dirty, -1, "com.renmero.mobile.android.feature.carriers.ui.NextAvailableSlotTooltip (NextAvaiableSlotTooltip.kt:25)");
            }
            // The tag is applied to the caller's modifier first and elevationShadow3 wraps the
            // result, so the box's modifier carries both.
            androidx.compose.ui.r shadowModifier = SaltElevationKt.elevationShadow3(v6.a(modifier, "next_available_slot_tooltip_tag"), null, startedComposer, 0, 1);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            f0 localMap = startedComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(startedComposer, shadowModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = uiNode.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            // The node is created through M(nodeConstructor) when f() is true and goes through u()
            // otherwise. After that, the measure policy, local map, hash and modifier are written
            // through b6.
            if (startedComposer.f()) {
                startedComposer.M(nodeConstructor);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(startedComposer);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, Integer.valueOf(compositeKeyHash), uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            z boxScope = z.a;
            // focusRequester goes into the button's modifier, not the box's.
            androidx.compose.ui.r buttonModifier = l0.a(androidx.compose.ui.r.M0, focusRequester);
            ButtonSize buttonSize = ButtonSize.S;
            ButtonStyle2 buttonStyle2 = ButtonStyle2.TertiaryContrast;
            // The shifts move this function's bits into the button's slots. onClick (8192/16384)
            // >>9 lands in slot 2 as 16/32. tooltipName (2/4) <<9 lands in slot 4 as 1024/2048.
            // buttonText (16/32) <<9 lands in slot 5 as 8192/16384. 196614 sets both bits of slots
            // 1 and 6, which hold the fixed style and size.
            SaltButtonKt.SaltButton(buttonStyle2, clickHandler, buttonModifier, tooltipName, buttonText, buttonSize, null, false, false, null, null, startedComposer, 196614 | ((dirty >> 9) & 112) | ((dirty << 9) & 57344) | ((dirty << 9) & 7168), 0, 1984);
            startedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // When the body is skipped, N() runs instead and clickHandler and modifier keep the
            // caller's values.
            startedComposer.N();
        }
        final Function0 finalOnClick = clickHandler;
        final androidx.compose.ui.r finalModifier = modifier;
        // The replay lambda captures the resolved modifier and handler but the original changed
        // and defaults. On replay, the defaults bits therefore still swap in M0 and the remembered
        // handler.
        s4 scope = startedComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> NextAvailableSlotTooltipKt.restartNextAvailableSlotTooltip(tooltipName, buttonText, focusRequester, finalModifier, finalOnClick, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Default click handler; it does nothing and returns Unit.
     */
    public static final Unit emptyOnClick() {
        return Unit.INSTANCE;
    }
}
