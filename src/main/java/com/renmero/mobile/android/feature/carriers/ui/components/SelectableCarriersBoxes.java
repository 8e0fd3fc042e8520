/*
 * Renders one selectable carrier box in the Salt theme around caller-supplied content. The color
 * token chosen from the selection is DecorationPositive when selected and BorderTertiary
 * otherwise, while background, shape and spacing come from fixed theme tokens.
 * SelectableCarriersBox folds its arguments into a dirty bit field and may skip its body when
 * nothing is reported changed. It leaves a restart lambda that re-enters through
 * selectableCarriersBoxRestart.
 */
package com.renmero.mobile.android.feature.carriers.ui.components;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.selection.d;
import androidx.compose.foundation.y;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class SelectableCarriersBoxes {
    /**
     * Restart entry: calls SelectableCarriersBox again with the captured arguments, with changed |
     * 1 passed through w3.a and defaults unchanged.
     */
    public static Unit selectableCarriersBoxRestart(androidx.compose.ui.r modifier, boolean selected,
            Function0 onClick, Function3 content, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SelectableCarriersBox(modifier, selected, onClick, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots in changed are 6 for modifier, 0x30 for selected, 0x180 for onClick and 0xc00 for
     * content. Bits 1 and 2 of defaults mark modifier and selected as not supplied; onClick and
     * content have no default bit, so the caller must always pass them.
     */
    public static final void SelectableCarriersBox(androidx.compose.ui.r modifier, boolean selected,
            Function0 onClick, Function3 content, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1334321634);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(content) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and each slot's low bit, and 1170 is the sum of the low codes 2, 16,
        // 128 and 1024. The test is false only when every slot holds its low code and bit 0 is
        // clear.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.r.M0;
            }
            if (selectedDefault != 0) {
                // A defaulted selected reads as false, so the box takes the unselected token, and
                // the restart lambda captures this false as finalSelected.
                selected = false;
            }
            if (t.j()) {
                t.m(-1334321634, dirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.components.SelectableCarriersBox (SelectableCarriersBox.kt:27)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            // Spacing L is handed to e3.m as the last step of the modifier chain, and the width is
            // read through e.b from DimenIds.borderWidth.
            float contentPadding = theme.getSpace(restartComposer, 6).getL();
            float borderWidth = e.b(DimenIds.borderWidth, restartComposer, 0);
            long borderColor;
            if (selected) {
                restartComposer.X(1912141992);
                borderColor = theme.getColors(restartComposer, 6).getDecorationPositive();
            } else {
                restartComposer.X(1912143050);
                borderColor = theme.getColors(restartComposer, 6).getBorderTertiary();
            }
            restartComposer.R();
            y border = androidx.compose.foundation.z.a(borderWidth, borderColor);
            // The chain runs in this order: j.c with BackgroundPrimary and Circle6, q.g with the
            // border and the same Circle6 shape, d.d with selected, onClick and the role from
            // n.b.f(), and then contentPadding last.
            androidx.compose.ui.r boxModifier = e3.m(d.d(androidx.compose.foundation.q.g(j.c(actualModifier,
                    theme.getColors(restartComposer, 6).getBackgroundPrimary(),
                    theme.getShapes(restartComposer, 6).getCircle6()), border,
                    theme.getShapes(restartComposer, 6).getCircle6()), selected, false,
                    androidx.compose.ui.semantics.n.j(androidx.compose.ui.semantics.n.b.f()), null, onClick, 10, null),
                    contentPadding);
            int contentDirty = dirty & 0x1c00;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int boxCompositeKey = Long.hashCode(m.b(restartComposer, 0));
            f0 boxLocalMap = restartComposer.t();
            androidx.compose.ui.r boxMaterialized = androidx.compose.ui.m.h(restartComposer, boxModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 boxFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(boxFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(restartComposer);
            b6.g(boxUpdater, boxMeasurePolicy, node.m());
            b6.g(boxUpdater, boxLocalMap, node.o());
            b6.g(boxUpdater, boxCompositeKey, node.l());
            b6.f(boxUpdater, node.j());
            b6.g(boxUpdater, boxMaterialized, node.n());
            // 6 | contentDirty >> 6 & 0x70 parses as 6 | ((contentDirty >> 6) & 0x70), which moves
            // the content slot from 0x1c00 down to the second slot. For example, a content slot of
            // 2048 becomes 32, and 6 fills the first slot.
            content.invoke(androidx.compose.foundation.layout.z.a, restartComposer, 6 | contentDirty >> 6 & 0x70);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = actualModifier;
            boolean finalSelected = selected;
            // The restart lambda takes the resolved modifier and selected with the caller's
            // changed and defaults, so a defaulted argument is resolved again on rerun.
            scope.a((nextComposer, force) -> selectableCarriersBoxRestart(finalModifier, finalSelected, onClick,
                    content, changed, defaults, nextComposer, (Integer) force));
        }
    }
}
