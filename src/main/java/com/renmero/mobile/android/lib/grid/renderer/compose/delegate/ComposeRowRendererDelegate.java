/*
 * Declares a row-rendering callback for a grid, plus a static helper, RenderRow$default, that
 * calls it when the modifier argument may be omitted. The helper packs per-argument change flags
 * into dirty and passes a condition built from them to group.r. When that returns true, it calls
 * delegate.RenderRow with those flags. Afterwards it registers RenderRow$default$lambda$0 on the
 * scope from group.l, and that lambda re-enters the helper with the same arguments.
 */
package com.renmero.mobile.android.lib.grid.renderer.compose.delegate;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.model.GridItem;

import java.util.List;

import kotlin.Unit;

public interface ComposeRowRendererDelegate {
    void RenderRow(GridItem.Row row, List cells, int index, r modifier, androidx.compose.runtime.r composer, int changed);

    abstract class ComposeDefaultImpls {
        /**
         * Calls RenderRow$default again with the original arguments and defaults mask, and with
         * the original changed flags plus bit 0, passed through w3.a.
         */
        public static Unit RenderRow$default$lambda$0(GridItem.Row row, List cells, int index, r modifier,
                ComposeRowRendererDelegate delegate, int changed, int defaults, androidx.compose.runtime.r composer,
                int recomposeFlags) {
            RenderRow$default(row, cells, index, modifier, delegate, composer, w3.a(changed | 1), defaults);
            return Unit.INSTANCE;
        }

        public static final void RenderRow$default(GridItem.Row row, List cells, int index, r modifier,
                ComposeRowRendererDelegate delegate, androidx.compose.runtime.r composer, int changed, int defaults) {
            androidx.compose.runtime.r group = composer.h(-78745861);
            // Collect which arguments changed since the last composition so the call can be skipped
            int dirty;
            // Each argument owns a slot in dirty: row 0xe, cells 0x70, index 0x380, modifier
            // 0x1c00, delegate 0xe000. A slot is computed only when the caller left it zero. The
            // bit just above the slot (8 here) picks group.G over group.W, and a true check stores
            // the upper value (4) rather than the lower (2).
            if ((changed & 6) == 0) {
                dirty = (((changed & 8) == 0 ? group.W(row) : group.G(row)) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            if ((changed & 0x30) == 0) {
                dirty |= ((changed & 0x40) == 0 ? group.W(cells) : group.G(cells)) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
                dirty |= group.c(index) ? 256 : 128;
            }
            // Bit value 8 of defaults marks the modifier as omitted, so its slot is forced to
            // 0xc00 without any check.
            int modifierDefault = defaults & 8;
            if (modifierDefault != 0) {
                dirty |= 0xc00;
            } else if ((changed & 0xc00) == 0) {
                dirty |= group.W(modifier) ? 2048 : 1024;
            }
            if ((changed & 0x6000) == 0) {
                dirty |= ((0x8000 & changed) == 0 ? group.W(delegate) : group.G(delegate)) ? 16384 : 8192;
            }
            r actualModifier;
            // The condition is false only when bit 0 is clear and the lower bit of every slot is
            // set; those bits (2, 16, 128, 1024, 8192) sum to 9362, and 0x2493 is the same bits
            // plus bit 0.
            if (group.r((dirty & 0x2493) != 9362, dirty & 1)) {
                actualModifier = modifierDefault != 0 ? r.M0 : modifier;
                if (t.j()) {
                    t.m(-78745861, dirty, -1,
                            "com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeRowRendererDelegate.ComposeDefaultImpls.RenderRow$default (ComposeRowRendererDelegate.kt:-1)");
                }
                delegate.RenderRow(row, cells, index, actualModifier, group,
                        GridItem.Row.$stable | dirty & 0xe | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | dirty & 0xe000);
                if (t.j()) {
                    t.l();
                }
            } else {
                group.N();
                actualModifier = modifier;
            }
            // Register a restart lambda so the row can be recomposed on its own
            s4 scope = group.l();
            if (scope != null) {
                r finalModifier = actualModifier;
                scope.a((nextComposer, force) -> RenderRow$default$lambda$0(row, cells, index, finalModifier, delegate,
                        changed, defaults, nextComposer, force));
            }
        }
    }
}
