/*
 * MainScreen folds its eight parameters into $dirty and then calls OspScaffold with
 * topToolbarState, onNavigationAction and a p.d-wrapped lambda that runs MainScreen$lambda$0 with
 * the padding it receives. That lambda emits five layout blocks in a fixed order. The root block
 * holds navHostContent. Under the root, a column holds a bar block containing an aligned block for
 * appState, followed by bottomToolbarState. A sibling overlay block holds onNavigationMenuAction
 * and is wrapped by applyMeasurePolicy when displayOverlay is false. MainScreen$lambda$1 reruns
 * MainScreen with the same arguments.
 */
package com.renmero.mobile.android.feature.main.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.u4;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.g2;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.unit.b;

import com.renmero.mobile.android.core.ui.OspScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Main screen composable: a scaffold with top and bottom bars whose content shows the navigation
 * host, a bottom-aligned column of bars and a bottom-aligned slot that is collapsed to zero size
 * when {@code displayOverlay} is false.
 */
public abstract class MainScreenKt {

    /**
     * Measure step for a collapsed overlay. The content still goes through h0 with
     * constraints.r(), but Q0 receives the two zeros and emptyPlacement, which give the slot no
     * footprint.
     */
    public static androidx.compose.ui.layout.a1 applyMeasurePolicy$lambda$0(androidx.compose.ui.layout.b1 measureScope,
            androidx.compose.ui.layout.y0 measurable, b constraints) {
        measurable.h0(constraints.r());
        return androidx.compose.ui.layout.b1.Q0(measureScope, 0, 0, null, placementScope -> emptyPlacement(placementScope),
                4, null);
    }

    /**
     * Content lambda wrapped by p.d. innerPadding's slot follows MainScreen's rule: with the
     * caller's bits 1-2 zero, it becomes 4 or 2 from composer.W(innerPadding). The first argument
     * to composer.r is false only when ($changed & 0x13) is 18, meaning slot value 2, bit 4 set
     * and bit 0 clear. When composer.r returns false, the body is skipped and composer.N() runs.
     */
    public static Unit MainScreen$lambda$0(Function3 navHostContent, boolean displayOverlay, Function2 bottomToolbarState,
            Function2 appState, Function2 onNavigationMenuAction, h3 innerPadding, r composer, int $changed) {
        // Boxed zero passed as the change bits to each Function2 child, since invoke takes Object
        // arguments.
        Integer noChanges = 0;
        if (($changed & 6) == 0) {
            $changed |= composer.W(innerPadding) ? 4 : 2;
        }
        if (composer.r(($changed & 0x13) != 18, $changed & 1)) {
            if (t.j()) {
                t.m(2128357636, $changed, -1,
                        "com.renmero.mobile.android.feature.main.ui.MainScreen.<anonymous> (MainScreen.kt:50)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // innerPadding from OspScaffold is applied only to this root modifier; no child block
            // receives it.
            androidx.compose.ui.r rootModifier = e3.l(a4.f(modifierCompanion, 0.0F, 1, null), innerPadding);
            androidx.compose.ui.c.a alignments = androidx.compose.ui.c.a_5;
            z0 rootPolicy = androidx.compose.foundation.layout.t.h(alignments.o(), false);
            int rootHash = Long.hashCode(m.b(composer, 0));
            f0 rootLocals = composer.t();
            androidx.compose.ui.r rootMaterialized = androidx.compose.ui.m.h(composer, rootModifier);
            androidx.compose.ui.node.t.a nodes = androidx.compose.ui.node.t.P0;
            Function0 rootFactory = nodes.k();
            // Each of the five blocks repeats this sequence: the composer.k() null check leading
            // to m.d(), then composer.J(), then composer.M(factory) when composer.f() is true or
            // composer.u() otherwise, then the five b6 writes. The later blocks differ only in
            // modifier and policy.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rootFactory);
            } else {
                composer.u();
            }
            r rootUpdater = b6.c(composer);
            b6.g(rootUpdater, rootPolicy, nodes.m());
            b6.g(rootUpdater, rootLocals, nodes.o());
            b6.g(rootUpdater, rootHash, nodes.l());
            b6.f(rootUpdater, nodes.j());
            b6.g(rootUpdater, rootMaterialized, nodes.n());
            // boxScope.g is applied with alignments.b() to the column, alignments.c() to the
            // aligned block and alignments.m() to the overlay.
            y boxScope = z.a;
            // navHostContent gets the literal 6 as its change bits, not noChanges, and a modifier
            // built from the companion rather than rootModifier.
            navHostContent.invoke(a4.f(modifierCompanion, 0.0F, 1, null), composer, 6);
            androidx.compose.ui.r columnModifier = a4.h(boxScope.g(modifierCompanion, alignments.b()), 0.0F, 1, null);
            androidx.compose.ui.c.b columnAlignment = alignments.g();
            z0 columnPolicy = g0.a(k.a.k(), columnAlignment, composer, 48);
            int columnHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
            Function0 columnFactory = nodes.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodes.m());
            b6.g(columnUpdater, columnLocals, nodes.o());
            b6.g(columnUpdater, columnHash, nodes.l());
            b6.f(columnUpdater, nodes.j());
            b6.g(columnUpdater, columnMaterialized, nodes.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.r barModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            z0 barPolicy = androidx.compose.foundation.layout.t.h(alignments.o(), false);
            int barHash = Long.hashCode(m.b(composer, 0));
            f0 barLocals = composer.t();
            androidx.compose.ui.r barMaterialized = androidx.compose.ui.m.h(composer, barModifier);
            Function0 barFactory = nodes.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(barFactory);
            } else {
                composer.u();
            }
            r barUpdater = b6.c(composer);
            b6.g(barUpdater, barPolicy, nodes.m());
            b6.g(barUpdater, barLocals, nodes.o());
            b6.g(barUpdater, barHash, nodes.l());
            b6.f(barUpdater, nodes.j());
            b6.g(barUpdater, barMaterialized, nodes.n());
            androidx.compose.ui.r alignedModifier = boxScope.g(modifierCompanion, alignments.c());
            z0 alignedPolicy = androidx.compose.foundation.layout.t.h(alignments.o(), false);
            int alignedHash = Long.hashCode(m.b(composer, 0));
            f0 alignedLocals = composer.t();
            androidx.compose.ui.r alignedMaterialized = androidx.compose.ui.m.h(composer, alignedModifier);
            Function0 alignedFactory = nodes.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(alignedFactory);
            } else {
                composer.u();
            }
            r alignedUpdater = b6.c(composer);
            b6.g(alignedUpdater, alignedPolicy, nodes.m());
            b6.g(alignedUpdater, alignedLocals, nodes.o());
            b6.g(alignedUpdater, alignedHash, nodes.l());
            b6.f(alignedUpdater, nodes.j());
            b6.g(alignedUpdater, alignedMaterialized, nodes.n());
            // appState is the only content of the innermost aligned block. The two composer.x()
            // calls that follow balance the aligned and bar blocks, so bottomToolbarState is
            // emitted in the column after the bar.
            appState.invoke(composer, noChanges);
            composer.x();
            composer.x();
            // A single composer.x() then balances the column, so the overlay block opens as the
            // column's sibling under the root.
            bottomToolbarState.invoke(composer, noChanges);
            composer.x();
            // collapse is !displayOverlay. When displayOverlay is true, the modifier is returned
            // as is; when it is false, the modifier gets the zero-size measure step, but
            // onNavigationMenuAction is still invoked.
            androidx.compose.ui.r overlayModifier = applyMeasurePolicy(
                    a4.h(boxScope.g(modifierCompanion, alignments.m()), 0.0F, 1, null), !displayOverlay);
            z0 overlayPolicy = androidx.compose.foundation.layout.t.h(alignments.o(), false);
            int overlayHash = Long.hashCode(m.b(composer, 0));
            f0 overlayLocals = composer.t();
            androidx.compose.ui.r overlayMaterialized = androidx.compose.ui.m.h(composer, overlayModifier);
            Function0 overlayFactory = nodes.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(overlayFactory);
            } else {
                composer.u();
            }
            r overlayUpdater = b6.c(composer);
            b6.g(overlayUpdater, overlayPolicy, nodes.m());
            b6.g(overlayUpdater, overlayLocals, nodes.o());
            b6.g(overlayUpdater, overlayHash, nodes.l());
            b6.f(overlayUpdater, nodes.j());
            b6.g(overlayUpdater, overlayMaterialized, nodes.n());
            onNavigationMenuAction.invoke(composer, noChanges);
            composer.x();
            // These last two balance the overlay and root blocks, so the five composer.J() calls
            // are matched by five composer.x() calls.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry that re-calls MainScreen with every captured argument, $changed | 1 through
     * w3.a and the original $default; modifier is the value after default substitution.
     */
    public static Unit MainScreen$lambda$1(boolean displayOverlay, Function2 topToolbarState, Function3 navHostContent,
            Function2 appState, Function2 bottomToolbarState, Function2 onNavigationAction,
            Function2 onNavigationMenuAction, androidx.compose.ui.r modifier, int $changed, int $default,
            r $composer, int $force) {
        MainScreen(displayOverlay, topToolbarState, navHostContent, appState, bottomToolbarState, onNavigationAction,
                onNavigationMenuAction, modifier, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void MainScreen(
            boolean displayOverlay,
            Function2 topToolbarState,
            Function3 navHostContent,
            Function2 appState,
            Function2 bottomToolbarState,
            Function2 onNavigationAction,
            Function2 onNavigationMenuAction,
            androidx.compose.ui.r modifier,
            r $composer,
            int $changed,
            int $default) {

        // Each parameter i gets a three-bit slot at bits 3i+1 to 3i+3. When the caller's slot in
        // $changed is zero, the slot takes the higher value (4, 32, 256, ...) or the lower one (2,
        // 16, 128, ...), depending on composer.a, G or W.
        int $dirty = $changed;
        r composer = $composer.h(-888304689);
        if (($changed & 6) == 0) {
            $dirty = (composer.a(displayOverlay) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.G(topToolbarState) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.G(navHostContent) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.G(appState) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer.G(bottomToolbarState) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= composer.G(onNavigationAction) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= composer.G(onNavigationMenuAction) ? 1048576 : 524288;
        }
        // Bit 7 of $default (0x80) flags modifier, parameter 7, as omitted; its slot is forced to
        // 0xc00000, and modifier2 becomes r.M0 in the body.
        int modifierDefault = $default & 0x80;
        // modifier2 exists because it is reassigned later; modifier3 below is the effectively
        // final copy that the restart lambda captures.
        androidx.compose.ui.r modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0xc00000;
            modifier2 = modifier;
        } else if ((0xc00000 & $changed) == 0) {
            modifier2 = modifier;
            $dirty |= composer.W(modifier) ? 8388608 : 4194304;
        } else {
            modifier2 = modifier;
        }
        // 0x492493 keeps bit 0 and the lower bit of every slot. The result equals 4793490
        // (0x492492) only when bit 0 is clear and all eight slots hold their lower value:
        // 2+16+128+1024+8192+65536+524288+4194304. Any higher value, such as displayOverlay at 4,
        // makes the first argument true.
        if (composer.r((0x492493 & $dirty) != 4793490, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-888304689, $dirty, -1, "com.renmero.mobile.android.feature.main.ui.MainScreen (MainScreen.kt:44)");
            }
            // $dirty & 0x70 keeps topToolbarState's slot, which is parameter 1 in both calls.
            // $dirty >> 9 & 0x380 moves onNavigationAction from slot 5 to slot 2; for example,
            // 0x20000 becomes 0x100. 0x30000000 fills slot 9, the p.d lambda, with a fixed value.
            // The $default 248 (bits 3-7) flags the two nulls, the 0 and the two 0L arguments, in
            // the one-bit-per-parameter layout that MainScreen reads at 0x80. The p.d key matches
            // the one in MainScreen$lambda$0's t.m call.
            OspScaffoldKt.OspScaffold(
                    a4.f(modifier2, 0.0F, 1, null),
                    topToolbarState,
                    onNavigationAction,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    u4.c(0, 0, 0, 0, 14, null),
                    p.d(2128357636, true,
                            (Function3) (padding, contentComposer, contentChanged) -> MainScreen$lambda$0(navHostContent,
                                    displayOverlay, bottomToolbarState, appState, onNavigationMenuAction,
                                    (h3) padding, (r) contentComposer, (Integer) contentChanged),
                            composer, 54),
                    composer,
                    $dirty & 0x70 | 0x30000000 | $dirty >> 9 & 0x380,
                    248);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 endRestartGroup = composer.l();
        if (endRestartGroup != null) {
            androidx.compose.ui.r modifier3 = modifier2;
            endRestartGroup.a((nextComposer, force) -> MainScreen$lambda$1(displayOverlay, topToolbarState,
                    navHostContent, appState, bottomToolbarState, onNavigationAction, onNavigationMenuAction, modifier3,
                    $changed, $default, nextComposer, force));
        }
    }

    /**
     * When collapse is false, the same modifier object is returned with no layout step added.
     */
    public static final androidx.compose.ui.r applyMeasurePolicy(androidx.compose.ui.r modifier, boolean collapse) {
        if (!collapse) {
            return modifier;
        }
        // Measures the content but reports a zero size and places nothing.
        return androidx.compose.ui.layout.q0.a(modifier,
                (scope, measurable, constraints) -> applyMeasurePolicy$lambda$0((androidx.compose.ui.layout.b1) scope,
                        (androidx.compose.ui.layout.y0) measurable, (b) constraints));
    }

    /**
     * Ignores placementScope, so no child is placed.
     */
    public static final Unit emptyPlacement(g2.a placementScope) {
        return Unit.INSTANCE;
    }
}
