/*
 * Draws the delivery destination proposition tile in Compose, choosing what to show from the type
 * of SimplePropositionSelectorState. propositionSelectorTile draws nothing for Idle and wraps
 * every other state in a SaltBox whose content is tileContent. tileContent asks
 * PropositionTileMapper.stateIndex for a branch and draws one of three things: a Success row
 * (label, button, impression and accessibility hooks), a Loading row of skeletons, or nothing.
 * After each pass, restartTile or restartIdleTile is registered so that the same arguments can
 * later run propositionSelectorTile again.
 */
package com.renmero.mobile.android.feature.address.dds.simple.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimplePropositionSelectorState;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SkeletonStyle;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SimplePropositionSelectorTile {

    /**
     * Bit i10 carries one field per parameter: rootModifier masked by 6, propositionState by 48,
     * onContinue by 384 and onSelected by 3072. Bit 0 of i11 marks rootModifier as left to its
     * default. The loop below fills in any field that the caller left at zero.
     */
    public static final void propositionSelectorTile(final r rootModifier, final SimplePropositionSelectorState propositionState, final Function0 onContinue, final Function1 onSelected, androidx.compose.runtime.r composer, final int i10, final int i11) {
        int i12 = i10;
        r a10;
        androidx.compose.runtime.r r10 = composer.h(-498289928);
        if ((i11 & 1) != 0) {
            i12 |= 6;
        } else if ((i10 & 6) == 0) {
            i12 |= r10.W(rootModifier) ? 4 : 2;
        }
        if ((i10 & 48) == 0) {
            i12 |= r10.W(propositionState) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i12 |= r10.G(onContinue) ? 256 : 128;
        }
        if ((i10 & 3072) == 0) {
            i12 |= r10.G(onSelected) ? 2048 : 1024;
        }
        // 1171 is 1024+128+16+2+1, so the first argument is false only when every field holds its
        // lower value and bit 0 is clear. For example, 2|16|128|1024 = 1170, and 1170 & 1171 =
        // 1170.
        if (!r10.r((i12 & 1171) != 1170, i12 & 1)) {
            r10.N();
            a10 = rootModifier;
        } else {
            a10 = (i11 & 1) != 0 ? r.M0 : rootModifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-498289928, i12, -1, "com.renmero.mobile.android.feature.address.dds.simple.ui.SimplePropositionSelectorTile (SimplePropositionSelectorTile.kt:40)");
            }
            // An Idle state emits no content. It registers restartIdleTile and returns early, so
            // the registration at 118 is not reached.
            boolean z10 = propositionState instanceof SimplePropositionSelectorState.Idle;
            if (z10) {
                if (androidx.compose.runtime.t.j()) {
                    androidx.compose.runtime.t.l();
                }
                s4 u10 = r10.l();
                if (u10 != null) {
                    final r idleModifier = a10;
                    u10.a(new Function2() {
                        public final Object invoke(Object obj, Object obj2) {
                            Unit a11;
                            a11 = SimplePropositionSelectorTile.restartIdleTile(idleModifier, propositionState, onContinue, onSelected, i10, i11, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                            return a11;
                        }
                    });
                    return;
                }
                return;
            }
            // The modifier's bits from i12 (mask 14) pass through to SaltBox, and tileContent
            // receives the state and both callbacks as captured values.
            SaltBoxKt.SaltBox(a10, true, false, null, p.d(1932232935, true,
                    (kotlin.jvm.functions.Function3) (given0, given1, given2) -> tileContent(propositionState, onSelected, onContinue, (y) given0,
                            (androidx.compose.runtime.r) given1, (Integer) given2), r10, 54), r10, (i12 & 14) | 24624, 12);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        // Reached for every non-Idle state and for the skipped path. It registers restartTile with
        // the modifier actually used, which is either a10 or r.M0.
        s4 u11 = r10.l();
        if (u11 != null) {
            final r restartModifier = a10;
            u11.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    Unit b10;
                    b10 = SimplePropositionSelectorTile.restartTile(restartModifier, propositionState, onContinue, onSelected, i10, i11, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                    return b10;
                }
            });
        }
    }

    /**
     * Content lambda of the SaltBox. It returns Unit.INSTANCE on every path, including the skipped
     * path at 258.
     */
    public static Unit tileContent(SimplePropositionSelectorState propositionState, Function1 onSelected, Function0 onContinue, y boxScope, androidx.compose.runtime.r rVar, int i13) {
        if (rVar.r((i13 & 17) != 16, i13 & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1932232935, i13, -1, "com.renmero.mobile.android.feature.address.dds.simple.ui.SimplePropositionSelectorTile.<anonymous> (SimplePropositionSelectorTile.kt:48)");
            }
            // Mode 0 makes stateIndex return 0 for Success and 1 for Loading. Null gives -1 and
            // any other state gives -2, and both of those take the empty group at 139.
            int b10 = PropositionTileMapper.stateIndex(propositionState, 0);
            if (b10 != 0) {
                if (b10 != 1) {
                    rVar.X(2002263705);
                    rVar.R();
                } else {
                    // Loading branch: a row padded by itemSpacing and spaced by the same value
                    // holds an icon skeleton, then a box with weight 1.0f holding a placeholder
                    // text skeleton, then a second icon skeleton.
                    rVar.X(2001405780);
                    r.a companion = r.M0;
                    SaltTheme theme = SaltTheme.INSTANCE;
                    r rowModifier = a4.h(e3.m(companion, theme.getSpacing(rVar, 6).getItemSpacing()), 0.0f, 1, null);
                    androidx.compose.foundation.layout.k.f arrangement = androidx.compose.foundation.layout.k.a.r(theme.getSpacing(rVar, 6).getItemSpacing());
                    androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
                    z0 a12 = t3.b(arrangement, alignment.l(), rVar, 0);
                    int a13 = Long.hashCode(m.b(rVar, 0));
                    f0 localMap = rVar.t();
                    r e10 = androidx.compose.ui.m.h(rVar, rowModifier);
                    androidx.compose.ui.node.t.a aVar3 = androidx.compose.ui.node.t.P0;
                    Function0 a14 = aVar3.k();
                    if (rVar.k() == null) {
                        m.d();
                    }
                    // The row is opened here and the inner box at 181. Each opening is matched by
                    // an rVar.x() call at 195 and 197.
                    rVar.J();
                    if (rVar.f()) {
                        rVar.M(a14);
                    } else {
                        rVar.u();
                    }
                    androidx.compose.runtime.r rowUpdater = b6.c(rVar);
                    b6.g(rowUpdater, a12, aVar3.m());
                    b6.g(rowUpdater, localMap, aVar3.o());
                    b6.g(rowUpdater, a13, aVar3.l());
                    b6.f(rowUpdater, aVar3.j());
                    b6.g(rowUpdater, e10, aVar3.n());
                    x3 w3Var = x3.a_5;
                    SkeletonStyle size = SkeletonStyle.S;
                    SaltIconSkeleton.SaltIconSkeletonContent(null, size, rVar, 48, 1);
                    r rootModifier3 = a4.h(androidx.compose.foundation.layout.w3.c(w3Var, companion, 1.0f, false, 2, null), 0.0f, 1, null);
                    z0 a16 = androidx.compose.foundation.layout.t.h(alignment.o(), false);
                    int a17 = Long.hashCode(m.b(rVar, 0));
                    f0 localMap2 = rVar.t();
                    r boxModifier = androidx.compose.ui.m.h(rVar, rootModifier3);
                    Function0 a18 = aVar3.k();
                    if (rVar.k() == null) {
                        m.d();
                    }
                    rVar.J();
                    if (rVar.f()) {
                        rVar.M(a18);
                    } else {
                        rVar.u();
                    }
                    androidx.compose.runtime.r boxUpdater = b6.c(rVar);
                    b6.g(boxUpdater, a16, aVar3.m());
                    b6.g(boxUpdater, localMap2, aVar3.o());
                    b6.g(boxUpdater, a17, aVar3.l());
                    b6.f(boxUpdater, aVar3.j());
                    b6.g(boxUpdater, boxModifier, aVar3.n());
                    z zVar = z.a;
                    SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(companion, 0.5f), theme.getTypography(rVar, 6).getPlaceholderStyle(), rVar, 6, 0);
                    rVar.x();
                    SaltIconSkeleton.SaltIconSkeletonContent(null, size, rVar, 48, 1);
                    rVar.x();
                    rVar.R();
                }
            } else {
                rVar.X(1999799856);
                r.a companion = r.M0;
                r rootModifier2 = a4.h(companion, 0.0f, 1, null);
                // The impression lambda is cached in the composition slot. It is rebuilt only when
                // onSelected or propositionState changes, or when the slot still holds the empty
                // marker. Without this rebuild, a stale callback or state would be reported.
                boolean changed = rVar.W(onSelected) | rVar.W(propositionState);
                Object ret = rVar.E();
                if (changed || ret == androidx.compose.runtime.r.a_5.a()) {
                    ret = (Function1) it -> onImpression(onSelected, propositionState, it);
                    rVar.v(ret);
                }
                // Tags the row with "delivery_destination_selector" and calls onImpression through
                // the cached lambda.
                r impressionFast = r.of(ImpressionFastKt.impressionFast(rootModifier2, "delivery_destination_selector", 0L, 0.01f, (Function1) ret));
                boolean changed2 = rVar.W(propositionState) | rVar.W(onContinue);
                Object ret2 = rVar.E();
                if (changed2 || ret2 == androidx.compose.runtime.r.a_5.a()) {
                    // Cached the same way, keyed on propositionState and onContinue, because the
                    // semantics read the action label and click through to onContinue.
                    ret2 = (Function1) receiver -> applySemantics(propositionState, onContinue, (j1) receiver);
                    rVar.v(ret2);
                }
                r a11 = a0.a(impressionFast, (Function1) ret2);
                z0 a12 = t3.b(androidx.compose.foundation.layout.k.a.h(), androidx.compose.ui.c.a_5.i(), rVar, 54);
                int a13 = Long.hashCode(m.b(rVar, 0));
                f0 localMap = rVar.t();
                r e10 = androidx.compose.ui.m.h(rVar, a11);
                androidx.compose.ui.node.t.a aVar3 = androidx.compose.ui.node.t.P0;
                Function0 a14 = aVar3.k();
                if (rVar.k() == null) {
                    m.d();
                }
                rVar.J();
                if (rVar.f()) {
                    rVar.M(a14);
                } else {
                    rVar.u();
                }
                androidx.compose.runtime.r rowUpdater = b6.c(rVar);
                b6.g(rowUpdater, a12, aVar3.m());
                b6.g(rowUpdater, localMap, aVar3.o());
                b6.g(rowUpdater, a13, aVar3.l());
                b6.f(rowUpdater, aVar3.j());
                b6.g(rowUpdater, e10, aVar3.n());
                r weighted = androidx.compose.foundation.layout.w3.c(x3.a_5, companion, 1.0f, false, 2, null);
                SaltTheme theme = SaltTheme.INSTANCE;
                r textModifier = e3.q(weighted, 0.0f, 0.0f, theme.getSpacing(rVar, 6).getTextSpacing(), 0.0f, 11, null);
                // The cast holds because stateIndex returns 0 only for Success.
                SimplePropositionSelectorState.Success success = (SimplePropositionSelectorState.Success) propositionState;
                // The delivery method label is parsed as HTML and drawn with the theme's text
                // style, taking the row's remaining weight.
                sd.i(SpannedTextConverter.parseHtmlWithDefaults(success.getDeliveryMethodLabel(), null, 1, null), textModifier, 0L, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, theme.getTypography(rVar, 6).getTextStyle(), rVar, 0, 0,
                        262140);
                // Applies the 130.0f dimension to the button's modifier.
                r buttonModifier = a4.x(companion, 0.0f, androidx.compose.ui.unit.h.g(130.0f), 1, null);
                String label = success.getActionLabel();
                ButtonSize buttonSize = ButtonSize.S;
                // A Secondary button of size S, labelled with the action label, that calls
                // onContinue directly.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onContinue, buttonModifier, label, null, buttonSize, null,
                        false, false, null, null, rVar, 196998, 0, 2000);
                rVar.x();
                rVar.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Registered on the Idle path. It reruns the tile with bit 0 of i10 set through w3.a and
     * ignores i12.
     */
    public static Unit restartIdleTile(r modifier, SimplePropositionSelectorState propositionState, Function0 onContinue, Function1 onSelected, int i10, int i11, androidx.compose.runtime.r rVar, int i12) {
        propositionSelectorTile(modifier, propositionState, onContinue, onSelected, rVar, w3.a(i10 | 1), i11);
        return Unit.INSTANCE;
    }

    /**
     * The lambda passed as "it" is ignored. The Success cast holds because this lambda is built
     * only in the Success branch and is rebuilt whenever the state changes.
     */
    public static final Unit onImpression(Function1 function1, SimplePropositionSelectorState simplePropositionSelectorState, Object it) {
        function1.invoke(((SimplePropositionSelectorState.Success) simplePropositionSelectorState).getImpressionInfo());
        return Unit.INSTANCE;
    }

    /**
     * Same rerun as restartIdleTile, registered for every path that does not return early.
     */
    public static Unit restartTile(r modifier, SimplePropositionSelectorState propositionState, Function0 onContinue, Function1 onSelected, int i10, int i11, androidx.compose.runtime.r rVar, int i12) {
        propositionSelectorTile(modifier, propositionState, onContinue, onSelected, rVar, w3.a(i10 | 1), i11);
        return Unit.INSTANCE;
    }

    /**
     * Passes the accessibility text to f1.g0, and the action label plus a click that runs
     * onContinue to f1.A.
     */
    public static final Unit applySemantics(SimplePropositionSelectorState simplePropositionSelectorState, Function0 function0, j1 semantics) {
        SimplePropositionSelectorState.Success success = (SimplePropositionSelectorState.Success) simplePropositionSelectorState;
        f1.g0(semantics, success.getAccessibilityText());
        f1.A(semantics, success.getActionLabel(), () -> performClick(function0));
        return Unit.INSTANCE;
    }

    /**
     * Returns true after invoking the callback.
     */
    public static final boolean performClick(Function0 function0) {
        function0.invoke();
        return true;
    }
}
