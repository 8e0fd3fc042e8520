/*
 * Draws a small tertiary SaltButton whose icon and description flip with the toggled flag and
 * which sends the opposite flag to onToggle, so the caller keeps the play/pause state and passes
 * it back in. The main function builds a dirty bit mask from changed and defaults, skips its body
 * when that mask allows, and otherwise builds the semantics and click lambdas, handing each to the
 * composer. Three static helpers hold the lambda bodies, and the last one re-runs the whole
 * function with its original arguments.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.k;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class HorizontalBannersPlayPauseButtonKt {
    /**
     * The caller owns toggled; this function never stores it and only hands back its negation. Bit
     * 4 of defaults means no modifier was passed, and r.M0 is used instead.
     */
    public static final void HorizontalBannersPlayPauseButton(final Function1<? super Boolean, Unit> onToggle, final boolean toggled, r modifier, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r startedComposer = composer.h(-814510956);
        if ((changed & 6) == 0) {
            // Bits 1-2 of changed describe onToggle; when both are zero the slot is filled from G:
            // 4 when it returns true, 2 otherwise. With changed 0 and G true, dirty starts as 4.
            dirty = (startedComposer.G(onToggle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // toggled uses the same scheme one slot up, putting 32 or 16 into bits 4-5.
            dirty |= startedComposer.a(toggled) ? 32 : 16;
        }
        // An omitted modifier sets its slot to 384 outright, so W is not consulted for it.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startedComposer.W(modifier) ? 256 : 128;
        }
        // Mask 147 keeps the low bit of each slot (2, 16, 128) plus bit 0, and only a result of
        // 146 makes the first argument false. For example, dirty 2|16|128 masks to 146 and goes to
        // N() in the else branch, while dirty 4|16|128 masks to 144 and runs the body.
        if (startedComposer.r((dirty & 147) != 146, dirty & 1)) {
            if ((defaults & 4) != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-814510956, dirty, -1, "com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBannersPlayPauseButton (HorizontalBannersPlayPauseButton.kt:19)");
            }
            // toggled true selects the play description and the play icon; false selects pause for
            // both, so the label and the icon always match.
            String contentDescription = h.c(toggled ? ResourceIds.play_banners_description : ResourceIds.pause_banners_description, startedComposer, 0);
            int iconRes = toggled ? DrawableIds.ic_play : DrawableIds.ic_pause;
            Object semanticsBlock = startedComposer.E();
            androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
            // The semantics lambda captures nothing, so it is built only when E() yields
            // companion.a(); otherwise whatever E() returned is passed on unchanged.
            if (semanticsBlock == companion.a()) {
                semanticsBlock = new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object obj) {
                        return HorizontalBannersPlayPauseButtonKt.HorizontalBannersPlayPauseButton$lambda$1$lambda$0((j1) obj);
                    }
                };
                startedComposer.v(semanticsBlock);
            }
            r buttonModifier = a0.d(modifier, false, (Function1) semanticsBlock, 1, null);
            ButtonStyle2 buttonStyle2 = ButtonStyle2.Tertiary;
            ButtonSize buttonSize = ButtonSize.S;
            androidx.compose.ui.graphics.painter.d icon = androidx.compose.ui.res.d.c(iconRes, startedComposer, 0);
            int onToggleChanged = dirty & 14;
            // The click lambda captures onToggle and toggled, so it is also rebuilt when
            // onToggle's slot is 4 or toggled's slot is 32. For example, dirty 4|16 rebuilds it
            // even if E() returned an earlier lambda.
            boolean invalid = (onToggleChanged == 4) | ((dirty & 112) == 32);
            Object onClick = startedComposer.E();
            if (invalid || onClick == companion.a()) {
                onClick = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        return HorizontalBannersPlayPauseButtonKt.HorizontalBannersPlayPauseButton$lambda$3$lambda$2(onToggle, toggled);
                    }
                };
                startedComposer.v(onClick);
            }
            SaltButtonKt.SaltButton(buttonStyle2, (Function0) onClick, buttonModifier, null, contentDescription, buttonSize, null, false, false, icon, null, startedComposer, (d.g_3 << 27) | 196614, 0, 1480);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        // When l() returns a scope, it receives a lambda that calls this function again with the
        // same onToggle, toggled, resolved modifier, changed and defaults.
        s4 scope = startedComposer.l();
        if (scope != null) {
            final r restartModifier = modifier;
            scope.a(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    return HorizontalBannersPlayPauseButtonKt.HorizontalBannersPlayPauseButton$lambda$4(onToggle, toggled, restartModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Unit HorizontalBannersPlayPauseButton$lambda$1$lambda$0(j1 semantics) {
        f1.q0(semantics, k.b.b());
        return Unit.INSTANCE;
    }

    public static final Unit HorizontalBannersPlayPauseButton$lambda$3$lambda$2(Function1 onToggle, boolean toggled) {
        // toggled ^ true is the negation: toggled false sends true, and toggled true sends false.
        onToggle.invoke(Boolean.valueOf(toggled ^ true));
        return Unit.INSTANCE;
    }

    public static final Unit HorizontalBannersPlayPauseButton$lambda$4(Function1 onToggle, boolean toggled, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // Bit 0 is set on changed before w3.a, and the int the lambda receives is ignored.
        HorizontalBannersPlayPauseButton(onToggle, toggled, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
